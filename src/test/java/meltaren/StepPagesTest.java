/*
 * Drives the step pages through their buttons and number fields on the Swing event thread and
 * reads the saved models back through builder.models. The tests check that values survive a round
 * trip through a page, that number fields limit what is typed, and that saved shape data follows
 * the basic profile. Each test builds its own ProgramMainBuilder.
 */
package meltaren;

import static meltaren.SwingFinder.click;
import static meltaren.SwingFinder.find;
import static meltaren.SwingFinder.okPages;
import static meltaren.SwingFinder.onEdt;
import static meltaren.SwingFinder.shownPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import java.util.Map;

import org.junit.Test;

import calverio.number_text.DoubleTextField;
import calverio.number_text.IntegerTextField;
import library.base.SpecDouble;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;
import meltaren.models.AngularShapeModel;
import meltaren.models.BasicProfileModel;
import meltaren.models.RadialSpeedModel;
import meltaren.models.database.WoodRingShapeDatabase;
import meltaren.models.database.WoodRingShapeSet;
import meltaren.step_gradation.StepEnum;
import zalneza.ang_shape.AngularShapeEditPanelManager;

public class StepPagesTest {

	/**
	 * Inserts one character at a time at the end, as typing does, rather than replacing the whole
	 * text the way setText does, so each insert is limited on its own.
	 */
	private static void type(javax.swing.JTextField field, String text) {
		field.setCaretPosition(field.getText().length());
		for (char c : text.toCharArray()) {
			field.replaceSelection(String.valueOf(c));
		}
	}

	@Test
	public void basicPageRoundTripKeepsHeightAmount() throws Exception {
		ProgramMainBuilder builder = new ProgramMainBuilder();
		onEdt(() -> {
			builder.build();
			click(builder, "Edit Basic Profile");
			// The first integer field on the basic page; the 4 has to show again when the page is
			// reopened and reach the saved profile.
			find(shownPage(builder), IntegerTextField.class, null).setText("4");
			click(builder, "OK");
			click(builder, "Edit Basic Profile");
			assertEquals("4", find(shownPage(builder), IntegerTextField.class, null).getText());
			click(builder, "OK");
			assertEquals(4, ((BasicProfileModel) builder.models.get(StepEnum.BASIC))
					.getSavedBasicProfileDatabase().getCharactisticHeightAmount());
			okPages(builder, "Edit Radial Grow Speed", "Edit Angular Shape");
			// The saved angular data then holds 4 shape factors, the same count as the height
			// amount.
			assertEquals(4, ((AngularShapeModel) builder.models.get(StepEnum.ANGULAR_SHAPE))
					.getSavedWoodRingShapeDatabase().getShapeFactorAmount());
		});
	}

	@Test
	public void radialPageRoundTripKeepsUpwardFactor() throws Exception {
		ProgramMainBuilder builder = new ProgramMainBuilder();
		onEdt(() -> {
			builder.build();
			okPages(builder, "Edit Basic Profile");
			click(builder, "Edit Radial Grow Speed");
			find(shownPage(builder), DoubleTextField.class, null).setText("35");
			click(builder, "OK");
			click(builder, "Edit Radial Grow Speed");
			// The double field shows the value back as 35.0.
			assertEquals("35.0", find(shownPage(builder), DoubleTextField.class, null).getText());
			click(builder, "OK");
			assertEquals(35.0, ((RadialSpeedModel) builder.models.get(StepEnum.RADIAL_SPEED))
					.getSavedWoodGrowthSpeedDatabase().getUpwardGrowthFactor(), 0);
		});
	}

	@Test
	public void savedDefaultAngularShapesAreFiniteAndKeepResolution() throws Exception {
		onEdt(() -> {
			ProgramMainBuilder builder = PreviewTest.saveThreeSteps();
			AngularShapeModel model = (AngularShapeModel) builder.models.get(StepEnum.ANGULAR_SHAPE);
			Iterator<WoodRingShapeSet> sets = model.getSavedWoodRingShapeDatabase().getWoodShapeFactorSetIterator();
			int curves = 0;
			while (sets.hasNext()) {
				for (Map.Entry<SpecDouble, CubicSplineFunction> entry : sets.next().getWoodRingShapeSet()) {
					// Every saved curve is sampled at 401 variables, and each sampled value (row 1
					// of the array) must be finite and above zero; the message names the curve's
					// key.
					assertEquals(401, entry.getValue().getFunctionResult().getVarResolution());
					for (double value : entry.getValue().getFunctionResult().getVarVsValueArray()[1]) {
						assertTrue("r = " + entry.getKey().doubleValue(), Double.isFinite(value) && value > 0);
					}
					curves++;
				}
			}
			// More than two curves, so the loops above did check saved data.
			assertTrue(curves > 2);
		});
	}

