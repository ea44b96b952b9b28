/*
 * Keeps the angular ring-shape design as a saved and an unsaved WoodRingShapeDatabase, moving
 * between them through duplicate(). Creating default data first asks for the height range and then
 * for the characteristic height count, using the inherited inquireInfo. It then creates one ring
 * shape per evenly spaced height. Later steps receive only the saved database, through
 * inquireInfoExcute, and the two take objects print what was received in takeOverInfo.
 */
package meltaren.models;

import library.base.SpecDouble;

import meltaren.models.argument.InquireInfoArgument;
import meltaren.models.argument.TakeCharaHeightAmountInfoContent;
import meltaren.models.argument.TakeHeightExtendsInfoContent;
import meltaren.models.argument.TakeWholeAngularShapeInfoContent;
import meltaren.models.database.WoodRingShapeDatabase;
import meltaren.step_gradation.StepEnum;

public class AngularShapeModel extends WoodDesignModel {
    
    /**
     * hasSavedData reports has_saved_data. It turns true on saveDataFromTemporary and false on
     * clearAllData.
     */
    private boolean has_saved_data = false;
    private boolean has_unsaved_data = false;
    
    private WoodRingShapeDatabase saved_data;
    private WoodRingShapeDatabase unsaved_data;

    private TakeHeightExtendsInfoContent h_extends_take;
    private TakeCharaHeightAmountInfoContent h_amount_take;
    
    /**
     * The speed model is handed to the superclass. The take objects are built with this model so
     * that their requests come back to it.
     */
    public AngularShapeModel(RadialSpeedModel speed_model) {
        super(speed_model);
        
        this.h_extends_take = new TakeHeightExtendsInfoContent(this);
        this.h_amount_take = new TakeCharaHeightAmountInfoContent(this);
    }

    @Override
    public StepEnum getModelType() {
        return StepEnum.ANGULAR_SHAPE;
    }

    @Override
    public boolean hasSavedData() {
        return this.has_saved_data;
    }

    @Override
    public WoodRingShapeDatabase prepareNewTemporayByDefaultValue() {
        // 先请求输入信息
        this.inquireInfo(this.h_extends_take.dispatchInquireArgument());
        double min_h = this.h_extends_take.getMinWoodHeight();
        double max_h = this.h_extends_take.getMaxWoodHeight();
        this.inquireInfo(this.h_amount_take.dispatchInquireArgument());
        int h_amount = this.h_amount_take.getCharaHeightAmount();
        
        // 中间部分生成
        this.unsaved_data = new WoodRingShapeDatabase();
        // The default radius and curve count are set before the loop that creates the shapes.
        this.unsaved_data.setMaxDefaultR(0.8);
        this.unsaved_data.setDefaultCurveAmount(4);
        
        // 逐高度生成曲线
        for(int i = 0; i < h_amount; i++) {
            // Heights are spread evenly from min_h to max_h, inclusive. E.g. 0 to 5 with h_amount
            // 3 gives 0, 2.5, 5. A count of 1 gives min_h alone, and 0 creates no shape.
            double height = min_h + i * (max_h - min_h)/Math.max(h_amount - 1, 1);
            this.unsaved_data.createNewWoodRingShape(new SpecDouble(height));
        }
        
        this.has_unsaved_data = true;
        return this.unsaved_data;
    }

    @Override
    public WoodRingShapeDatabase prepareNewTemporayFromSavedData() {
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
    
    public WoodRingShapeDatabase getUnsavedWoodRingShapeDatabase() {
        return this.unsaved_data;
    }
    
    public WoodRingShapeDatabase getSavedWoodRingShapeDatabase() {
        return this.saved_data;
    }

    /**
     * Answers only whole-shape requests, and answers them with saved_data. That value is null
     * until the first save. Any other request type throws IllegalArgumentException.
     */
    @Override
    protected void inquireInfoExcute(InquireInfoArgument arg) {
        // 角度形状直接取出角度形状数据库
        if(arg instanceof TakeWholeAngularShapeInfoContent.InquireArg)
        {
            TakeWholeAngularShapeInfoContent.InquireArg whole_data_arg = (TakeWholeAngularShapeInfoContent.InquireArg) arg;
            
            // 提供saved角度形状数据(不改变已保存数值)
            whole_data_arg.setAngularShapeData(this.saved_data);
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Handles only the two request types this model sends while building default data. Any other
     * type throws IllegalArgumentException.
     */
    @Override
    protected void takeOverInfo(InquireInfoArgument arg) {
        if(arg instanceof TakeHeightExtendsInfoContent.InquireArg) {
            this.h_extends_take.printTakeInfo();
        }
        else if(arg instanceof TakeCharaHeightAmountInfoContent.InquireArg) {
            this.h_amount_take.printTakeInfo();
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }
    
}
