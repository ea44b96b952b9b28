/*
 * Unchecked exception type that adds no members to IllegalStateException.
 */
package meltaren.step_gradation;

public class SaveDataNotAcceptException extends IllegalStateException
{//-クラス-
}
