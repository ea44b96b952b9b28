/*
 * Paints the preview page's density viewer into an image once the three edit steps are saved, and
 * checks where dark pixels fall relative to the image border. All GUI work runs through onEdt on
 * the Swing event thread.
 */
package meltaren;

import static meltaren.SwingFinder.click;
import static meltaren.SwingFinder.find;
import static meltaren.SwingFinder.onEdt;
import static meltaren.SwingFinder.shownPage;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Map;

import org.junit.Test;

import calverio.wood_density_viewer.WoodSectionCompleteDensityViewer;
import library.base.SpecDouble;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;
import library.scalar_spline_function.control_node.WrappedControlNode;
import meltaren.models.AngularShapeModel;
import meltaren.step_gradation.StepEnum;

public class PreviewTest {

	/**
	 * Pressing OK on each edit page saves its data and enables the next step, so the preview page
	 * can be reached afterwards.
	 */
	static ProgramMainBuilder saveThreeSteps() {
		ProgramMainBuilder builder = new ProgramMainBuilder();
		builder.build();
		SwingFinder.okPages(builder, "Edit Basic Profile", "Edit Radial Grow Speed", "Edit Angular Shape");
		return builder;
	}

	static BufferedImage paintPreview(ProgramMainBuilder builder) {
		click(builder, "Preview And Output");
		WoodSectionCompleteDensityViewer viewer = find(shownPage(builder), WoodSectionCompleteDensityViewer.class, null);
		// Painted at the viewer's current size, as the window laid it out.
		BufferedImage image = new BufferedImage(viewer.getWidth(), viewer.getHeight(), BufferedImage.TYPE_INT_RGB);
		viewer.paint(image.getGraphics());
		return image;
	}

	/** Whether a dark pixel lies at least `from` and less than `to` pixels inside the border. */
	static boolean darkBetween(BufferedImage image, int from, int to) {
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				// Distance to the nearest edge: in a 100 x 100 image, pixel (3, 50) lies 3 inside.
				int inside = Math.min(Math.min(x, y), Math.min(image.getWidth() - 1 - x, image.getHeight() - 1 - y));
				// Only the blue byte is read, and a value under 128 counts as dark.
				if (inside >= from && inside < to && (image.getRGB(x, y) & 0xff) < 128) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void previewDrawsTheRingsFittedInsideTheViewer() throws Exception {
		onEdt(() -> {
			BufferedImage image = paintPreview(saveThreeSteps());
			// No dark pixel in the outer 5 px band, but some between 5 and 20 and some between 100
			// and 250: the rings come close to the border without crossing it.
			assertFalse(darkBetween(image, 0, 5));
			assertTrue(darkBetween(image, 5, 20));
			assertTrue(darkBetween(image, 100, 250));
		});
	}

	@Test(timeout = 60000)
	public void stronglyLobedShapePaints() throws Exception {
		onEdt(() -> {
			ProgramMainBuilder builder = saveThreeSteps();
			AngularShapeModel model = (AngularShapeModel) builder.models.get(StepEnum.ANGULAR_SHAPE);
			for (Map.Entry<SpecDouble, CubicSplineFunction> entry : model.getSavedWoodRingShapeDatabase()
					.getWoodShapeFactorSetIterator().next().getWoodRingShapeSet()) {
				WrappedControlNode nodes = entry.getValue().getWrappedControlNode();
				// Doubles the value of node 2 on each ring curve of the first shape factor set and
				// refreshes the curve; painting must still finish within the 60 s timeout and show
				// dark pixels.
				nodes.changePrimaryNodeValue(2, 2 * nodes.getPrimaryNodeByIndex(2).getY());
				entry.getValue().refresh();
			}
			assertTrue(darkBetween(paintPreview(builder), 5, 250));
		});
	}
}
