/*
 * Holds a character height amount that a model gets from the BASIC step. The request from
 * dispatchInquireArgument is an inner object. So when the answering model calls
 * setCharaHeightAmountData, the value lands in this object's h_amount, and getCharaHeightAmount
 * returns it.
 */
package meltaren.models.argument;

import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

public class TakeCharaHeightAmountInfoContent extends TakeInfoContent{
	private WoodDesignModel parent_model;
	private int h_amount;

	public TakeCharaHeightAmountInfoContent(WoodDesignModel parent_model) {
		this.parent_model = parent_model;
	}

	@Override
	public InquireInfoArgument dispatchInquireArgument() {
		return new InquireArg(parent_model);
	}
	
	public int getCharaHeightAmount(){
		return h_amount;
	}
	

	@Override
	public void printTakeInfo() {
		System.out.println("TakeCharaHeightAmountInfoContent:");
		System.out.print("h_amount = ");System.out.println(h_amount);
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
		
		/**
		 * h_amount reads as 0 until the BASIC model calls this.
		 */
		public void setCharaHeightAmountData(int amount){
			h_amount = amount;
		}
	}
}
