/*
 * Enum that chooses between building from default values or from custom data.
 */
package library.flow_control;

public enum BuildUsingData {
	DEFAULT_VALUE,
	CUSTOM;
}
