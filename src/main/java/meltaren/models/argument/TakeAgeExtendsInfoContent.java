/*
 * Holds a tree-age range that a model gets from the BASIC step. dispatchInquireArgument builds a
 * request tied to the owning model. The answering model then calls setTreeAgeExtendData on that
 * request. Because InquireArg is an inner class, that call writes this object's fields, and the
 * getters return them afterwards.
 */
package meltaren.models.argument;

import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

public class TakeAgeExtendsInfoContent extends TakeInfoContent{
	private WoodDesignModel parent_model;
	private double min_tree_age;
	private double max_tree_age;

	public TakeAgeExtendsInfoContent(WoodDesignModel parent_model) {
		this.parent_model = parent_model;
	}

	@Override
	public InquireInfoArgument dispatchInquireArgument() {
		return new InquireArg(parent_model);
	}
	
	public double getMinTreeAge(){
		return min_tree_age;
	}
	
	public double getMaxTreeAge(){
		return max_tree_age;
	}
	
	public void printTakeInfo(){
		System.out.println("TakeAgeExtendsInfoContent:");
		System.out.print("min_tree_age = ");System.out.println(min_tree_age);
		System.out.print("max_tree_age = ");System.out.println(max_tree_age);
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
		 * Writes the enclosing object's fields; until this runs both bounds read as 0.0.
		 */
		public void setTreeAgeExtendData(double min_age,double max_age){
			min_tree_age = min_age;
			max_tree_age = max_age;
		}
	}

	
}
