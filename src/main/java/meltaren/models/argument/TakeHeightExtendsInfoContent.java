/*
 * Holds a wood height range that a model gets from the BASIC step. The request built by
 * dispatchInquireArgument is an inner object. So the answering model's call to
 * setWoodHeightExtendData writes this object's fields directly, and the getters return them
 * afterwards.
 */
package meltaren.models.argument;

import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

public class TakeHeightExtendsInfoContent extends TakeInfoContent{
	private WoodDesignModel parent_model;
	private double min_wood_h;
	private double max_wood_h;

	public TakeHeightExtendsInfoContent(WoodDesignModel parent_model) {
		this.parent_model = parent_model;
	}

	@Override
	public InquireInfoArgument dispatchInquireArgument() {
		return new InquireArg(parent_model);
	}
	
	public double getMinWoodHeight(){
		return min_wood_h;
	}
	
	public double getMaxWoodHeight(){
		return max_wood_h;
	}
	
	@Override
	public void printTakeInfo() {
		System.out.println("TakeHeightExtendsInfoContent:");
		System.out.print("min_wood_h = ");System.out.println(min_wood_h);
		System.out.print("max_wood_h = ");System.out.println(max_wood_h);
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
		 * Stores both bounds as given in the enclosing object; until then each reads as 0.0.
		 */
		public void setWoodHeightExtendData(double min_h,double max_h){
			min_wood_h = min_h;
			max_wood_h = max_h;
		}
	}

}
