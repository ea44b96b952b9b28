/*
 * Receives a whole ring-shape table from the ANGULAR_SHAPE step. The answering model passes its
 * table to setAngularShapeData on the inner request, which stores that reference in this object.
 * The getter hands out the result of database.duplicate() rather than the stored reference.
 */
package meltaren.models.argument;

import meltaren.models.WoodDesignModel;
import meltaren.models.database.WoodRingShapeDatabase;
import meltaren.step_gradation.StepEnum;

public class TakeWholeAngularShapeInfoContent extends TakeInfoContent{
	private WoodDesignModel parent_model;
	private WoodRingShapeDatabase database;

	public TakeWholeAngularShapeInfoContent(WoodDesignModel parent_model) {
		this.parent_model = parent_model;
	}

	public InquireInfoArgument dispatchInquireArgument() {
		return new InquireArg(parent_model);
	}

	/**
	 * Throws NullPointerException if no table has been received yet or the provider passed null.
	 */
	public WoodRingShapeDatabase getWoodRingShapeDataDuplicate() {
		return database.duplicate();
	}
	
	public void printTakeInfo(){
		System.out.println("TakeWholeAngularShapeInfoContent:");
		System.out.print("print");
	}

	public class InquireArg implements InquireInfoArgument{
		private WoodDesignModel ask_client;
		public InquireArg(WoodDesignModel ask_client) {
			this.ask_client = ask_client;
		}

		@Override
		public StepEnum infoProviderType() {
			return StepEnum.ANGULAR_SHAPE;
		}

		@Override
		public WoodDesignModel getAskModel() {
			return ask_client;
		}
		
		public void setAngularShapeData(WoodRingShapeDatabase data){
			database = data;
		}
	}
}
