/*
 * Linear spline function that either picks its control-node wrapper from a requested projection or
 * takes a ready wrapper. Each constructor pairs the function with a LinearSplineFuncPrintTool
 * built on this same instance. refresh hands result computation to a writer supplied by the base
 * class. duplicate throws UnsupportedOperationException.
 */
package library.scalar_spline_function.linear_func;

import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.ScalarSplineFuncResultWriter;
import library.scalar_spline_function.control_node.WrappedAngularControlNode;
import library.scalar_spline_function.control_node.WrappedControlNode;
import library.scalar_spline_function.control_node.WrappedDefaultControlNode;
import library.scalar_spline_function.control_node.WrappedSphereThetaControlNode;

public class LinearSplineFunction extends AbstractScalarSplineFunction {

    private LinearSplineFuncPrintTool print_tool;

    public LinearSplineFunction() {
        // getSplineFunctionType is an override called during construction. It returns the LINEAR
        // constant without reading any field, so it gives the right type before this object's
        // fields are set.
        this.setWrappedControlNode(new WrappedDefaultControlNode(this.getSplineFunctionType()));
        print_tool = new LinearSplineFuncPrintTool(this);
    }

    public LinearSplineFunction(WrappedControlNode.CurveProjectionType projection_type) {
        // Each projection gets its matching wrapper class, all given the LINEAR type. The
        // SPHERE_THETA wrapper's constructor throws UnsupportedOperationException, so choosing it
        // ends this constructor with that exception.
        switch (projection_type) {
            case DEFAULT:
                this.setWrappedControlNode(new WrappedDefaultControlNode(this.getSplineFunctionType()));
                break;
            case ANGULAR:
                this.setWrappedControlNode(new WrappedAngularControlNode(this.getSplineFunctionType()));
                break;
            case SPHERE_THETA:
                this.setWrappedControlNode(new WrappedSphereThetaControlNode(this.getSplineFunctionType()));
                break;
        }
        print_tool = new LinearSplineFuncPrintTool(this);
    }
    
    public LinearSplineFunction(WrappedControlNode wrap_control_node) {
        this.setWrappedControlNode(wrap_control_node);
        print_tool = new LinearSplineFuncPrintTool(this);
    }
    
    @Override
    public SplineType getSplineFunctionType() {
        return SplineType.LINEAR;
    }

    @Override
    public void refresh() {
        // A new writer comes from createResultWriter on every refresh and is discarded once
        // excuteWrite has run.
        ScalarSplineFuncResultWriter result_writer =
                createResultWriter();
        result_writer.excuteWrite();
    }
    
    @Override
    public LinearSplineFuncPrintTool getPrintTool() {
        return print_tool;
    }
    
    @Override
    public LinearSplineFunction duplicate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
