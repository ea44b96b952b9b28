/*
 * Abstract base holding two independent StepEnum positions, the completed step and the current
 * step, both starting at NONE.
 */
package meltaren.step_gradation;

public abstract class StepByStep
{/*-クラス-*/

	//ステップ
	protected StepEnum complete_step = StepEnum.NONE;	//処理が完了したステップ
	protected StepEnum current_step = StepEnum.NONE;	//現在のステップ

	/**
	 * Accepts any value, null included, with no check against the current step.
	 */
	public void setCompleteStep(StepEnum complete_step){this.complete_step = complete_step;}
	public void setCurrentStep(StepEnum current_step){this.current_step = current_step;}

	public StepEnum getCompleteStep(){return complete_step;}
	public StepEnum getCurrentStep(){return current_step;}
}
