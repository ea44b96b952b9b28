/*
 * First design step, holding the basic profile (tree age range, wood height range, characteristic
 * height count) as a saved and an unsaved BasicProfileDatabase. It has no previous model, so it
 * answers only requests addressed to itself and throws for others. Later steps read its values
 * through inquireInfoExcute, always from the saved copy, so edits become visible to them only
 * after saveDataFromTemporary.
 */
package meltaren.models;

import meltaren.models.argument.InquireInfoArgument;
import meltaren.models.argument.TakeAgeExtendsInfoContent;
import meltaren.models.argument.TakeCharaHeightAmountInfoContent;
import meltaren.models.argument.TakeHeightExtendsInfoContent;
import meltaren.models.argument.TakeWholeBasicProfileInfoContent;
import meltaren.models.database.BasicProfileDatabase;
import meltaren.step_gradation.StepEnum;

public class BasicProfileModel extends WoodDesignModel{
    
    private boolean has_saved_data = false;
    private boolean has_unsaved_data = false;
    
    private BasicProfileDatabase saved_data;
    private BasicProfileDatabase unsaved_data;

    /**
     * A null previous model marks this as the first step.
     */
    public BasicProfileModel() {
        super(null);
    }

    @Override
    public StepEnum getModelType() {
        return StepEnum.BASIC;
    }

    @Override
    public boolean hasSavedData() {
        return this.has_saved_data;
    }

    @Override
    public BasicProfileDatabase prepareNewTemporayByDefaultValue() {
        this.unsaved_data = new BasicProfileDatabase();
        
        // 默认值
        this.unsaved_data.setTreeAgeExtends(0, 100);
        this.unsaved_data.setWoodHeightExtends(0, 5.0);
        this.unsaved_data.setCharactisticHeightAmount(2);
        
        this.has_unsaved_data = true;
        return this.unsaved_data;
    }

    @Override
    public BasicProfileDatabase prepareNewTemporayFromSavedData() {
        // 拷贝saved_data并作为unsaved_data返回
        this.unsaved_data = this.saved_data.duplicate();
        this.has_unsaved_data = true;
        return this.unsaved_data;
    }

    @Override
    public void saveDataFromTemporary() {
        // 将unsaved_data拷贝到saved_data
        this.saved_data = this.unsaved_data.duplicate();
        this.has_saved_data = true;
    }

    @Override
    public void clearAllData() {
        this.saved_data = null;
        this.unsaved_data = null;
        this.has_saved_data = false;
        this.has_unsaved_data = false;
    }

    public BasicProfileDatabase getUnsavedBasicProfileDatabase() {
        return this.unsaved_data;
    }

    public BasicProfileDatabase getSavedBasicProfileDatabase() {
        return this.saved_data;
    }

    @Override
    protected void inquireInfo(InquireInfoArgument arg) {
        // A request is served only when its provider type is BASIC. Any other request has no
        // earlier step to go to and throws IndexOutOfBoundsException.
        if(this.getModelType().equals(arg.infoProviderType())) {
            // 确定是当前模型(Basic)的数据后,触发当前模型的数据提供功能
            this.inquireInfoExcute(arg);
        }
        else
        {
            // 基本模型类,不存在前一步
            throw new IndexOutOfBoundsException("WoodDesignModel: inquireInfo: no previous");
        }
    }

    @Override
    protected void inquireInfoExcute(InquireInfoArgument arg) {
        // 根据不同的提供方请求,填入对应数据
        if(arg instanceof TakeAgeExtendsInfoContent.InquireArg)
        {
            TakeAgeExtendsInfoContent.InquireArg age_extend_arg = (TakeAgeExtendsInfoContent.InquireArg) arg;
            // Each answer reads saved_data, not unsaved_data. A request made before the first save
            // therefore throws NullPointerException.
            age_extend_arg.setTreeAgeExtendData(this.saved_data.getMinTreeAge(), this.saved_data.getMaxTreeAge());
        }
        else if(arg instanceof TakeHeightExtendsInfoContent.InquireArg)
        {
            TakeHeightExtendsInfoContent.InquireArg h_extend_arg = (TakeHeightExtendsInfoContent.InquireArg) arg;
            h_extend_arg.setWoodHeightExtendData(this.saved_data.getMinWoodHeight(), this.saved_data.getMaxWoodHeight());
        }
        else if(arg instanceof TakeCharaHeightAmountInfoContent.InquireArg)
        {
            TakeCharaHeightAmountInfoContent.InquireArg h_amount_arg = (TakeCharaHeightAmountInfoContent.InquireArg) arg;
            h_amount_arg.setCharaHeightAmountData(this.saved_data.getCharactisticHeightAmount());
        }
        else if(arg instanceof TakeWholeBasicProfileInfoContent.InquireArg)
        {
            TakeWholeBasicProfileInfoContent.InquireArg whole_data_arg = (TakeWholeBasicProfileInfoContent.InquireArg) arg;
            // 提供saved基本圆柱数据(不改变已保存数值)
            whole_data_arg.setBasicProfileData(this.saved_data);
            
        }
        else
        {
            // Unknown request types throw IllegalArgumentException.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Does nothing, because this model sends no requests of its own.
     */
    @Override
    protected void takeOverInfo(InquireInfoArgument arg) {
        // 不进行任何操作
    }
    
}
