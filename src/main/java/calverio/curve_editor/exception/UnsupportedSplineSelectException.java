/*
 * Unchecked exception for a spline selection request that is not supported.
 */
package calverio.curve_editor.exception;

public class UnsupportedSplineSelectException extends UnsupportedOperationException{
    public UnsupportedSplineSelectException(){}

    public UnsupportedSplineSelectException(String message){
        super(message);
    }
}
