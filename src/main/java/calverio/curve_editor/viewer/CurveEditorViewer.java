/*
 * Swing panel that draws the spline scene. It sizes itself from the settings and builds a
 * SplinePainterPack from the mapping. On each repaint it clears the panel to white, then hands
 * drawing to the pack's composite painter. The constructor rejects a mapping whose coordinate type
 * differs from the settings' type, so the painters always work in the settings' system.
 */
package calverio.curve_editor.viewer;

import calverio.coordinate_sys.CoordinateSystemType;
import calverio.coordinate_sys.ViewerCoordinateMapping;
import calverio.curve_editor.settings.GeneralSplineStyleSettings;
import calverio.curve_editor.settings.ViewerSettings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class CurveEditorViewer extends JPanel
{
	ViewerSettings viewer_setting;
	
	private ViewerCoordinateMapping viewer_mapping;
	private GeneralSplineStyleSettings style_setting; /* this will not be used */
	private SplinePainterPack painter_pack;
	
	public CurveEditorViewer( ViewerSettings setting, ViewerCoordinateMapping viewer_mapping )
	{
		this.viewer_setting = setting;
		this.viewer_mapping = viewer_mapping;
		this.setSize( viewer_setting.getPanelDimension() );
		
		CoordinateSystemType type = viewer_setting.mapping_type;
		// A mismatch throws IllegalArgumentException, so no viewer is ever built with settings and
		// mapping of different coordinate types.
		if( type == viewer_mapping.getCoordinateType() )
		{
			painter_pack = new SplinePainterPack( viewer_mapping, viewer_setting.getPanelDimension() );
		} else {
			throw new IllegalArgumentException( "CurveEditorViewer(): mapping type inconsistent" );
		}
	}
	
	/**
	 * Setting the preferred size as well keeps layout managers that honor it from resizing the
	 * panel away from this dimension.
	 */
	public void setSize( Dimension dim )
	{
		super.setSize( dim );
		super.setPreferredSize(dim); /* the preferdSize = the argument ... */
	}
	
	protected void paintComponent( Graphics g )
	{
		super.paintComponent(g);
		Color background_color = new Color( 255, 255, 255 );
		Color main_color = new Color( 0, 0, 0 );
		
		// The white fill is drawn on a copy of the graphics, so its color and antialiasing hint do
		// not carry over into g, which the painters get next.
		Graphics2D g2d = (Graphics2D)g.create();
		g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		g2d.setColor( background_color );
		g2d.fillRect( 0, 0, viewer_setting.getPanelDimension().width, viewer_setting.getPanelDimension().height );
		g2d.dispose();
		
		painter_pack.getCompositePainter().excutePaint(g);
	}
	
	public ViewerCoordinateMapping getViewerMappingTool()
	{
		return viewer_mapping;
	}
	
	public SplinePainterPack getPainterPack(){ return painter_pack; }
}
