/*
 * Drives the curve editor's controller with the same press, drag, release and key calls its viewer
 * makes, using panel pixels that the helpers convert to and from curve coordinates through the
 * panel's Cartesian mapping. A width of 1000 px over 0-100 years gives 10 px per year, and a
 * height of 800 px over 0-0.1 gives 8000 px per unit of speed; the scale tests check these
 * numbers. Each test starts from a fresh editor made in setUp, so node positions and the current
 * job (node editing or range adjustment) never carry over between tests.
 */
package calverio.curve_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

import calverio.coordinate_sys.CoordinateSystemType;
import calverio.coordinate_sys.ViewerCartesianMapping;
import calverio.coordinate_sys.ViewerPolarMapping;
import calverio.curve_editor.controller.CurveEditorController;
import calverio.curve_editor.model.CubicSplineItem;
import library.flow_control.SetBooleanArg;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;

/**
 * Mouse and key input through DefaultCurveEditor's controller, with panel coordinates, on the
 * radial page's editor (0-100 years by 0-0.1 speed on 1000 x 800 px).
 */
public class CurveEditorControllerTest {

	DefaultCurveEditor editor;
	CurveEditorController controller;
	/**
	 * Kept from setUp and read again after drags, so range adjustments show up in this same
	 * object's later answers.
	 */
	ViewerCartesianMapping mapping;

	/** The radial page's default curve: 8 nodes over years 0-100. */
	static CubicSplineFunction speedCurve(double value_mul) {
		// Resetting gives 8 nodes whose variables end at 1; multiplying the variables by 100
		// stretches them to 0-100, value_mul scales the values, and refresh recomputes the curve
		// after the node changes.
		CubicSplineFunction spline = new CubicSplineFunction();
		spline.getWrappedControlNode().resetInitialControlNode(8);
		spline.getControlNodeData().allNodesValueMultiplyBy(value_mul);
		spline.getControlNodeData().allNodesVariableMultiplyBy(100);
		spline.refresh();
		return spline;
	}

	@Before
	public void setUp() {
		editor = new DefaultCurveEditor(CoordinateSystemType.RECTANGULAR, new Dimension(1000, 800));
		controller = editor.getController();
		mapping = (ViewerCartesianMapping) editor.getPanel().getViewerMappingTool();
	}

	/**
	 * Tests call this again after a drag instead of reusing an earlier result, because a drag past
	 * a neighbour can change which node an index names.
	 */
	Point2D.Double node(String name, int ind) {
		return editor.getSpline(name).getWrappedControlNode().getPrimaryNodeByIndex(ind);
	}

	/**
	 * Curve variable to panel x pixel; with the origin at pixel 0 and 10 px per year, year 30
	 * gives pixel 300.
	 */
	int px(Point2D.Double p) {
		return mapping.xcoorToIntX(p.x);
	}

	/**
	 * Screen y grows downward from a zero line at pixel 800, so a speed of 0.02 gives 800 - 0.02 *
	 * 8000 = 640.
	 */
	int py(Point2D.Double p) {
		return mapping.ycoorToIntY(p.y);
	}

	/** Press, drag and release with one button, as the viewer's mouse listener passes them. */
	void drag(int button, int x0, int y0, int x1, int y1) {
		controller.mousePressed(x0, y0, button);
		controller.mouseDragged(x1, y1, 0);
		controller.mouseReleased(x1, y1, button);
	}

	/**
	 * A text snapshot of every primary node, so comparing strings from before and after catches
	 * any node that moved, appeared or vanished.
	 */
	String nodes(String name) {
		StringBuilder result = new StringBuilder();
		int amount = editor.getSpline(name).getWrappedControlNode().getPrimaryNodeAmount();
		for (int i = 0; i < amount; i++) {
			result.append(node(name, i)).append(';');
		}
		return result.toString();
	}

	/**
	 * Maps the pointer back into curve coordinates, so the check does not depend on how the
	 * forward mapping rounds to pixels.
	 */
	void assertNodeAtPointer(Point2D.Double node, int x, int y) {
		assertEquals(mapping.intxToXCoor(x), node.x, 1e-9);
		assertEquals(mapping.intyToYCoor(y), node.y, 1e-9);
	}

	/** A left drag of node 3 puts it at the pointer's variable and value. */
	void assertLeftDragMovesNode3() {
		Point2D.Double n3 = node("speed", 3);
		// 30 px right and 40 px up, which raises the value because screen y grows downward.
		int x = px(n3) + 30, y = py(n3) - 40;
		drag(MouseEvent.BUTTON1, px(n3), py(n3), x, y);
		assertNodeAtPointer(node("speed", 3), x, y);
	}

