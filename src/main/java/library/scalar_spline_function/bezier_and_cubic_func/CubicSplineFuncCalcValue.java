/*
 * Builds a smooth cubic curve through simple primary nodes by turning each gap between
 * neighbouring nodes into a cubic Bezier segment, which an internal BezierSplineFuncCalcValue then
 * evaluates. Slopes at the segment ends come from finite differences of neighbouring nodes, chosen
 * by the projection type, and these slopes fix the two inner control points. Outside traverse
 * mode, each calcValue call builds only the segment it needs. In traverse mode, a full Bezier
 * spline is built once when param is 0 and reused for later calls. setProjectionType with DEFAULT
 * or ANGULAR and inputControlNode must both run before any value is computed.
 */
package library.scalar_spline_function.bezier_and_cubic_func;

import java.awt.geom.Point2D;

import library.base.DoubleDataTools;
import library.scalar_spline_function.AbstractSplineFuncCalcValue;
import library.scalar_spline_function.control_node.BezierControlNodeData;
import library.scalar_spline_function.control_node.ControlNodeData;
import library.scalar_spline_function.control_node.SimpleControlNodeData;
import library.scalar_spline_function.control_node.WrappedControlNode;

/**
 * For Cubic spline function, draw from bezier calculator 
 * 
 * Simple node : only Major point (for calc value)  
 */
public class CubicSplineFuncCalcValue extends AbstractSplineFuncCalcValue {

    private boolean data_exist = false;
    private boolean traversing = false;
    private WrappedControlNode.CurveProjectionType projection_type;
    private SimpleControlNodeData ctrl_node_data;
    /**
     * One Bezier node data object is created in the constructor and refilled in place by
     * prepareBezierSpline, so every holder of it sees each rebuild.
     */
    private BezierControlNodeData trans_calc_bezier_spline ;
    private BezierControlNodeData.ControlNodeSegment trans_calc_bezier_seg ;
    /**
     * Private evaluator that carries out all the Bezier arithmetic for this class.
     */
    private BezierSplineFuncCalcValue bezier_calc = new BezierSplineFuncCalcValue();
    
    
    public CubicSplineFuncCalcValue() {
        trans_calc_bezier_spline =  new BezierControlNodeData() ;
    }
    
    @Override
    protected void inputControlNode(ControlNodeData ctrl_nodes) {
        
        // Only SimpleControlNodeData is accepted; other types raise ClassCastException.
        if (ctrl_nodes instanceof SimpleControlNodeData) {            
            ctrl_node_data =(SimpleControlNodeData)ctrl_nodes ;
            data_exist = true;
            traversing =false;
        } else
            throw new ClassCastException("CubicSplineFuncCalcValue: inputControlNode only accept SimpleControlNodeData" );
    }

    @Override
    protected void clearControlNode() {
        ctrl_node_data = null;
        data_exist = false;
    }

    @Override
    public boolean controlNodeDataExist() {
        return data_exist;
    }
    
