/*
 * Base for the design-step models, which are linked into a chain where each model points to the
 * one before it. A model asks for data by passing a request back along previous_model until a
 * model whose step type matches the request is reached. That model fills the request, and then the
 * asking model's takeOverInfo reads it.
 */
package meltaren.models;

import meltaren.models.argument.InquireInfoArgument;
import meltaren.models.database.WoodgrainDatabase;
import meltaren.step_gradation.StepEnum;

public abstract class WoodDesignModel {
	protected WoodDesignModel previous_model;
	
	//===使用者執行動作===
	public WoodDesignModel(WoodDesignModel previous_model){
		this.previous_model = previous_model;
	}
	
	public abstract StepEnum getModelType();
	
	public abstract boolean hasSavedData();
	/*
	 * 製作新的預設值，交運呼叫者自行設定(使用prepareNewTemporayByDefaultValue())
	 * 製作完會存入暫時空間(使用prepareNewTemporayByDefaultValue()取得)
	 * 暫用空間會替換的即可的資料。
	 * */
	public abstract WoodgrainDatabase prepareNewTemporayByDefaultValue();
	/*
	 * 複製已儲存的資料，交給呼叫者自行設定(使用prepareNewTemporayFromSavedData()取得)
	 * 取得後會存入暫時空間(使用prepareNewTemporayFromSavedData()取得)
	 * 暫用空間會替換的即可的資料。
	 * */
	public abstract WoodgrainDatabase prepareNewTemporayFromSavedData();
	/*
	 * 將暫時空間的資料複製儲存到已儲存空間
	 * */
	public abstract void saveDataFromTemporary();
	
	public abstract void clearAllData();
	
	//===內部運行===
	/*
	 * 提供資訊給呼叫者
	 * */
	protected void inquireInfo(InquireInfoArgument arg){
		// If no model up the chain matches, the recursion reaches a null previous_model and throws
		// NullPointerException.
		if (getModelType().equals(arg.infoProviderType()))
		{
			inquireInfoExcute(arg);
			//讓呼叫者接收來自我的資訊
			arg.getAskModel().takeOverInfo(arg);
			System.out.println("inquire info " + getModelType());
		}
		else
		{
			previous_model.inquireInfo(arg);
		}
	}
	protected abstract void inquireInfoExcute(InquireInfoArgument arg);
	protected abstract void takeOverInfo(InquireInfoArgument arg);
}
