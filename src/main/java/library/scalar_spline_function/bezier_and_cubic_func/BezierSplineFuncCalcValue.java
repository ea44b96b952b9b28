/*
 * Evaluates a scalar function made of cubic Bezier segments stored in a BezierControlNodeData, and
 * maps between a segment parameter and the x variable. A parameter p splits into a primary node
 * index, (int)p, and a local fraction. The x mapping interpolates linearly between consecutive
 * primary nodes, while y comes from the four control points of that segment. inputControlNode must
 * run before the conversion methods, which throw NullPointerException while no data is loaded, and
 * clearControlNode drops the data again.
 */
package library.scalar_spline_function.bezier_and_cubic_func;

import library.base.DoubleDataTools;
import library.scalar_spline_function.AbstractSplineFuncCalcValue;
import library.scalar_spline_function.control_node.BezierControlNodeData;
import library.scalar_spline_function.control_node.ControlNodeData;

public class BezierSplineFuncCalcValue extends AbstractSplineFuncCalcValue{

    private boolean data_exist = false;
    private boolean traversing = false;
    private BezierControlNodeData ctrl_node_data;

    
    @Override
    protected void inputControlNode( ControlNodeData ctrl_nodes ) {
        // Only Bezier node data is accepted; any other ControlNodeData type raises
        // ClassCastException and leaves the previously loaded data in place.
        if ( ctrl_nodes instanceof BezierControlNodeData ) {            
            ctrl_node_data = (BezierControlNodeData)ctrl_nodes;
            data_exist = true;
            traversing =false;
        } else
            throw new ClassCastException("BezierSplineFuncCalcValue: inputControlNode only accept BezierControlNodeData" );
    }

    @Override
    protected void clearControlNode() {
        ctrl_node_data = null;
        traversing = false;
        data_exist = false;
    }

    @Override
    public boolean controlNodeDataExist() {
        return data_exist ;
    }
    
    @Override
    public void startTraverseMode() {
        traversing = true;
    }
    
    @Override
    public void finishTraverseMode() {
        traversing = false;
    }

    @Override
    public double convertParamToVariable( double param ) {
        
        if ( data_exist ) {
            double variable_result;     
            int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();        
                
            // Parameters run over the closed range 0 to node_amount-1, and anything outside gives
            // NaN. With node x values 0, 10 and 30, param 1.5 gives ind 1 and 10 + 20*0.5 = 20,
            // while param 2.0 is clamped to ind 1 and gives 30.
            if ( DoubleDataTools.isClosedBetween( param, 0, node_amount-1 ) ) {
                int ind = Math.min( (int) param, node_amount - 2 ) ; // the last node closes the last segment           
                double start_x = ctrl_node_data.getPrimaryNodeByIndex( ind ).getX() ;  // assumed ind 0 ~ param_max-1 in ctrl point array
                double end_x =ctrl_node_data.getPrimaryNodeByIndex( ind+1 ).getX() ;
                variable_result = start_x + (end_x-start_x) * (param-ind) ; 
            } else
                variable_result = Double.NaN;       

            return variable_result ;
        } else 
            throw new NullPointerException() ;
    }

    @Override
    public double convertVariableToParam( double variable ) {
        if ( data_exist ) {
            double param_result = 0D ;
            
            int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();  

            double start_x = ctrl_node_data.getPrimaryNodeByIndex( 0 ).getX() ;
            double end_x =ctrl_node_data.getPrimaryNodeByIndex( node_amount-1 ).getX() ;
            // Values outside the first-to-last x span return -1 instead of a parameter. Inside it,
            // the first segment whose closed x range holds the value wins. With x values 0, 10 and
            // 30, the value 10 matches segment 0 and gives 1.0, and 20 gives 1 + 10/20 = 1.5.
            if ( DoubleDataTools.isClosedBetween( variable, start_x, end_x ) ) {

                for ( int i=0 ; i < node_amount-1 ; i++ ){  // assumed increasing order param_max
                    start_x = ctrl_node_data.getPrimaryNodeByIndex(i).getX() ;
                    end_x = ctrl_node_data.getPrimaryNodeByIndex(i+1).getX() ;
                    if ( DoubleDataTools.isClosedBetween( variable, start_x, end_x ) ) {
                        double trun_param = (variable-start_x)/(end_x-start_x) ;
                        param_result = i + trun_param ;
                        break;
                    }
                }
            } else 
                param_result = -1D ; 

            return param_result ;            
        } else 
            throw new NullPointerException() ;
    }

    @Override
    public double calcValue( double param ) {
        // Truncation splits param into a segment index and a local t, so 1.25 gives segment 1 with
        // t 0.25. When preciseCompareTo reports t as 0 or 1, the primary node y is returned
        // directly. Otherwise the cubic Bernstein form weights the segment's four y values by
        // (1-t)^3, 3(1-t)^2 t, 3(1-t)t^2 and t^3.
        int first_prim_index = (int)param ;
        double t = param - first_prim_index ;
        
        double result ;
        
        
        if ( DoubleDataTools.preciseCompareTo(t,0) ) 
            result = ctrl_node_data.getPrimaryNodeByIndex( first_prim_index).getY()  ;
        else if ( DoubleDataTools.preciseCompareTo(t,1D) ) 
                result = ctrl_node_data.getPrimaryNodeByIndex( first_prim_index+1 ).getY() ;
            else {
                BezierControlNodeData.ControlNodeSegment seg = ctrl_node_data.getSegmentClone(first_prim_index) ;
                result = ( seg.p_1_start.getY() *  Math.pow( (1D-t), 3D)  ) +
                            ( seg.p_2.getY() *3D*Math.pow( (1D-t), 2D)*t ) +
                            ( seg.p_3.getY() *3D*(1D-t)*Math.pow( t, 2D) ) + 
                            ( seg.p_4_end.getY() * Math.pow( t, 3D) ) ;
            }
        return result ;
    }

    
    /**
     * Evaluates one given segment with a local parameter that must lie in the closed range 0 to 1.
     * The two ends return the start and end y exactly, and any other value raises
     * IllegalArgumentException.
     */
    public double calcValue( BezierControlNodeData.ControlNodeSegment seg, double param ) {  
        
        double result ;
        if ( DoubleDataTools.preciseCompareTo(param,0) ) 
            result = seg.p_1_start.getY() ;
        else if ( DoubleDataTools.isOpenBetween(param, 0D,1D) ) 
            result = ( seg.p_1_start.getY() * Math.pow( (1D-param), 3D)  ) +
                     ( seg.p_2.getY()*3D * Math.pow( (1D-param), 2D)*param ) +
                     ( seg.p_3.getY() *3D* (1D-param) * Math.pow(param, 2D) ) + 
                     ( seg.p_4_end.getY() * Math.pow( param,3D ) ) ;
        else if ( DoubleDataTools.preciseCompareTo(param,1D) )
            result = seg.p_4_end.getY() ;
        else 
            throw new IllegalArgumentException("BezierSplineFuncCalcValue: param not 0 ~ 1" ) ;             
        return result ;
    }


}
