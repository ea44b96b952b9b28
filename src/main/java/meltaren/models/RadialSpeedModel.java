/*
 * Keeps a radial growth-speed table for this design step in two slots: a temporary table the
 * caller edits and a saved table. A default table is built by asking back along the model chain
 * for the tree-age range and then sizing the table to the maximum age. Editing can also start from
 * a duplicate of the saved table, and saving stores a duplicate of the temporary one. Other models
 * can ask for the saved table through inquireInfoExcute.
 */
package meltaren.models;

import meltaren.models.argument.InquireInfoArgument;
import meltaren.models.argument.TakeAgeExtendsInfoContent;
import meltaren.models.argument.TakeWholeRadialSpeedInfoContent;
import meltaren.models.database.WoodGrowthSpeedDatabase;
import meltaren.step_gradation.StepEnum;

public class RadialSpeedModel extends WoodDesignModel{
	private boolean has_saved_data = false;
	private boolean has_unsaved_data = false;
	WoodGrowthSpeedDatabase saved_data; //ref
	WoodGrowthSpeedDatabase unsaved_data; //ref
	
	/**
	 * Requests made by this object are inner InquireArg objects, so whatever the answering model
	 * sets on them lands here, and after inquireInfo returns the getters hold the provider's
	 * values.
	 */
	private TakeAgeExtendsInfoContent age_extends = 
			new TakeAgeExtendsInfoContent(this);
	public RadialSpeedModel(BasicProfileModel basic_model) {
		super(basic_model);
	}

	@Override
	public StepEnum getModelType() {
		return StepEnum.RADIAL_SPEED;
	}

	@Override
	public boolean hasSavedData() {
		return has_saved_data;
	}

	/*
	 * 根據樹齡極值，製作每年持寬長度
	 * */
	@Override
	public WoodGrowthSpeedDatabase prepareNewTemporayByDefaultValue() {
		//取得外部資訊(此處是需要樹齡極值)
		inquireInfo(age_extends.dispatchInquireArgument());
		//計算資訊
		double max_year = age_extends.getMaxTreeAge();
		unsaved_data = new WoodGrowthSpeedDatabase();
		unsaved_data.createNewRadialSpeedVsYearData(max_year);
		unsaved_data.setUpwardGrowthFactor(20);
		unsaved_data.setShapeType(WoodGrowthSpeedDatabase.GrowthShapeType.CONE);
		has_unsaved_data = true;
		return unsaved_data;
	}

	/*
	 * 複製一份既存日，再交給client操作
	 * */
	@Override
	public WoodGrowthSpeedDatabase prepareNewTemporayFromSavedData() {
		// Needs a table stored by saveDataFromTemporary; before that, or after clearAllData,
		// saved_data is null and this call throws NullPointerException.
		unsaved_data = saved_data.duplicate();
		has_unsaved_data = true;
		return unsaved_data;
	}

	@Override
	public void saveDataFromTemporary() {
		// Needs a table from one of the prepare methods, and the saved slot gets the result of
		// duplicate() rather than the temporary reference itself.
		saved_data = unsaved_data.duplicate();
		has_saved_data = true;
	}

	@Override
	public void clearAllData() {
		saved_data = null;
		unsaved_data = null;
		has_saved_data = false;
		has_unsaved_data = false;
	}

	public WoodGrowthSpeedDatabase getUnsavedWoodGrowthSpeedDatabase() {
		return unsaved_data;
	}

	public WoodGrowthSpeedDatabase getSavedWoodGrowthSpeedDatabase() {
		return saved_data;
	}
	
	@Override
	protected void inquireInfoExcute(InquireInfoArgument arg) {
		if (arg instanceof TakeWholeRadialSpeedInfoContent.InquireArg) 
		{
			TakeWholeRadialSpeedInfoContent.InquireArg
					 whole_data_arg = ((TakeWholeRadialSpeedInfoContent.InquireArg)arg);
			// Passes the saved table reference, which is null until something has been saved.
			whole_data_arg.setRadialSpeedData(this.saved_data);
		}
		else 
		{
			throw new IllegalArgumentException();
		}
	}

	@Override
	protected void takeOverInfo(InquireInfoArgument arg) {
		// Only age-range replies are expected, since that is the only request this model sends; by
		// the time this runs the values are already in age_extends, so this only prints them.
		if (arg instanceof TakeAgeExtendsInfoContent.InquireArg)
		{
			age_extends.printTakeInfo();
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}
}
