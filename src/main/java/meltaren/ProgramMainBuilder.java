/*
 * Builds the application's main window from a chain of step models. Each step's model is created
 * from the previous one, stored under its StepEnum key and handed to GUIBuilder, whose window is
 * kept after it builds.
 */
package meltaren;

import java.util.HashMap;

import zalneza.GUIBuilder;
import zalneza.MainWindow;

import meltaren.models.AngularShapeModel;
import meltaren.models.BasicProfileModel;
import meltaren.models.PreviewAndOutputModel;
import meltaren.models.RadialSpeedModel;
import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

/**
 * 创建各步骤的模型（每个模型以前一步的模型为输入），交给GUIBuilder构建主窗口
 */
public class ProgramMainBuilder {
	
	private GUIBuilder gui_builder;
	/**
	 * Filled by prepareModels and passed whole to the GUI builder; each StepEnum key maps to one
	 * model instance.
	 */
	HashMap<StepEnum, WoodDesignModel> models;
	
	MainWindow main_window;
	
	/**
	 * The models must exist before the builder receives them, and getMainWindow is read only after
	 * build has run.
	 */
	void build() {
		prepareModels();
		gui_builder = new GUIBuilder();
		gui_builder.inputModels (models);
		 gui_builder.build();
		 main_window = gui_builder.getMainWindow();
	}
	

	/**
	 * Construction order matters: each model takes the one before it as input, so BASIC must be
	 * built first and PREVIEW_OUTPUT last.
	 */
	private void prepareModels() {
		models = new HashMap<>();
		BasicProfileModel basic_model = new BasicProfileModel();
		RadialSpeedModel speed_model = new RadialSpeedModel( basic_model );
		AngularShapeModel ang_model = new AngularShapeModel( speed_model );
		PreviewAndOutputModel preview_model = new PreviewAndOutputModel( ang_model );
		models.put( StepEnum.BASIC , basic_model );
		models.put( StepEnum.RADIAL_SPEED , speed_model );
		models.put( StepEnum.ANGULAR_SHAPE , ang_model );
		models.put( StepEnum.PREVIEW_OUTPUT , preview_model );
	}
}
