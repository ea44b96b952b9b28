/*
 * Unchecked IllegalStateException subtype with no members, told apart from its parent only by
 * type.
 */
package meltaren.step_gradation;

public class StepErrorException extends IllegalStateException
{//-クラス-
}
