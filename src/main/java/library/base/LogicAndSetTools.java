/*
 * Declares an empty utility class in the base package, with no members.
 */
package library.base;

public class LogicAndSetTools {
}
