/*
 * Receives a whole basic-profile table from the BASIC step. The answering model passes its table
 * to setBasicProfileData on the inner request, which stores that reference in this object. The
 * getter hands out the result of database.duplicate() rather than the stored reference.
 */
package meltaren.models.argument;

import meltaren.models.WoodDesignModel;
import meltaren.models.database.BasicProfileDatabase;
import meltaren.step_gradation.StepEnum;

public class TakeWholeBasicProfileInfoContent extends TakeInfoContent{
	private WoodDesignModel parent_model;
	private BasicProfileDatabase database;
	
	public TakeWholeBasicProfileInfoContent(WoodDesignModel parent_model) {
		this.parent_model = parent_model;
	}

	public InquireInfoArgument dispatchInquireArgument() {
		return new InquireArg(parent_model);
	}
	
	/**
	 * Throws NullPointerException if no table has been received yet or the provider passed null.
	 */
	public BasicProfileDatabase getBasicProfileDataDuplicate(){
		return database.duplicate();
	}
	
	public void printTakeInfo(){
		System.out.println("TakeWholeBasicProfileInfoContent:");
		System.out.print("print");
	}
	
	public class InquireArg implements InquireInfoArgument{
		private WoodDesignModel ask_client;
		public InquireArg(WoodDesignModel ask_client) {
			this.ask_client = ask_client;
		}

		@Override
		public StepEnum infoProviderType() {
			return StepEnum.BASIC;
		}
		
		@Override
		public WoodDesignModel getAskModel() {
			return ask_client;
		}
		
		public void setBasicProfileData(BasicProfileDatabase data){
			database = data;
		}
	}
}