	BufferedImage paint() {
		// Sized first so the panel paints at the image's 1000 x 800 size even though no window has
		// laid it out.
		editor.getPanel().setSize(new Dimension(1000, 800));
		BufferedImage image = new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB);
		editor.getPanel().paint(image.getGraphics());
		return image;
	}

	/**
	 * Assumes both images are the same size, as any two from paint() are; the first differing
	 * pixel ends the scan.
	 */
	static boolean sameImage(BufferedImage a, BufferedImage b) {
		for (int x = 0; x < a.getWidth(); x++) {
			for (int y = 0; y < a.getHeight(); y++) {
				if (a.getRGB(x, y) != b.getRGB(x, y)) {
					return false;
				}
			}
		}
		return true;
	}

	@Test
	public void leftDragMovesNodeToPointer() {
		controller.addSpline("speed", speedCurve(0.02));
		assertLeftDragMovesNode3();
	}

	@Test
	public void renamedSplinePaintersAnswerToTheNewName() {
		controller.addSpline("speed", speedCurve(0.02));
		editor.getPanel().getPainterPack().renameSpline("speed", "fast");
		assertTrue(editor.getPanel().getPainterPack().getPaintCurveStyle("fast") != null);
		assertTrue(editor.getPanel().getPainterPack().getPaintArrowUnderCurveStyle("fast") != null);
	}

	@Test
	public void rightAndMiddleButtonsLeaveTheCurve() {
		controller.addSpline("speed", speedCurve(0.02));
		String before = nodes("speed");
		Point2D.Double n3 = node("speed", 3);
		// A right click with no movement, then right and middle drags, each starting on node 3's
		// pixel.
		controller.mousePressed(px(n3), py(n3), MouseEvent.BUTTON3);
		controller.mouseReleased(px(n3), py(n3), MouseEvent.BUTTON3);
		drag(MouseEvent.BUTTON3, px(n3), py(n3), px(n3) + 30, py(n3) - 40);
		drag(MouseEvent.BUTTON2, px(n3), py(n3), px(n3) + 30, py(n3) - 40);
		assertEquals(before, nodes("speed"));
	}

	@Test
	public void pressAndDragBesideEndNodesKeepTheirVariable() {
		controller.addSpline("speed", speedCurve(0.02));
		Point2D.Double last = node("speed", 7);
		// Presses 3 px beside the last node, so the hit test has to accept a near miss; although
		// the pointer moves sideways, the end nodes stay at years 100 and 0.
		drag(MouseEvent.BUTTON1, px(last) + 3, py(last), px(last) + 40, py(last) - 40);
		Point2D.Double first = node("speed", 0);
		drag(MouseEvent.BUTTON1, px(first) + 3, py(first), px(first) - 20, py(first) - 40);
		assertEquals(100, node("speed", 7).x, 1e-9);
		assertEquals(0, node("speed", 0).x, 1e-9);
	}

	@Test
	public void dragPastNeighbourMovesSelectionAndHighlight() {
		controller.addSpline("speed", speedCurve(0.02));
		Point2D.Double n3 = node("speed", 3);
		// Dropping the node 40 px past node 4's x carries it beyond its neighbour; the nodes are
		// reordered, so the moved node is then index 4, and the selection and its individual paint
		// style follow it there.
		int x = px(node("speed", 4)) + 40, y = py(n3) - 40;
		drag(MouseEvent.BUTTON1, px(n3), py(n3), x, y);
		assertNodeAtPointer(node("speed", 4), x, y);
		CubicSplineItem item = (CubicSplineItem) editor.getModel().getSplineItem("speed");
		assertEquals(1, item.getSelectedNodeAmount());
		assertEquals(4, item.getLastSelectedNodeIndex());
		assertTrue(editor.getPanel().getPainterPack().getPaintCtrlPointsStyle("speed").hasIndividualSetting(4));
		assertFalse(editor.getPanel().getPainterPack().getPaintCtrlPointsStyle("speed").hasIndividualSetting(3));
	}

	@Test
	public void addSplineAppliesItsFlags() {
		// Painted before any curve is added, so later images can be compared with the empty plot.
		BufferedImage empty = paint();
		// With the second flag false, the curve is added but nothing is painted for it.
		controller.addSpline("hidden", speedCurve(0.02), true, false, true, true, 0);
		assertTrue(sameImage(empty, paint()));

		controller.addSpline("speed", speedCurve(0.02), true, true, true, true, 0);
		// With the fourth flag false, a drag on this curve's node leaves all its nodes where they
		// were.
		controller.addSpline("fixed", speedCurve(0.04), true, true, true, false, 0);
		String before = nodes("fixed");
		Point2D.Double n3 = node("fixed", 3);
		drag(MouseEvent.BUTTON1, px(n3), py(n3), px(n3) + 30, py(n3) - 40);
		assertEquals(before, nodes("fixed"));

		// With the third flag false, pressing on this curve's node does not make it active, so
		// other, added after it, is still the active curve afterwards.
		controller.addSpline("locked", speedCurve(0.06), true, true, false, true, 0);
		controller.addSpline("other", speedCurve(0.01), true, true, true, true, 0);
		Point2D.Double l3 = node("locked", 3);
		// A drag with no movement acts as a plain click on node 3.
		drag(MouseEvent.BUTTON1, px(l3), py(l3), px(l3), py(l3));
		assertEquals("other", editor.getModel().getActiveSplineName());
	}

	@Test
	public void adjustSplineFlagsChangesThem() {
		BufferedImage empty = paint();
		controller.addSpline("speed", speedCurve(0.02));
		assertFalse(sameImage(empty, paint()));
		// SET_FALSE on the second flag hides the curve again, and REMAIN leaves the other flags as
		// they are.
		controller.adjustSplineFlags("speed", SetBooleanArg.REMAIN, SetBooleanArg.SET_FALSE, SetBooleanArg.REMAIN, SetBooleanArg.REMAIN);
		assertTrue(sameImage(empty, paint()));

		// Shows the curve again but clears the fourth flag, so the drag below changes nothing.
		controller.adjustSplineFlags("speed", SetBooleanArg.REMAIN, SetBooleanArg.SET_TRUE, SetBooleanArg.REMAIN, SetBooleanArg.SET_FALSE);
		String before = nodes("speed");
		Point2D.Double n3 = node("speed", 3);
		drag(MouseEvent.BUTTON1, px(n3), py(n3), px(n3) + 30, py(n3) - 40);
		assertEquals(before, nodes("speed"));
	}

	/**
	 * A full key stroke: a press followed by a release.
	 */
	void key(int key) {
		controller.keyInput(true, key);
		controller.keyInput(false, key);
	}

	@Test
	public void altSwitchesToRangeAdjustmentAndBack() {
		controller.addSpline("speed", speedCurve(0.02));
		// After Alt, a drag from x 200 to x 100 along y 400 rescales instead of moving nodes:
		// halving the pointer's distance from the origin at pixel 0 doubles the shown range, so
		// pixel 1000 maps to year 200, while the y range stays 0-0.1 because y did not change.
		key(KeyEvent.VK_ALT);
		drag(MouseEvent.BUTTON1, 200, 400, 100, 400);
		assertEquals(200, mapping.intxToXCoor(1000), 1e-9);
		assertEquals(0.1, mapping.intyToYCoor(0), 1e-9);
		// A second Alt stroke returns to node editing.
		key(KeyEvent.VK_ALT);
		assertLeftDragMovesNode3();
	}

	@Test
	public void onlyAnAltPressSwitchesTheJob() {
		controller.addSpline("speed", speedCurve(0.02));
		key(KeyEvent.VK_CONTROL);
		key(KeyEvent.VK_SHIFT);
		// Two Delete presses before one release, as key repeat sends them; neither Delete nor
		// Control nor Shift changes the job, so the drag still moves node 3 and the x scale stays
		// at 10 px per year.
		controller.keyInput(true, KeyEvent.VK_DELETE);
		controller.keyInput(true, KeyEvent.VK_DELETE);
		controller.keyInput(false, KeyEvent.VK_DELETE);
		assertLeftDragMovesNode3();
		assertEquals(10, mapping.getXUnitLengthAtScreen());

		// An Alt press and release switch the job; the same drag then leaves the nodes alone and
		// halves the x scale from 10 to 5.
		controller.keyInput(true, KeyEvent.VK_ALT);
		controller.keyInput(false, KeyEvent.VK_ALT);
		String before = nodes("speed");
		drag(MouseEvent.BUTTON1, 200, 400, 100, 400);
		assertEquals(before, nodes("speed"));
		assertEquals(5, mapping.getXUnitLengthAtScreen());
	}

	@Test
	public void dragOntoOrAcrossTheOriginLineKeepsTheScale() {
		key(KeyEvent.VK_ALT);
		// Dragging onto the origin lines at (0, 800), and then past them to (-50, 900), would
		// bring the distance to zero or below; both drags leave the scale at 10 px per year and
		// 8000 px per unit of speed.
		drag(MouseEvent.BUTTON1, 200, 400, 0, 800);
		drag(MouseEvent.BUTTON1, 200, 400, -50, 900);
		assertEquals(10, mapping.getXUnitLengthAtScreen());
		assertEquals(8000, mapping.getYUnitLengthAtScreen());
	}

	@Test
	public void polarRescaleFollowsTheDistanceFromTheOrigin() {
		// An 800 x 800 polar editor starts at 320 px per unit, with its origin at pixel 400.
		editor = new DefaultCurveEditor(CoordinateSystemType.POLAR, new Dimension(800, 800));
		controller = editor.getController();
		ViewerPolarMapping polar = (ViewerPolarMapping) editor.getPanel().getViewerMappingTool();
		assertEquals(320, polar.getUnitLengthAtScreen());
		key(KeyEvent.VK_ALT);
		// The drag goes from 200 px right of the origin to 100 px above it; the distance halves,
		// so the unit length halves to 160 while the origin stays at x 400.
		drag(MouseEvent.BUTTON1, 400 + 200, 400, 400, 400 - 100);
		assertEquals(160, polar.getUnitLengthAtScreen());
		assertEquals(400, polar.getOriginAtScreen()[0]);
	}
}
