/*
 * A request that names the step type that must answer it and the model that is asking.
 */
package meltaren.models.argument;

import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

public interface InquireInfoArgument {
	StepEnum infoProviderType();
	WoodDesignModel getAskModel();
}
