/*
 * Final step, gathering the saved data of the basic profile, radial speed and angular shape steps
 * and handing it to OutputFunction for export. prepareNewTemporayByDefaultValue must run first to
 * fetch and import the data. setOutputSettings then supplies the name, and excuteOutput writes the
 * files. The step keeps no saved data of its own. Its save method does nothing, and loading from
 * saved data or clearing throws.
 */
package meltaren.models;

import meltaren.excute.output.OutputFunction;
import meltaren.models.argument.InquireInfoArgument;
import meltaren.models.argument.TakeWholeAngularShapeInfoContent;
import meltaren.models.argument.TakeWholeBasicProfileInfoContent;
import meltaren.models.argument.TakeWholeRadialSpeedInfoContent;
import meltaren.models.database.BasicProfileDatabase;
import meltaren.models.database.WoodGrowthSpeedDatabase;
import meltaren.models.database.WoodRingShapeDatabase;
import meltaren.models.database.WoodgrainDatabase;
import meltaren.step_gradation.StepEnum;

public class PreviewAndOutputModel extends WoodDesignModel{
    
    private OutputFunction output_func;
    private String file_name_base;
    
    private TakeWholeBasicProfileInfoContent basic_profile;
    private TakeWholeRadialSpeedInfoContent radial_speed;
    private TakeWholeAngularShapeInfoContent angular_shape;
    
    // the saved design, kept for the preview
    private WoodGrowthSpeedDatabase speed_data;
    private WoodRingShapeDatabase ring_shape_data;

    /**
     * The previous model goes to the superclass, and the three take objects route their requests
     * back through this model.
     */
    public PreviewAndOutputModel(WoodDesignModel previous_model) {
        super(previous_model);
        
        this.output_func = new OutputFunction();
        
        this.basic_profile = new TakeWholeBasicProfileInfoContent(this);
        this.radial_speed = new TakeWholeRadialSpeedInfoContent(this);
        this.angular_shape = new TakeWholeAngularShapeInfoContent(this);
    }

    @Override
    public StepEnum getModelType() {
        return StepEnum.PREVIEW_OUTPUT;
    }

    @Override
    public boolean hasSavedData() {
        // Always false, since this step stores nothing to save.
        return false;
    }

    @Override
    public WoodgrainDatabase prepareNewTemporayByDefaultValue() {
        // 获取必要数据
        this.inquireInfo(this.basic_profile.dispatchInquireArgument());
        BasicProfileDatabase basic_data = this.basic_profile.getBasicProfileDataDuplicate();
        
        this.inquireInfo(this.radial_speed.dispatchInquireArgument());
        speed_data = this.radial_speed.getWoodGrowthSpeedDataDuplicate();
         
        this.inquireInfo(this.angular_shape.dispatchInquireArgument());
        ring_shape_data = this.angular_shape.getWoodRingShapeDataDuplicate();
        
        // 设计数据交给设计处理类
        this.output_func.importDatabase(basic_data, speed_data, ring_shape_data);
        // Returns null, because this step has no temporary database for callers to edit.
        return null;
    }
    
    public WoodGrowthSpeedDatabase getWoodGrowthSpeedData() {
        return speed_data;
    }
    
    public WoodRingShapeDatabase getWoodRingShapeData() {
        return ring_shape_data;
    }
    
    /**
     * Only stores the name, which is applied when excuteOutput runs.
     */
    public void setOutputSettings(String project_name) {
        this.file_name_base = project_name;
    }
    
    public void excuteOutput() {
        // The name is set just before export, so the latest setOutputSettings wins. Without that
        // call, null is passed.
        this.output_func.setFileName(file_name_base);
        this.output_func.exportToPOVFile();
    }

    @Override
    public WoodgrainDatabase prepareNewTemporayFromSavedData() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveDataFromTemporary() {}

    @Override
    public void clearAllData() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    protected void inquireInfoExcute(InquireInfoArgument arg) {}

    /**
     * Prints the received data for each of the three whole-data requests. Any other type throws
     * IllegalArgumentException.
     */
    @Override
    protected void takeOverInfo(InquireInfoArgument arg) {
        if(arg instanceof TakeWholeBasicProfileInfoContent.InquireArg)
        {
            this.basic_profile.printTakeInfo();
        }
        else if(arg instanceof TakeWholeRadialSpeedInfoContent.InquireArg)
        {
            this.radial_speed.printTakeInfo();
        }
        else if(arg instanceof TakeWholeAngularShapeInfoContent.InquireArg)
        {
            this.angular_shape.printTakeInfo();
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }
    
}
