/*
 * Converts between data coordinates and integer screen pixels for a rectangular view, using a
 * pixel origin and separate pixels-per-unit sizes for x and y. Screen y grows downward, so the y
 * conversions subtract from the origin to flip the axis. Both setters must be called before
 * converting, because with a unit size of zero the inverse conversions produce infinite or NaN
 * results.
 */
package calverio.coordinate_sys;

public class ViewerCartesianMapping extends ViewerCoordinateMapping{
	private int x_unit_size;
	private int y_unit_size;
	private int origin_x;
	private int origin_y;

	public ViewerCartesianMapping(){}
	
	@Override
	public CoordinateSystemType getCoordinateType(){
		return CoordinateSystemType.RECTANGULAR;
	}
	
	@Override
	public void setOriginAtScreen(int int_x, int int_y){
		this.origin_x = int_x;
		this.origin_y = int_y;
	}
	
	public void setUnitSizeAtScreen(int x_size, int y_size){
		this.x_unit_size = x_size;
		this.y_unit_size = y_size;
	}
	
	public double intxToXCoor(int int_x){
		double result;
		result = 	( (double) int_x-this.origin_x ) / this.x_unit_size;
		return result;
	}
	
	public double intyToYCoor(int int_y){
		double result;
		// For example, with origin_y 400 and unit size 100, pixel 150 gives (400-150)/100 = 2.5.
		result = ((double) origin_y-int_y) / this.y_unit_size;
		return result;
	}
	
	public int xcoorToIntX(double x_coor){
		int result;
		// The int cast truncates toward zero, so fractional pixels are dropped rather than
		// rounded.
		result = (int) (x_coor*this.x_unit_size + origin_x);
		return result;
	}	
	
	public int ycoorToIntY(double y_coor){
		int result;
		result = (int) (origin_y - y_coor*this.y_unit_size); 	
		return result;
	}
	
	public double intxLengthToXLength(int int_x_lgth){
		return ((double) int_x_lgth) / this.x_unit_size;
	}
	
	public double intyLengthToYLength(int int_y_lgth){
		return ((double) int_y_lgth) / this.y_unit_size;
	}
	
	@Override
	public int[] getOriginAtScreen(){
		int[] result = new int[2];
		result[0] = this.origin_x;
		result[1] = this.origin_y;
		return result;
	}
	
	public int getXUnitLengthAtScreen(){
		return this.x_unit_size;
	}
	
	public int getYUnitLengthAtScreen(){
		return this.y_unit_size;
	}

}