    /**
     * This also leaves traverse mode, so later calcValue calls take the per-segment path until
     * startTraverseMode is called again.
     */
    public void setProjectionType( WrappedControlNode.CurveProjectionType projection_type ) {
        this.projection_type = projection_type ;
        traversing = false;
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
    public double convertParamToVariable(double param) {
        if (data_exist) {
            double variable_result;
            int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();

            // This is the same linear x mapping over primary nodes as the Bezier evaluator uses,
            // returning NaN outside 0 to node_amount-1.
            if (DoubleDataTools.isClosedBetween(param, 0, node_amount - 1)) {
                int ind = Math.min((int) param, node_amount - 2); // the last node closes the last segment
                double start_x = ctrl_node_data.getPrimaryNodeByIndex(ind).getX();  // assumed ind 0 ~ param_max-1 in simple ctrl point array
                double end_x = ctrl_node_data.getPrimaryNodeByIndex(ind + 1).getX();
                variable_result = start_x + (end_x - start_x) * (param - ind);
            } else
                variable_result = Double.NaN;            
            return variable_result;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public double convertVariableToParam(double variable) {        
        if (data_exist) {
            double param_result = 0D;
            int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();

            double start_x = ctrl_node_data.getPrimaryNodeByIndex(0).getX();
            double end_x = ctrl_node_data.getPrimaryNodeByIndex(node_amount - 1).getX();
            // Returns -1 outside the first-to-last x span; otherwise it returns the index plus
            // fraction of the first segment whose closed range holds the value.
            if (DoubleDataTools.isClosedBetween(variable, start_x, end_x)) {

                for (int i = 0; i < node_amount - 1; i++) {  // assumed increasing order param_max
                    start_x = ctrl_node_data.getPrimaryNodeByIndex(i).getX();
                    end_x = ctrl_node_data.getPrimaryNodeByIndex(i + 1).getX();
                    if (DoubleDataTools.isClosedBetween(variable, start_x, end_x)) {
                        double trun_param = (variable - start_x) / (end_x - start_x);
                        param_result = i + trun_param;
                        break;
                    }
                }
            } else
                param_result = -1D;
            return param_result;
        } else
            throw new NullPointerException("CubicSplineFuncCalcValue: no data");
    }

    @Override
    public double calcValue(double param) {
         if (data_exist) {
            double value_result;                        
            int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();            
                        
            // In traverse mode, the call at exactly param 0 builds every segment and loads them
            // into bezier_calc, later calls reuse them, and the call at node_amount-1 ends
            // bezier_calc's traverse mode. A pass that does not start at 0 evaluates whatever
            // spline bezier_calc last received.
            if ( traversing ) {
                if ( DoubleDataTools.preciseCompareTo(param, 0D) ) {
                    prepareBezierSpline() ;
                    bezier_calc.inputControlNode(trans_calc_bezier_spline);
                    bezier_calc.startTraverseMode() ;
                }
                value_result = bezier_calc.calcValue(param) ;
                if ( DoubleDataTools.preciseCompareTo(param, node_amount-1) ) 
                    bezier_calc.finishTraverseMode() ;
            } else {
                // With four nodes, param 2.7 selects segment 2 at local 0.7, and param 3.0 or more
                // returns the last node's y. A param below -1 truncates to a negative index and
                // raises IndexOutOfBoundsException. A param between -1 and 0 truncates to 0 and
                // then fails in the segment evaluator, because its local value is below 0.
                int seg_index = (int) param ;
                if ( DoubleDataTools.isClosedBetween( seg_index, 0, node_amount-2 ) ) {                
                    trans_calc_bezier_seg = createBezierSegment( seg_index ) ;  
                    value_result = bezier_calc.calcValue( trans_calc_bezier_seg, param - seg_index ) ;
                } else if ( (node_amount-1) <= seg_index)
                    value_result = ctrl_node_data.getPrimaryNodeByIndex(node_amount-1).getY()  ;
                    else throw new IndexOutOfBoundsException("CubicSplineFuncCalcValue: calcValue param not valid") ;
            }
            return value_result ;
            
        } else
            throw new NullPointerException();
    }
    
    private BezierControlNodeData.ControlNodeSegment createBezierSegment( int seg_index ) {
        
        int seg_amount = ctrl_node_data.getPrimaryControlNodeAmount()-1 ;
        Point2D.Double p1 = ctrl_node_data.getPrimaryNodeByIndex(seg_index) ;
        Point2D.Double p4 = ctrl_node_data.getPrimaryNodeByIndex(seg_index+1) ;

        // calculate x position point 2 & 3 
        double x2 = p1.getX()*2D/3D + p4.getX()*1D/3D ;
        double x3 = p1.getX()*1/3D + p4.getX()*2/3D ;

        double deri_1, deri_4 ;
        // Any other projection, including the unset null, raises UnsupportedOperationException
        // here.
        if ( projection_type == WrappedControlNode.CurveProjectionType.DEFAULT ) {
            double [] derivative =  calcDefaultDerivative(seg_index) ;  
            deri_1 = derivative[0] ;
            deri_4 = derivative[1] ;
        } else if ( projection_type == WrappedControlNode.CurveProjectionType.ANGULAR ) {
            double [] derivative =  calcAngularDerivative(seg_index) ; 
            deri_1 = derivative[0] ;
            deri_4 = derivative[1] ;
        } else throw new UnsupportedOperationException("CubicSplineFuncCalcValue: not supported projection type"+projection_type );
        
        // calculate y position point 2 & 3 
        double y2 = p1.getY() + deri_1 * (p4.getX()-p1.getX())/3D  ;
        double y3 = p4.getY() - deri_4 * (p4.getX()-p1.getX())/3D ;
        Point2D.Double p2 = new Point2D.Double( x2, y2 );
        Point2D.Double p3 = new Point2D.Double( x3, y3 );
        
        // The segment object comes from the shared Bezier node data, and all four of its points
        // are overwritten.
        BezierControlNodeData.ControlNodeSegment result = trans_calc_bezier_spline.getAControlNodeSegment() ;
        result.p_1_start = p1;
        result.p_2 = p2;
        result.p_3 = p3;
        result.p_4_end = p4;
        return result ;        
    }
    
    
    /**
     * Builds one segment per gap, node_amount-1 in all, and replaces every segment of
     * trans_calc_bezier_spline with them.
     */
    private void prepareBezierSpline() {
        int seg_amount = ctrl_node_data.getPrimaryControlNodeAmount()-1 ;
        BezierControlNodeData.ControlNodeSegment [] segs = new BezierControlNodeData.ControlNodeSegment[ seg_amount ];
        
        BezierControlNodeData.ControlNodeSegment seg ;       
        for ( int i=0; i < seg_amount ; i++) {
            seg = createBezierSegment(i);
            segs[i] = seg ;
        }
        trans_calc_bezier_spline.recreateAllSegs( segs );        
    }
    
    /**
     * The segments are rebuilt from the current nodes before returning. The returned object is the
     * same one that each later rebuild refills.
     */
    BezierControlNodeData takeTransferBezierNodeData() {
        prepareBezierSpline() ;
        return trans_calc_bezier_spline ;
    }
        
    
    /**
     * Returns the slope at the segment's start and at its end. Interior ends use the central
     * difference across their two neighbouring nodes. The first node uses the forward difference
     * to node 1, and the last node uses the backward difference from the node before it. Segment 0
     * reads node 2, so at least three nodes are needed. With nodes (0,0), (1,2) and (3,6), segment
     * 0 gets slopes 2 and 2. An index past the last segment raises IndexOutOfBoundsException.
     */
    private double[] calcDefaultDerivative( int seg_index ) {
        int seg_amount = ctrl_node_data.getPrimaryControlNodeAmount()-1 ;
        double deri_1, deri_4 ;
        if ( seg_index == 0) {
            deri_1 = (ctrl_node_data.getPrimaryNodeByIndex(seg_index+1).getY() - ctrl_node_data.getPrimaryNodeByIndex(seg_index).getY() ) /
                    (ctrl_node_data.getPrimaryNodeByIndex(seg_index+1).getX() - ctrl_node_data.getPrimaryNodeByIndex(seg_index).getX() ) ;
            deri_4 = (ctrl_node_data.getPrimaryNodeByIndex(seg_index+2).getY() - ctrl_node_data.getPrimaryNodeByIndex(seg_index).getY() ) /
                    (ctrl_node_data.getPrimaryNodeByIndex(seg_index+2).getX() - ctrl_node_data.getPrimaryNodeByIndex(seg_index).getX() ) ;
        } else if (seg_index < seg_amount-1) {                   
            deri_1 = (ctrl_node_data.getPrimaryNodeByIndex(seg_index+1).getY() - ctrl_node_data.getPrimaryNodeByIndex(seg_index-1).getY() ) /
                    (ctrl_node_data.getPrimaryNodeByIndex(seg_index+1).getX() - ctrl_node_data.getPrimaryNodeByIndex(seg_index-1).getX() ) ;
            deri_4 = (ctrl_node_data.getPrimaryNodeByIndex(seg_index+2).getY() - ctrl_node_data.getPrimaryNodeByIndex(seg_index).getY() ) /
                    (ctrl_node_data.getPrimaryNodeByIndex(seg_index+2).getX() - ctrl_node_data.getPrimaryNodeByIndex(seg_index).getX() ) ;
                } else if (seg_index == (seg_amount - 1) ) {
                    deri_1 = (ctrl_node_data.getPrimaryNodeByIndex(seg_index+1).getY() - ctrl_node_data.getPrimaryNodeByIndex(seg_index-1).getY() ) /
                    (ctrl_node_data.getPrimaryNodeByIndex(seg_index+1).getX() - ctrl_node_data.getPrimaryNodeByIndex(seg_index-1).getX() ) ;
                    deri_4 = (ctrl_node_data.getPrimaryNodeByIndex(seg_index+1).getY() - ctrl_node_data.getPrimaryNodeByIndex(seg_index).getY() ) /
                    (ctrl_node_data.getPrimaryNodeByIndex(seg_index+1).getX() - ctrl_node_data.getPrimaryNodeByIndex(seg_index).getX() ) ;
                } else 
                    throw new IndexOutOfBoundsException() ;
        return new double[] { deri_1,deri_4 } ;
    }
    
    /**
     * Interior ends use the same central differences as the default case. The curve's two ends
     * share one slope, taken from node seg_amount-1 to node 1 with 2π (one full turn) added to the
     * x gap. Segment 0's start and the last segment's end both use this value, so they are equal.
     * The last segment's start slope spans nodes seg_amount-2 to seg_amount.
     */
    private double[] calcAngularDerivative( int seg_index ) {
        int seg_amount = ctrl_node_data.getPrimaryControlNodeAmount()-1 ;
            double deri_1, deri_4 ;
            if ( seg_index == 0) {
                deri_1 = (ctrl_node_data.getPrimaryNodeByIndex(1).getY() - ctrl_node_data.getPrimaryNodeByIndex(seg_amount-1).getY() ) /
                        (ctrl_node_data.getPrimaryNodeByIndex(1).getX() - ctrl_node_data.getPrimaryNodeByIndex(seg_amount-1).getX() + Math.PI*2D ) ;
                deri_4 = (ctrl_node_data.getPrimaryNodeByIndex(2).getY() - ctrl_node_data.getPrimaryNodeByIndex(0).getY() ) /
                        (ctrl_node_data.getPrimaryNodeByIndex(2).getX() - ctrl_node_data.getPrimaryNodeByIndex(0).getX() ) ;
            } else if (seg_index < seg_amount-1) {                   
                deri_1 = (ctrl_node_data.getPrimaryNodeByIndex(seg_index+1).getY() - ctrl_node_data.getPrimaryNodeByIndex(seg_index-1).getY() ) /
                        (ctrl_node_data.getPrimaryNodeByIndex(seg_index+1).getX() - ctrl_node_data.getPrimaryNodeByIndex(seg_index-1).getX() ) ;
                deri_4 = (ctrl_node_data.getPrimaryNodeByIndex(seg_index+2).getY() - ctrl_node_data.getPrimaryNodeByIndex(seg_index).getY() ) /
                        (ctrl_node_data.getPrimaryNodeByIndex(seg_index+2).getX() - ctrl_node_data.getPrimaryNodeByIndex(seg_index).getX() ) ;                
            } else if (seg_index ==  (seg_amount-1) ) {
                deri_1 = (ctrl_node_data.getPrimaryNodeByIndex(seg_amount).getY() - ctrl_node_data.getPrimaryNodeByIndex(seg_amount-2).getY() ) /
                        (ctrl_node_data.getPrimaryNodeByIndex(seg_amount).getX() - ctrl_node_data.getPrimaryNodeByIndex(seg_amount-2).getX() ) ;
                deri_4 = (ctrl_node_data.getPrimaryNodeByIndex(1).getY() - ctrl_node_data.getPrimaryNodeByIndex(seg_amount-1).getY() ) /
                        (ctrl_node_data.getPrimaryNodeByIndex(1).getX() - ctrl_node_data.getPrimaryNodeByIndex(seg_amount-1).getX() + Math.PI*2D ) ;
            } else 
             throw new IndexOutOfBoundsException() ;
        return new double[] { deri_1,deri_4 } ;
    }

}
