/*
 * Converts between polar data (r, theta) and integer screen pixels around a pixel origin, using
 * one pixels-per-unit size for both axes. The inverse methods first turn a pixel into data-space x
 * and y, flipping y because screen y grows downward. They then derive the radius, or an angle that
 * runs counterclockwise from the positive x axis and lies between 0 and 2*pi.
 */
package calverio.coordinate_sys;

import java.awt.geom.Point2D;

import library.base.DoubleDataTools;

public class ViewerPolarMapping extends ViewerCoordinateMapping{
	private int r_unit_size;

	private int origin_x;
	private int origin_y;
	
	
	public ViewerPolarMapping(){}
	
	@Override
	public CoordinateSystemType getCoordinateType(){
		return CoordinateSystemType.POLAR;
	}
	
	@Override
	public void setOriginAtScreen(int int_x, int int_y){
		this.origin_x = int_x;
		this.origin_y = int_y;
	}
	
	public void setUnitSizeAtScreen(int r_size){
		this.r_unit_size = r_size;
	}
	
	public double intSpaceToR(int int_x, int int_y){
		Point2D.Double data_space_coor = new Point2D.Double();
		
		data_space_coor.x = ( (double) int_x-this.origin_x ) / this.r_unit_size;
		data_space_coor.y = ( (double) origin_y-int_y ) / this.r_unit_size;
		
		double result = Math.sqrt( Math.pow(data_space_coor.getX(), 2.0) + Math.pow(data_space_coor.getY(), 2.0) );
		
		return result;
	}
	
	public double intSpaceToTheta(int int_x, int int_y){
		Point2D.Double data_space_coor = new Point2D.Double();
		
		data_space_coor.x = ( (double) int_x-this.origin_x ) / this.r_unit_size;
		data_space_coor.y = ( (double) origin_y-int_y ) / this.r_unit_size;
		
		double r = Math.sqrt( Math.pow(data_space_coor.getX(), 2.0) + Math.pow(data_space_coor.getY(), 2.0) );
		
		double result;
		// When preciseCompareTo reports that y equals zero, the point is treated as lying on the x
		// axis. The origin and the positive side give 0, and the negative side gives pi.
		if(DoubleDataTools.preciseCompareTo(data_space_coor.getY(), 0.0)){
			if(DoubleDataTools.preciseCompareTo(data_space_coor.getX(), 0.0)){
				result = 0.0;
			}
			else if(data_space_coor.getX() > 0.0){
				result = 0.0;
			}
			else if(data_space_coor.getX() < 0.0){
				result = Math.PI;
			}
			else{
				throw new ArithmeticException();
			}
		}
		else if(data_space_coor.getY() > 0.0){
			result = Math.acos( data_space_coor.getX() / r);
		}
		else if(data_space_coor.getY() < 0.0){
			// Below the axis, acos alone would return an angle in the upper half, so it is
			// subtracted from 2*pi. For example, x = 0 and y = -1 give 2*pi - pi/2 = 3*pi/2.
			result = 2*Math.PI - Math.acos( data_space_coor.getX() / r);
		}
		else{
			throw new ArithmeticException();
		}
		
		return result;
	}
	
	public int polarCoorToIntX(double r, double theta){
		int result;
		// For example, origin_x 200, unit 50, r 2 and theta 0 give 200 + 100 = 300.
		result = (int) (origin_x + r_unit_size*r*Math.cos(theta));
		
		return result;
	}
	
	public int polarCoorToIntY(double r, double theta){
		int result;
		
		result = (int) (origin_y - r_unit_size*r*Math.sin(theta));
		
		return result;
	}
	
	@Override
	public int[] getOriginAtScreen(){
		int[] result = new int[2];
		result[0] = this.origin_x;
		result[1] = this.origin_y;
		return result;
	}
	
	public int getUnitLengthAtScreen(){
		return this.r_unit_size;
	}
}
