/*
 * Evaluates a piecewise-linear spline over the primary nodes of a SimpleControlNodeData. It uses a
 * parameter whose integer part picks the segment and whose fraction is the position within it, so
 * the parameter runs from 0 to nodeCount - 1. inputControlNode must supply the nodes first; until
 * then, or after clearControlNode, conversion and evaluation throw NullPointerException.
 * convertParamToVariable maps a parameter to a node x coordinate, convertVariableToParam inverts
 * this by searching the segments, and calcValue interpolates the node y values.
 */
package library.scalar_spline_function.linear_func;

import library.base.DoubleDataTools;
import library.scalar_spline_function.AbstractSplineFuncCalcValue;
import library.scalar_spline_function.control_node.ControlNodeData;
import library.scalar_spline_function.control_node.SimpleControlNodeData;

public class LinearSplineFuncCalcValue extends AbstractSplineFuncCalcValue {

    private boolean data_exist = false, traversing = false;
    private SimpleControlNodeData ctrl_node_data;
    
    @Override
    protected void inputControlNode(ControlNodeData ctrl_nodes) {
        // Any other ControlNodeData subtype is rejected with ClassCastException, and the data and
        // flags already held stay unchanged.
        if(ctrl_nodes instanceof SimpleControlNodeData) {
            ctrl_node_data = (SimpleControlNodeData) ctrl_nodes;
            traversing = false;
            data_exist = true;
        } else {
            throw new ClassCastException("LinearSplineFuncCalcValue: inputControlNode only accept SimpleControlNodeData");
        }
    }

    @Override
    protected void clearControlNode() {
        ctrl_node_data = null;
        traversing = false;
        data_exist = false;
    }
    
    @Override
    public boolean controlNodeDataExist() {
        return data_exist;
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
        double var_result = Double.NaN;
        if(data_exist) {
            int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();
            // Outside [0, nodeCount - 1] the result stays NaN. Example: with 4 nodes at x 0, 2, 5
            // and 9, param 1.5 gives ind 1, so the result is 2 + (5 - 2) * 0.5 = 3.5.
            if(DoubleDataTools.isClosedBetween(param, 0.0, node_amount - 1)) {
                // The int cast truncates toward zero, which is floor here because param is at least 0.
                int ind = Math.min((int) param, node_amount - 2); // the last node closes the last segment
                double start_value = ctrl_node_data.getPrimaryNodeByIndex(ind).getX();
                double end_value = ctrl_node_data.getPrimaryNodeByIndex(ind + 1).getX();
                var_result = start_value + (end_value - start_value) * (param - ind);
            }
            return var_result;
        } else {
            throw new NullPointerException();
        }
    }
    
    @Override
    public double convertVariableToParam(double variable) {
        double param_result = 0.0;
        if(data_exist) {
            int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();
            double start_value = ctrl_node_data.getPrimaryNodeByIndex(0).getX();
            double end_value = ctrl_node_data.getPrimaryNodeByIndex(node_amount - 1).getX();
            // A variable outside the range from the first node x to the last node x returns -1.0
            // instead of a parameter.
            if(DoubleDataTools.isClosedBetween(variable, start_value, end_value)) {
                param_result = 0.0;
                // The first segment whose closed x range holds the variable wins, so an x shared
                // by two segments maps to the end of the lower one. Example: with x 0, 2, 5 and 9,
                // variable 3.5 skips segment 0 and gives 1 + (3.5 - 2) / 3 = 1.5, while variable 2
                // gives 0 + 1.0.
                for(int i = 0; i < node_amount - 1; i++) {
                    start_value = ctrl_node_data.getPrimaryNodeByIndex(i).getX();
                    end_value = ctrl_node_data.getPrimaryNodeByIndex(i + 1).getX();
                    if(DoubleDataTools.isClosedBetween(variable, start_value, end_value)) {
                        double trun_param = (variable - start_value) / (end_value - start_value);
                        param_result = i + trun_param;
                        break;
                    }
                }
            } else {
                param_result = -1.0; 
            }
            return param_result;
        } else {
            throw new NullPointerException();
        }
    }
    
    @Override
    public double calcValue(double param) {
        double value_result;
        if(data_exist) {
            int node_amount = ctrl_node_data.getPrimaryControlNodeAmount();
            if(DoubleDataTools.isClosedBetween(param, 0.0, node_amount - 1)) {
                // The int cast floors the parameter because it is at least 0. A whole-number
                // parameter, including nodeCount - 1, leaves a fraction of 0, so the first branch
                // reads node index itself and never reads past the last node.
                int index = (int) param;
                double trun_param = param - index;
                // A fraction matched to 0 returns node y directly, and a fraction matched to 1
                // returns the next node's y. Any other fraction blends the two: y values 1 and 4
                // at fraction 0.25 give 1 * 0.75 + 4 * 0.25 = 1.75.
                if(DoubleDataTools.preciseCompareTo(trun_param, 0)) {
                    value_result = ctrl_node_data.getPrimaryNodeByIndex(index).getY();
                    System.out.println("Linear calc value: get t = 0.0");
                } else if(DoubleDataTools.preciseCompareTo(trun_param, 1.0)) {
                    value_result = ctrl_node_data.getPrimaryNodeByIndex(index+1).getY();
                    System.out.println("Linear calc value: get t = 1.0");
                } else {
                    double value1 = ctrl_node_data.getPrimaryNodeByIndex(index).getY(),
                            value2 = ctrl_node_data.getPrimaryNodeByIndex(index+1).getY();
                    value_result = value1*(1-trun_param) + value2*trun_param;
                }
            } else {
                value_result = Double.NaN;
            }
            return value_result;
        } else {
            throw new NullPointerException();
        }
    }
}
