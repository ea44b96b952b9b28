/*
 * Declares an empty public class in the example package.
 */
package example;

public class Example {
}
