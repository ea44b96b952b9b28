/*
 * Receives a whole radial-speed table from the RADIAL_SPEED step. The answering model passes its
 * table to setRadialSpeedData on the inner request, which stores that reference in this object.
 * The getter hands out the result of database.duplicate() rather than the stored reference.
 */
package meltaren.models.argument;

import meltaren.models.WoodDesignModel;
import meltaren.models.database.WoodGrowthSpeedDatabase;
import meltaren.step_gradation.StepEnum;

public class TakeWholeRadialSpeedInfoContent extends TakeInfoContent{
	private WoodDesignModel parent_model;
	private WoodGrowthSpeedDatabase database;

	public TakeWholeRadialSpeedInfoContent(WoodDesignModel parent_model) {
		this.parent_model = parent_model;
	}

	public InquireInfoArgument dispatchInquireArgument() {
		return new InquireArg(parent_model);
	}

	/**
	 * RadialSpeedModel answers with its saved table, so this throws NullPointerException if that
	 * model has nothing saved or no answer has arrived yet.
	 */
	public WoodGrowthSpeedDatabase getWoodGrowthSpeedDataDuplicate() {
		return database.duplicate();
	}
	
	public void printTakeInfo(){
		System.out.println("TakeWholeRadialSpeedInfoContent:");
		System.out.print("print");
	}

	public class InquireArg implements InquireInfoArgument{
		private WoodDesignModel ask_client;
		public InquireArg(WoodDesignModel ask_client) {
			this.ask_client = ask_client;
		}

		@Override
		public StepEnum infoProviderType() {
			return StepEnum.RADIAL_SPEED;
		}
		
		@Override
		public WoodDesignModel getAskModel() {
			return ask_client;
		}
		
		public void setRadialSpeedData(WoodGrowthSpeedDatabase data){
			database = data;
		}
	}
}
