/*
 * Scalar spline function of the BEZIER type. Each constructor installs a wrapped control node and
 * then creates a CubicSplineFuncPrintTool bound to this instance, so the print tool is made only
 * after the control node exists. refresh recomputes the output by creating a fresh result writer
 * on each call and running its write.
 */
package library.scalar_spline_function.bezier_and_cubic_func;

import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.ScalarSplineFuncResultWriter;
import library.scalar_spline_function.control_node.WrappedAngularControlNode;
import library.scalar_spline_function.control_node.WrappedControlNode;
import library.scalar_spline_function.control_node.WrappedDefaultControlNode;
import library.scalar_spline_function.control_node.WrappedSphereThetaControlNode;

public class BezierSplineFunction extends AbstractScalarSplineFunction {

    private CubicSplineFuncPrintTool print_tool ;
    
    public BezierSplineFunction() {
        // With no argument, the default projection's wrapped control node is used.
        setWrappedControlNode(  new WrappedDefaultControlNode( getSplineFunctionType() ) ) ;
        print_tool = new CubicSplineFuncPrintTool( this ) ;
    }
    
    public BezierSplineFunction( WrappedControlNode.CurveProjectionType projection_type ) {
        // DEFAULT, ANGULAR and SPHERE_THETA each select their matching wrapped control node class,
        // built with the type returned by getSplineFunctionType.
        switch (projection_type) {
            case DEFAULT :
                setWrappedControlNode( new WrappedDefaultControlNode( getSplineFunctionType() ) ) ;  break ;                        
            case ANGULAR :
                setWrappedControlNode( new WrappedAngularControlNode( getSplineFunctionType() )  ) ; break ; 
            case SPHERE_THETA :
                setWrappedControlNode( new WrappedSphereThetaControlNode( getSplineFunctionType() )  ) ; break ; 
        }
        print_tool = new CubicSplineFuncPrintTool( this ) ;
    }
    
    public BezierSplineFunction( WrappedControlNode wrap_control_node ) {
        // The caller-supplied wrapped node is installed as given, whatever spline type it was
        // built for.
        setWrappedControlNode( wrap_control_node ) ;
        print_tool = new CubicSplineFuncPrintTool( this ) ;
    }
    
    
    @Override
    public AbstractScalarSplineFunction.SplineType getSplineFunctionType() {
        return SplineType.BEZIER ;
    }

    @Override
    public void refresh() {
        ScalarSplineFuncResultWriter result_writer = createResultWriter() ;
        result_writer.excuteWrite() ;   
    }
    

    @Override
    public CubicSplineFuncPrintTool getPrintTool() {
        return print_tool ;
    }

    @Override
    public BezierSplineFunction duplicate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
