/*
 * Maps a path drawn in (theta, r) data space onto screen pixels through a polar mapping. Each move
 * and line point is read as x = theta and y = r, then passed to the mapping's (r, theta)
 * conversions. Close segments are kept and curve segments are dropped. The constructor that takes
 * another PolarTransform shares the same mapping object, so any origin or unit change made to that
 * mapping affects both transforms.
 */
package calverio.composite_painter.tools;

import calverio.coordinate_sys.ViewerPolarMapping;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;

public class PolarTransform {
	private ViewerPolarMapping point_mapping;
	
	
	public PolarTransform(PolarTransform source){
		this.point_mapping = source.point_mapping;
	}
	
	public PolarTransform(ViewerPolarMapping point_mapping){
		this.point_mapping = point_mapping;
	}
	
	public ViewerPolarMapping getPointMapping(){
		return this.point_mapping;
	}
	
	/**
	 *	Treats each point of the source path as (theta, r) and maps it to screen coordinates.
	 *	Quadratic and cubic segments are skipped.
	 */
	public Shape createTransformedPath(Path2D.Double source_path){
		Path2D.Double result = new Path2D.Double();
		// An identity transform makes the iterator return the raw stored coordinates unchanged.
		PathIterator it = source_path.getPathIterator(new AffineTransform());
		double[] seg = new double[6];
		int seg_type;
		
		while(!it.isDone()){
			seg_type = it.currentSegment(seg);
			switch (seg_type){
			  case PathIterator.SEG_MOVETO:
		          result.moveTo(
					point_mapping.polarCoorToIntX(seg[1], seg[0]), 
					point_mapping.polarCoorToIntY(seg[1], seg[0])
				  );
		          break;
			  case PathIterator.SEG_LINETO:
				  result.lineTo(
					point_mapping.polarCoorToIntX(seg[1], seg[0]), 
					point_mapping.polarCoorToIntY(seg[1], seg[0])
				  );
		          break;
			  case PathIterator.SEG_QUADTO:
			      break;
			  case PathIterator.SEG_CUBICTO:
				  break;
			  case PathIterator.SEG_CLOSE:
				  result.closePath();
		          break;
			}
			it.next();
		}
		return result;
	}
}
