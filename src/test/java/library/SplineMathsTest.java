/*
 * Checks the vector, number-key and spline node rules that the editors build on: projection onto a
 * plane, SpecDouble as a hash key, the parameter-to-variable mapping of three spline kinds, and
 * how node data objects move, remove and report nodes. Each test builds its own objects, so no
 * state is shared between tests.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import library.base.SpecDouble;
import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.bezier_and_cubic_func.BezierSplineFunction;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;
import library.scalar_spline_function.control_node.BezierControlNodeData;
import library.scalar_spline_function.control_node.ObservableControlNodeData;
import library.scalar_spline_function.control_node.SimpleControlNodeData;
import library.scalar_spline_function.control_node.WrappedControlNode;
import library.scalar_spline_function.linear_func.LinearSplineFunction;

/**
 * The spline maths and vectors that the curve editor and the output rest on.
 */
public class SplineMathsTest {

	@Test
	public void projectingAVectorAlongTheNormalGivesZero() {
		Vector3 normal = Vector3.newByXYZ(0, 0, 2);
		// A vector parallel to the normal has no part in the plane, so its length is exactly zero
		// in both the static form and the instance form.
		assertEquals(0, Vector3.abs(Vector3.projectionToPlane(Vector3.newByXYZ(0, 0, 3), normal)), 0);
		assertEquals(0, Vector3.abs(Vector3.newByXYZ(0, 0, 3).projectionToPlane(normal)), 0);
	}

	@Test
	public void equalSpecDoublesAreOneHashKey() {
		HashSet<SpecDouble> set = new HashSet<>();
		set.add(new SpecDouble(2.5));
		// Two separate objects with the same value; a set that ends up holding one of them shows
		// that equals and hashCode agree.
		set.add(new SpecDouble(2.5));
		assertEquals(1, set.size());
	}

	static double lastParamVariable(AbstractScalarSplineFunction spline) {
		// Refreshed first so the calculation tool reflects the current nodes; the last node's
		// parameter is its index, amount - 1.
		spline.refresh();
		WrappedControlNode nodes = spline.getWrappedControlNode();
		return nodes.getCalcValueTool().convertParamToVariable(nodes.getPrimaryNodeAmount() - 1);
	}

	@Test
	public void theLastParamGivesTheLastNodeVariable() {
		CubicSplineFunction cubic = new CubicSplineFunction();
		cubic.getWrappedControlNode().resetInitialControlNode(8);
		// For 8 reset nodes that parameter is 7, and it maps back to variable 1; default linear
		// and Bezier splines also end at 1.
		assertEquals(1, lastParamVariable(cubic), 1e-12);
		assertEquals(1, lastParamVariable(new LinearSplineFunction()), 1e-12);
		assertEquals(1, lastParamVariable(new BezierSplineFunction()), 1e-12);
		assertNotNull(new LinearSplineFunction(WrappedControlNode.CurveProjectionType.DEFAULT).getPrintTool());
	}

	@Test
	public void bezierEndNodesMoveAndTwoNodesStay() {
		BezierControlNodeData data = new BezierControlNodeData();
		// Inserting one node makes three, so indices 0 and 2 are the end nodes; each one takes
		// exactly the point it is moved to.
		data.insertPrimaryNodeInto(new Point2D.Double(2, 1));
		data.movePrimaryNode(0, new Point2D.Double(-0.5, 3));
		data.movePrimaryNode(2, new Point2D.Double(2.5, 4));
		assertEquals(new Point2D.Double(-0.5, 3), data.getPrimaryNodeByIndex(0));
		assertEquals(new Point2D.Double(2.5, 4), data.getPrimaryNodeByIndex(2));

		BezierControlNodeData two = new BezierControlNodeData();
		two.movePrimaryNode(0, new Point2D.Double(1.5, 2));
		// On the default two-node data the removal leaves the count at two; the asserted points
		// are (1, 1) and then the moved (1.5, 2).
		two.removePrimaryNode(0);
		assertEquals(2, two.getPrimaryControlNodeAmount());
		assertEquals(new Point2D.Double(1, 1), two.getPrimaryNodeByIndex(0));
		assertEquals(new Point2D.Double(1.5, 2), two.getPrimaryNodeByIndex(1));
	}

	@Test
	public void nodeChangesReportTheirIndexAndOnlyRealDeletes() {
		CubicSplineFunction spline = new CubicSplineFunction();
		spline.getWrappedControlNode().resetInitialControlNode(3);
		SimpleControlNodeData data = (SimpleControlNodeData) spline.getControlNodeData();
		List<ObservableControlNodeData.ChangeArgument> notices = new ArrayList<>();
		// Collects each change argument in the order it is sent.
		data.addObserver((observed, arg) -> notices.add(arg));
		data.changePrimaryNodeValue(2, 0.7);
		assertEquals(2, notices.get(0).getChangeNodeIndex());
		data.removePrimaryNode(1);
		// With two nodes left, the second removal changes nothing and sends no notice, so there
		// are two notices in all: one for the value change and one for the delete.
		data.removePrimaryNode(1);
		assertEquals(2, notices.size());
		assertEquals(2, data.getPrimaryControlNodeAmount());
	}
}
