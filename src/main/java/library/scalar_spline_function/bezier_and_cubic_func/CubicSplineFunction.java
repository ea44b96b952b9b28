package library.scalar_spline_function.bezier_and_cubic_func;

import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.ScalarSplineFuncResultWriter;
import library.scalar_spline_function.control_node.WrappedAngularControlNode;
import library.scalar_spline_function.control_node.WrappedControlNode;
import library.scalar_spline_function.control_node.WrappedDefaultControlNode;
import library.scalar_spline_function.control_node.WrappedSphereThetaControlNode;

/**
 * CubicSplineFunction represent the class of cubic spline function unit 
 * which corresponding to a equal-constraint CubicSpline node.
 * (The first and the second node of a segment of CubicSpline called attraction node,
 * the third node called left node, and the fourth
 * node called right node in CubicSplineFunction.
 * (left node & right node are the left-handed reference node & the right-handed
 * reference node of the normal definition of bezier spline.)
 * Control of segment function data of cubic spline is equivalent,
 * i.e. the constraint of segment function is following:
 * left node or right node can't be set independently by a
 * segment, the position of them must satisfy vector-value-equation
 * right - attraction = attraction - left .
 * User also need to notice that, the segment function value of
 * cubic spline function doesn't reach the attraction node of the end node,
 * because definition of internal segment function of cubic spline 
 * doesn't contain the attraction node of the end node,
 * though user can also get the position of attraction node of the end node by interface.
 * 
 * CubicSpline is useful in the problem of smooth interpolation or smooth fitting.
 * User can input the value of each node of cubic spline function and
 * easily construct a smooth curve or surface.
 */
public class CubicSplineFunction extends AbstractScalarSplineFunction{
//==============member data
//=======tool data
    private CubicSplineFuncPrintTool print_tool;
//==============member function
//=======contruct function
    public CubicSplineFunction() {
        super();
        this.setWrappedControlNode(new WrappedDefaultControlNode(
                AbstractScalarSplineFunction.SplineType.CUBIC));
        // The print tool is created after the wrapped control node is set, and it holds this
        // instance, so it prints the spline's current data.
        this.print_tool = new CubicSplineFuncPrintTool(this);
    }
    public CubicSplineFunction(WrappedControlNode.CurveProjectionType projection_type) {
        super();
        switch (projection_type) {
            case DEFAULT:
                this.setWrappedControlNode(new WrappedDefaultControlNode(
                        AbstractScalarSplineFunction.SplineType.CUBIC));
                break;
            case ANGULAR:
                // Every projection type gets a wrapped node built for the CUBIC spline type.
                this.setWrappedControlNode(new WrappedAngularControlNode(
                        AbstractScalarSplineFunction.SplineType.CUBIC));
                break;
            case SPHERE_THETA:
                this.setWrappedControlNode(new WrappedSphereThetaControlNode(
                        AbstractScalarSplineFunction.SplineType.CUBIC));
                break;
        }
        this.print_tool = new CubicSplineFuncPrintTool(this);
    }
    public CubicSplineFunction(WrappedControlNode wrap_control_node) {
        super();
        // The given node is used as it is; its spline type is not checked against CUBIC here.
        this.setWrappedControlNode(wrap_control_node);
        this.print_tool = new CubicSplineFuncPrintTool(this);
    }

//=======rewrite function
    @Override
    public SplineType getSplineFunctionType() {
        // Always CUBIC, whatever the wrapped node holds; the print tool relies on this to choose
        // how to output the spline.
        return AbstractScalarSplineFunction.SplineType.CUBIC;
    }
        @Override
    public CubicSplineFunction duplicate() {
        // The copy gets its own wrapped node of the same projection type, with duplicated node
        // data, instead of sharing this spline's node.
        CubicSplineFunction result = new CubicSplineFunction(
                this.getWrappedControlNode().getProjectionType());
        result.getWrappedControlNode()
                .setControlNodeData(this.getControlNodeData().duplicate());
        result.getFunctionResult().setVariableResolution(this.getFunctionResult().getVarResolution());
        // Computed results are not copied; refresh rebuilds them from the duplicated node data
        // at the same variable resolution.
        result.refresh();
        return result;
    }
        @Override
    public void refresh() {
        // Each call builds a new writer and recomputes the results, so call this after changing
        // the control node data.
        ScalarSplineFuncResultWriter result_writer = this.createResultWriter();
        result_writer.excuteWrite();
    }
    
        @Override
    public CubicSplineFuncPrintTool getPrintTool() {
        return this.print_tool;
    }
}
