package calverio.coordinate_sys;

/**
 * 	Maps between data coordinates and int screen coordinates, using the origin location
 *	and unit sizes at the int screen. The start point of the int screen coordinate sys is
 *	at the left-up corner and (0, 0).
 *	x_increasing: right
 *	y_increasing: down
 */
public abstract class ViewerCoordinateMapping {
	
	/**
	 * Each subclass reports a fixed type: the Cartesian mapping RECTANGULAR, the polar one POLAR.
	 */
	public abstract CoordinateSystemType getCoordinateType();
	
	public abstract void setOriginAtScreen(int int_x, int int_y);
	
	/**
	 * Implementations return a new two-element array {x, y} on each call.
	 */
	public abstract int[] getOriginAtScreen();

}
