/*
 * Enum that tells a caller to set, clear, keep or invert a flag.
 */
package library.flow_control;

public enum SetBooleanArg {
	SET_FALSE,
	SET_TRUE,
	REMAIN,
	INVERT;
}
