/*
 * Pairs a request factory for the model chain with a printout of the data received.
 */
package meltaren.models.argument;

public abstract class TakeInfoContent {
	public abstract InquireInfoArgument dispatchInquireArgument();
	public abstract void printTakeInfo();
}
