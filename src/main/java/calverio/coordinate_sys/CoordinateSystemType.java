/*
 * Names the coordinate system kinds that mappings and editors report.
 */
package calverio.coordinate_sys;

public enum CoordinateSystemType {
	RECTANGULAR, RECTANGULAR_LOG_VALUE, MIRROR_RECTANGULAR, 
	POLAR, POLAR_LOG_VALUE,
	NORMALIZED_POLAR, NORMALIZED_POLAR_LOG_VALUE,
	NORMALIZED_SPHERE_THETA;
	
}
