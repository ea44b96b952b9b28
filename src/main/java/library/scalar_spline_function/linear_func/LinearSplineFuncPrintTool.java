/*
 * Holds the print settings for one LinearSplineFunction: the target function passed in at
 * construction, an output style and an output body. Each setting is replaceable through its
 * setter. Both output methods throw UnsupportedOperationException, so the settings are stored but
 * no text is produced here.
 */
package library.scalar_spline_function.linear_func;

import library.scalar_spline_function.AbstractSplineFuncPrintTool;

public class LinearSplineFuncPrintTool extends AbstractSplineFuncPrintTool {

    private LinearSplineFunction spline ;
    private OutputStyle output_document_style;
    /**
     * This field can be set through setOutputBody, but this class has no getter for it.
     */
    private OutputBody output_body;

    /**
     * Constructs linear spline function print tool
     */
    public LinearSplineFuncPrintTool(LinearSplineFunction spline) {
        this.spline = spline;
        this.output_document_style = OutputStyle.POV_RAY_ARRAY;
        this.output_body = OutputBody.VECTOR;
    }
    
    @Override
    public LinearSplineFunction getTargetSplineFunc() {
        return spline;
    }

    @Override
    public void setOutputStyle(OutputStyle style) {
        output_document_style = style;
    }

    @Override
    public OutputStyle getOutputStyle() {
        return output_document_style;
    }

    @Override
    public void setOutputBody(OutputBody body) {
        output_body = body;
    }

    @Override
    public StringBuffer outputSplineNode() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public StringBuffer outputSplineResult() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
