/*
 * Edit panel for the radial-speed step, holding the factor field, curve editor and time-speed
 * viewer that the manager created. saveData writes the edited spline, the factor and a CONE shape
 * type into the model's unsaved database and then commits it. clearData clears all of the model's
 * data.
 */
package zalneza.radial_speed;

import calverio.curve_editor.CurveEditor;
import calverio.number_text.DoubleTextField;
import calverio.wood_density_viewer.WoodTimeSpeedViewer;

import javax.swing.BoxLayout;

import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;

import zalneza.EditPanel;

import meltaren.models.RadialSpeedModel;
import meltaren.models.database.WoodGrowthSpeedDatabase;

public class RadialSpeedInternalPanel extends EditPanel{
	
	private DoubleTextField upward_factor_text;
	
	private CurveEditor speed_editor;
    
	private WoodTimeSpeedViewer wood_speed_viewer;
    
	public RadialSpeedInternalPanel() {
		super();
		// The manager later replaces this BoxLayout with a BorderLayout in setPanelLayout.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}
	
	@Override
	public RadialSpeedModel getModel() {
		return (RadialSpeedModel) model;
	}
	
	public void inputModel(RadialSpeedModel model) {
		this.model = model;
	}
	
	/**
	 * Package-private so that only the manager wires components in; it must run before saveData,
	 * which reads the field and the editor.
	 */
	void inputGUIComponents(DoubleTextField upward_factor_text, CurveEditor speed_editor, WoodTimeSpeedViewer wood_speed_viewer) {
		this.upward_factor_text = upward_factor_text;
		this.speed_editor = speed_editor;
		this.wood_speed_viewer = wood_speed_viewer;
		this.wood_speed_viewer.repaint();
	}
	
	@Override
	public void saveData() {
		//編集中のスプラインとは別の複製を保存する.
		getModel().getUnsavedWoodGrowthSpeedDatabase().setRadialSpeedVsYearData((CubicSplineFunction)this.speed_editor.getSpline("speed_vs_year").duplicate());
		// All three values must be set before saveDataFromTemporary commits them.
		getModel().getUnsavedWoodGrowthSpeedDatabase().setUpwardGrowthFactor(upward_factor_text.calcAndGetValue());
		getModel().getUnsavedWoodGrowthSpeedDatabase().setShapeType(WoodGrowthSpeedDatabase.GrowthShapeType.CONE);
		getModel().saveDataFromTemporary();
	}
	
	@Override
	public void unadoptData() {
	}

	@Override
	public void clearData() {
		getModel().clearAllData();
	}

}
