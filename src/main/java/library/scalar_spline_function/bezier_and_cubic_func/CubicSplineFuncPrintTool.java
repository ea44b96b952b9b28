/*
 * Formats the control nodes of a Bezier or cubic scalar spline as text in POV-Ray array syntax.
 * The constructor binds the tool to one spline, defaults to POV_RAY_ARRAY style with VECTOR body,
 * and the setters can change both. outputSplineNode switches on the spline's type and node output
 * type and passes node data to a private helper. That helper builds a StringBuffer, choosing the
 * per-point converter from the current output body. outputSplineResult is not supported and
 * throws.
 */
package library.scalar_spline_function.bezier_and_cubic_func;

import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.AbstractSplineFuncPrintTool;
import library.scalar_spline_function.control_node.BezierControlNodeData;
import library.scalar_spline_function.control_node.SimpleControlNodeData;

/**
 * CubicSplineFuncPrintTool represent the class of inner data and info print tool
 * of CubicSplineFunc.
 * User can use CubicSplineFuncPrintTool to print the inner data and info of CubicSplineFunc.
 * CubicSplineFuncPrintTool supply the style of POV-RAY grammar for output users.
 */
public class CubicSplineFuncPrintTool extends AbstractSplineFuncPrintTool{
//==============member data
//=======tool data
//==========parent spline function
    private AbstractScalarSplineFunction spline;
//==========detailed type of spline node
    private AbstractScalarSplineFunction.SplineType output_node_type;
/*  the type of spline node data can be different with the type of spline function,
    e.g. the internal control nodes of cubic spline can be BEZIER type and be output
    as BEZIER splines.
 */
//=======output style & content
    private OutputStyle output_document_style;
    private OutputBody output_body;
    
//==============member function
//=======contruct function
    /** input a spline as its parent
     *  user can also input a duplication of existed spline
     */
    public CubicSplineFuncPrintTool(AbstractScalarSplineFunction spline) {
        // Only BEZIER and CUBIC splines are accepted; any other type throws
        // UnsupportedOperationException before any field is set.
        switch(spline.getSplineFunctionType()) {
            case BEZIER:
                this.spline = spline;
                this.output_node_type = AbstractScalarSplineFunction.SplineType.BEZIER;
                break;
            case CUBIC:
                this.spline = spline;
                // A cubic spline is also given BEZIER node type, so outputSplineNode prints it
                // through the Bezier segment data taken from its calc-value tool rather than as a
                // plain node list.
                this.output_node_type = AbstractScalarSplineFunction.SplineType.BEZIER;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // These defaults apply until setOutputStyle or setOutputBody is called.
        this.output_document_style = OutputStyle.POV_RAY_ARRAY;
        this.output_body = OutputBody.VECTOR;
    }

//=======rewrite super function
//==========base data
        @Override
    public AbstractScalarSplineFunction getTargetSplineFunc() {
        return this.spline;
    }

//==========setting funcion
        @Override
    public void setOutputStyle(OutputStyle style) {
        // A null style makes the switch in either output helper throw NullPointerException when
        // output is requested.
        this.output_document_style = style;
    }
        @Override
    public OutputStyle getOutputStyle() {
        return this.output_document_style;
    }
        @Override
    public void setOutputBody(OutputBody body) {
        // A null body matches none of the equality checks in the helpers, so output then throws
        // UnsupportedOperationException.
        this.output_body = body;
    }
    
//==========output node function
        @Override
    public StringBuffer outputSplineNode() {
        StringBuffer result;
        // The result depends on the spline's current type, read on each call, together with
        // output_node_type fixed by the constructor.
        switch(this.spline.getSplineFunctionType()) {
            case BEZIER:
                result = this.outputBezierSplineNode(
                ((BezierControlNodeData)this.spline.getControlNodeData()));
                break;
            case CUBIC:
                switch (this.output_node_type) {
                    case BEZIER:
                        // These casts need a CUBIC spline to be a CubicSplineFunction and its
                        // wrapped node's calc tool to be a CubicSplineFuncCalcValue; otherwise a
                        // ClassCastException is thrown.
                        CubicSplineFunction cubic_spline = ((CubicSplineFunction)(this.spline));
                        BezierControlNodeData transfer_bezier_data =
                                ((CubicSplineFuncCalcValue)(cubic_spline.getWrappedControlNode()).getCalcValueTool()).
                                takeTransferBezierNodeData();
                        // Both inner cases return directly, so result is assigned only on the
                        // BEZIER path.
                        return this.outputBezierSplineNode(transfer_bezier_data);
                    case CUBIC:
                        return this.outputCubicSplineNode(
                        ((SimpleControlNodeData)(this.spline.getControlNodeData())));
                    default:
                        throw new UnsupportedOperationException();
                }
            /* NOTE: BEZIER mode won't get the control node data from the wrapped bezier control node of
               CubicSplieneFunction, for the control node data of CubicSplieneFunction stored by SimpleControlNodeData.
            */
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }
    
    private StringBuffer outputBezierSplineNode(BezierControlNodeData node_data) {
        // The initial capacity of 10 is only a starting size; the buffer grows as text is
        // appended.
        StringBuffer result = new StringBuffer(10);
        switch (this.output_document_style) {
            case POV_RAY_ARRAY:
                // Each segment joins two consecutive primary nodes, so 5 primary nodes give 4
                // segments, each with four points. With a single node, no rows are written.
                int seg_amount = node_data.getPrimaryControlNodeAmount() - 1;
                
                // The header declares a two-dimensional array of seg_amount rows by four points,
                // matching the four items written per row.
                result.append("array[" + seg_amount + "][4] {");
                result.append(System.getProperty("line.separator"));
                
                for(int i = 0; i < seg_amount; i++) {
                    String item_0;
                    String item_1;
                    String item_2;
                    String item_3;
                    // The body selects the converter for every point of a segment. Each point
                    // access calls getSegmentClone(i) again, so one segment is fetched four times
                    // per row.
                    if (this.output_body == OutputBody.VAR) {
                        item_0 = convertNodeVariableToOutput(node_data.getSegmentClone(i).p_1_start);
                        item_1 = convertNodeVariableToOutput(node_data.getSegmentClone(i).p_2);
                        item_2 = convertNodeVariableToOutput(node_data.getSegmentClone(i).p_3);
                        item_3 = convertNodeVariableToOutput(node_data.getSegmentClone(i).p_4_end);
                    }
                    else if (this.output_body == OutputBody.VALUE) {
                        item_0 = convertNodeValueToOutput(node_data.getSegmentClone(i).p_1_start);
                        item_1 = convertNodeValueToOutput(node_data.getSegmentClone(i).p_2);
                        item_2 = convertNodeValueToOutput(node_data.getSegmentClone(i).p_3);
                        item_3 = convertNodeValueToOutput(node_data.getSegmentClone(i).p_4_end);
                    }
                    else if (this.output_body == OutputBody.VECTOR) {
                        item_0 = convertNodeToOutput(node_data.getSegmentClone(i).p_1_start);
                        item_1 = convertNodeToOutput(node_data.getSegmentClone(i).p_2);
                        item_2 = convertNodeToOutput(node_data.getSegmentClone(i).p_3);
                        item_3 = convertNodeToOutput(node_data.getSegmentClone(i).p_4_end);
                    }
                    else {
                        throw new UnsupportedOperationException();
                    }
                    // Every row, including the last, ends with a comma, followed by the platform
                    // line separator.
                    result.append("{ " + item_0 + ", " +
                            item_1 + ", " + item_2 + ", " + item_3 + " },");
                    result.append(System.getProperty("line.separator"));
                }
                // The closing brace goes on its own line, followed by a line separator, so
                // consecutive outputs stay on separate lines.
                result.append("}");
                result.append(System.getProperty("line.separator"));
                break;
            default:
                throw new UnsupportedOperationException();
        }
        
        return result;
    }
    
    private StringBuffer outputCubicSplineNode(SimpleControlNodeData node_data) {
        StringBuffer result = new StringBuffer(10);
        switch (this.output_document_style) {
            case POV_RAY_ARRAY:
                // One entry is written per primary node: 3 nodes give a header of array[3]
                // followed by three item lines.
                int p_amount = node_data.getPrimaryControlNodeAmount();
                
                result.append("array[" + p_amount + "] {");
                result.append(System.getProperty("line.separator"));
                
                for(int i = 0; i < p_amount; i++) {
                    String item_;
                    // The same three-way body choice as the Bezier helper is used here, but it is
                    // applied to single primary nodes rather than to segment points.
                    if (this.output_body == OutputBody.VAR) {
                        item_ = convertNodeVariableToOutput(
                                node_data.getPrimaryNodeByIndex(i));
                    }
                    else if (this.output_body == OutputBody.VALUE) {
                        item_ = convertNodeValueToOutput(
                                node_data.getPrimaryNodeByIndex(i));
                    }
                    else if (this.output_body == OutputBody.VECTOR) {
                        item_ = convertNodeToOutput(
                                node_data.getPrimaryNodeByIndex(i));
                    }
                    else {
                        throw new UnsupportedOperationException();
                    }
                    // Each node line ends with a trailing comma, the last one included.
                    result.append(item_ + ",");
                    result.append(System.getProperty("line.separator"));
                }
                result.append("}");
                result.append(System.getProperty("line.separator"));
                break;
            default:
                throw new UnsupportedOperationException();
        }
        
        return result;
    }
//==========output result function
        @Override
    public StringBuffer outputSplineResult() {
        // Printing computed spline results is not available here; every call throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