	@Test
	public void numberFieldsApplyTheirLimits() throws Exception {
		ProgramMainBuilder builder = new ProgramMainBuilder();
		onEdt(() -> {
			builder.build();
			click(builder, "Edit Basic Profile");
			IntegerTextField h_amount = find(shownPage(builder), IntegerTextField.class, null);
			// The field starts as 2, and appended digits stop before the int limit 2147483647 is
			// passed: 2123456789 stays, and the trailing 0, 1 and 2 are refused.
			type(h_amount, "123456789012");
			assertEquals("2123456789", h_amount.getText());
			h_amount.setText("3");
			// The dot is refused and the 5 accepted, giving 35.
			type(h_amount, ".5");
			assertEquals("35", h_amount.getText());
			// A field made directly, outside any page, drops the dot in the same way.
			IntegerTextField constructed = new IntegerTextField(3, 0, 10);
			type(constructed, ".5");
			assertEquals("35", constructed.getText());
		});
	}

	@Test
	public void numberFieldsKeepTheirValueWhenTheTextIsNoNumber() throws Exception {
		ProgramMainBuilder builder = new ProgramMainBuilder();
		onEdt(() -> {
			builder.build();
			click(builder, "Edit Basic Profile");
			// An empty field on OK keeps the earlier value 2.
			find(shownPage(builder), IntegerTextField.class, null).setText("");
			click(builder, "OK");
			assertEquals(2, ((BasicProfileModel) builder.models.get(StepEnum.BASIC))
					.getSavedBasicProfileDatabase().getCharactisticHeightAmount());
			click(builder, "Edit Radial Grow Speed");
			DoubleTextField factor = find(shownPage(builder), DoubleTextField.class, null);
			// setValue shows the value rounded to four decimals, and that shown value is what an
			// empty text keeps on OK.
			factor.setValue(12.345678);
			assertEquals("12.3457", factor.getText());
			factor.setText("");
			click(builder, "OK");
			assertEquals(12.3457, ((RadialSpeedModel) builder.models.get(StepEnum.RADIAL_SPEED))
					.getSavedWoodGrowthSpeedDatabase().getUpwardGrowthFactor(), 0);
		});
	}

	@Test
	public void oneCharacteristicHeightLiesAtTheMinimumHeight() throws Exception {
		ProgramMainBuilder builder = new ProgramMainBuilder();
		onEdt(() -> {
			builder.build();
			okPages(builder, "Edit Basic Profile");
			((BasicProfileModel) builder.models.get(StepEnum.BASIC)).getSavedBasicProfileDatabase()
					.setCharactisticHeightAmount(1);
			// The amount is set straight on the saved database after the basic page's OK; the
			// later steps then build a single shape factor at height 0.
			okPages(builder, "Edit Radial Grow Speed", "Edit Angular Shape");
			WoodRingShapeDatabase shapes = ((AngularShapeModel) builder.models.get(StepEnum.ANGULAR_SHAPE))
					.getSavedWoodRingShapeDatabase();
			assertEquals(1, shapes.getShapeFactorAmount());
			assertEquals(0, shapes.getHeightByIndex(0), 0);
		});
	}

	@Test
	public void aNewAngularManagerBuildsFromSavedData() throws Exception {
		onEdt(() -> {
			ProgramMainBuilder builder = PreviewTest.saveThreeSteps();
			AngularShapeEditPanelManager manager = new AngularShapeEditPanelManager();
			manager.inputModel(builder.models.get(StepEnum.ANGULAR_SHAPE));
			// Builds a new edit panel from the saved angular data rather than from the page on
			// screen; the test expects it to hold 2 components.
			manager.createNewEditPanelBySavedData();
			assertEquals(2, manager.getEditPanel().getComponentCount());
		});
	}
}
