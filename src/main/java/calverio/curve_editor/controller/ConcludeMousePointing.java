/*
 * Answers hit-test questions for mouse positions given in screen pixels: which primary node of the
 * active spline is under the pointer, whether the pointer is on the active spline, and which
 * visible spline it is closest to. Model points are mapped to screen pixels with the viewer's
 * Cartesian or polar mapping tool, chosen by the viewer settings' mapping type. Distances are
 * measured in pixels against tolerances from the mouse edit settings. Curves are treated as
 * polylines through the sampled variable/value arrays of their function results, and the distance
 * to a curve is the smallest point-to-segment distance.
 */
package calverio.curve_editor.controller;

import calverio.coordinate_sys.ViewerCartesianMapping;
import calverio.coordinate_sys.ViewerPolarMapping;
import calverio.curve_editor.model.CurveEditorModel;
import calverio.curve_editor.model.SplineItem;
import calverio.curve_editor.settings.CurveEditorSettings;
import calverio.curve_editor.viewer.CurveEditorViewer;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import library.Vector3;
import library.base.DoubleDataTools;
import library.scalar_spline_function.ScalarSplineFunctionResult;
import library.scalar_spline_function.control_node.ControlNodeData;

public class ConcludeMousePointing extends AbstractConcludeFunction{
    
    public ConcludeMousePointing(CurveEditorModel model, CurveEditorViewer viewer, CurveEditorSettings setting){
        super(model, viewer, setting);
    }
    
    /**
     * 判断鼠标当前是否指向活动spline的控制节点. return -1: no pointing, else the index of the pointed node.
     * 
     * @param int_x
     * @param int_y
     * @return 
     */
    public int isMousePointingActiveSplineNode(int int_x, int int_y){
        // Returns -1 both when no spline is active (name "0") and when no node is within
        // tolerance.
        int result;
        if(this.model.getActiveSplineName().equals("0")) {
            result = -1;
        }else{
            ControlNodeData active_ctrl_p = this.model.getSplineItem(this.model.getActiveSplineName()).getSpline().getControlNodeData();
            result = this.judgmentPrimaryControlNodePointed(active_ctrl_p, int_x, int_y);
        }
        return result;
    }
    
    /**
     * 判断鼠标指向位置是否落在当前的活动曲线上
     * 
     * @param int_x, int_y
     * @return 
     */
    public boolean isMousePointingActiveSpline(int int_x, int int_y){
        boolean result;
        if(this.model.getActiveSplineName().equals("0")){
            result = false;
        }else{
            ScalarSplineFunctionResult active_spline_result = model.getSplineItem(this.model.getActiveSplineName()).getSpline().getFunctionResult();
            double dist_on_screen = this.minDistanceSplineToPointWithCurrentCoorSystem(active_spline_result, int_x, int_y);
            // The 1.001 factor lets a distance exactly equal to the tolerance count as a hit
            // despite floating-point rounding.
            result = dist_on_screen <= 1.001*this.setting.getMouseEditSplineSettings().getActiveCurvePressTolerance();
        }
        return result;
    }
    
    /**
     * 判断鼠标指向了哪一条spline，通过spline item name反映；否则返回"0"
     * 
     * 默认返回可见曲线中精度范围内最近的一条spline
     * 
     * @param int_x
     * @param int_y
     * @return 
     */
    public String mousePointingWhichSpline(int int_x, int int_y){
        // "0" is returned when no visible spline lies within the curve press tolerance.
        String result_name = "0";
        // Acceptance threshold; it is fixed and not narrowed as closer splines are found.
        double smallest_deviation = 1.001*this.setting.getMouseEditSplineSettings().getCurvePressTolerance();
        ArrayList<SplineItem> visible_spline_items = this.model.getVisibleSplineItemList();
        int spline_item_amount = visible_spline_items.size();
        if(spline_item_amount >= 1){
            SplineItem spline_item = visible_spline_items.get(0);
            double test_dist = this.minDistanceSplineToPointWithCurrentCoorSystem(spline_item.getSpline().getFunctionResult(), int_x, int_y),
                   min_dist = test_dist; 
            if(min_dist <= smallest_deviation) result_name = spline_item.getName();
            // A name is replaced only when a spline is strictly nearer than every spline seen
            // before it and also inside the threshold. For example, with a threshold of 5.005 and
            // distances 8, 3, 3, the second spline is chosen, and the third is ignored because a
            // tie does not replace.
            for(int i = 1; i < spline_item_amount; i++){
                spline_item = visible_spline_items.get(i);
                test_dist = this.minDistanceSplineToPointWithCurrentCoorSystem(spline_item.getSpline().getFunctionResult(), int_x, int_y);
                if(test_dist < min_dist) {
                    min_dist = test_dist; 
                    if(min_dist <= smallest_deviation) result_name = spline_item.getName();
                }
            }
        }
        return result_name;
    }
    
    /**
     * 判断鼠标当前按下位置的鼠标事件是否发生在画板范围，坐标使用屏幕坐标系
     * 
     * @param int_x
     * @param int_y
     * @return 
     */
    public boolean isMouseInPanel(int int_x,int int_y){
        // Strict bounds exclude the border pixels: with a width of 400, x=0 and x=400 are outside,
        // while x=1 and x=399 are inside.
        if(0<int_x && int_x<this.viewer.getWidth() && 0<int_y && int_y<this.viewer.getHeight()) return true; else return false;
    }
    
    /**
     * 判定按下位置哪一个ctrl_node被点中；返回点中的控制点索引，-1 表示没有
     * 
     * @param ctrl_p
     * @param int_x
     * @param int_y
     * @return 
     */
    private int judgmentPrimaryControlNodePointed(ControlNodeData ctrl_p, int int_x, int int_y){
        // Scans every primary node and keeps the nearest one within tolerance.
        int ctrl_p_amount = ctrl_p.getPrimaryControlNodeAmount();
        double smallest_deviation = 1.001*this.setting.getMouseEditSplineSettings().getNodePressTolerance();
        int touched_index = -1;
        for(int i = 0; i < ctrl_p_amount; i++){
            Point2D.Double node = ctrl_p.getPrimaryNodeByIndex(i);
            int[] node_on_screen = this.pointOnScreenWithCurrentCoordinateSystem(node.getX(), node.getY());
            double press_deviation = Math.sqrt(Math.pow((node_on_screen[0]-int_x), 2)+Math.pow((node_on_screen[1]-int_y), 2));
            // The first test demands the node tolerance itself. The second keeps the nearest node
            // so far, because smallest_deviation starts just above the tolerance and shrinks to
            // each accepted distance. With equal distances the lower index wins.
            if(press_deviation-this.setting.getMouseEditSplineSettings().getNodePressTolerance()<=0 && press_deviation < smallest_deviation) {touched_index = i; smallest_deviation = press_deviation;}
        }
        return touched_index;
    }
    
    /**
     * 返回当前坐标系内某点在屏幕上显示的 (整数)屏幕坐标 x, y
     * 
     * @param spline_var
     * @param spline_value
     * @return 
     */
    private int[] pointOnScreenWithCurrentCoordinateSystem(double spline_var, double spline_value){
        // Element 0 holds the screen x and element 1 the screen y. In polar mode the value is
        // passed before the variable, the same order the distance methods use.
        int[] result = new int[2];
        switch(this.setting.getViewerSettings().mapping_type){
            case RECTANGULAR:
                ViewerCartesianMapping rect_map = (ViewerCartesianMapping)this.viewer.getViewerMappingTool();
                result[0] = rect_map.xcoorToIntX(spline_var);
                result[1] = rect_map.ycoorToIntY(spline_value);
                break;
            case POLAR:
                ViewerPolarMapping polar_map = (ViewerPolarMapping)this.viewer.getViewerMappingTool();
                result[0] = polar_map.polarCoorToIntX(spline_value, spline_var);
                result[1] = polar_map.polarCoorToIntY(spline_value, spline_var);
                break;
            default :
                throw new UnsupportedOperationException("judgmentPrimaryControlNodePointed: not supported coor type");
        }
        return result;
    }
    
    /**
     * 此处计算误差会导致越大的曲率计算偏差越大
     * 
     * @param function
     * @param int_x
     * @param int_y
     * @return 
     */
    private double minDistanceSplineToPointWithCurrentCoorSystem(ScalarSplineFunctionResult function, int int_x, int int_y){
        // Dispatches on the same mapping type as the node test, so both agree on where the curve
        // appears on screen.
        double result;
        switch(this.setting.getViewerSettings().mapping_type){
            case RECTANGULAR:
                result = this.minCartesianDistanceSplineToPoint(function, int_x, int_y);
                break;
            case POLAR:
                result = this.minPolarDistanceSplineToPoint(function, int_x, int_y);
                break;
            default :
                throw new UnsupportedOperationException("judgmentPrimaryControlNodePointed: not supported coor type");
        }
        if(result<50){System.out.println("minDist:"); System.out.println(result);}
        return result;
    }
    
    private double minCartesianDistanceSplineToPoint(ScalarSplineFunctionResult function, int int_x, int int_y){
        Vector3 p_on_screen = Vector3.newByXYZ(int_x, int_y, 0);
        ViewerCartesianMapping rect_map = (ViewerCartesianMapping)this.viewer.getViewerMappingTool();
        double dist_to_seg = 0;
        double[][] array = function.getVarVsValueArray();
        int point_amount = array[0].length;
        Vector3 p1 = Vector3.zero(), p2 = Vector3.zero();
        // Starting "no hit" distance: the screen width of the sampled variable span plus the
        // screen height of the cached value range. It is returned unchanged when there are fewer
        // than two samples.
        double result_dist = rect_map.getXUnitLengthAtScreen()*Math.abs(array[0][point_amount-1]-array[0][0]);
        result_dist += rect_map.getYUnitLengthAtScreen()*Math.abs(function.getValueMaxCatch()-function.getValueMinCatch());
        // Each consecutive pair of samples forms one screen segment from p1 to p2.
        for(int i = 0; i<point_amount-1; i++){
            p1.setRectCoor(rect_map.xcoorToIntX(array[0][i]), rect_map.ycoorToIntY(array[1][i]), 0);
            p2.setRectCoor(rect_map.xcoorToIntX(array[0][i+1]), rect_map.ycoorToIntY(array[1][i+1]), 0);
            Vector3 seg_v = Vector3.sub(p2, p1), connect_v = Vector3.sub(p_on_screen, p1);
            String project_on;
            // A positive dot product of p1→p2 with p1→point means the projection lies past p1. The
            // segment vector is then reversed and tested against p2→point; a positive result there
            // means the projection also lies before p2, which is inside the segment.
            if(Vector3.dot(seg_v, connect_v)>0){
                seg_v.mul(-1); connect_v = Vector3.sub(p_on_screen, p2);
                if(Vector3.dot(seg_v, connect_v)>0) project_on = "p1_p2";
                else project_on = "p2";
            }else project_on = "p1";
            switch(project_on){
                case "p1_p2"://projection falls inside the segment
                    // Perpendicular distance = |cross| / |segment|. Reversing seg_v does not
                    // change the magnitude; for example, a segment of length 10 with a cross
                    // magnitude of 30 gives 3 pixels.
                    dist_to_seg = Vector3.cross(seg_v, connect_v).getR()/seg_v.getR();
                    break;
                case "p1"://projection falls before p1
                    dist_to_seg = Vector3.distance(p_on_screen, p1);//distance to p1
                    break;
                case "p2"://projection falls beyond p2
                    dist_to_seg = Vector3.distance(p_on_screen, p2);//distance to p2
            }
            // A point that lies on a segment is an exact hit, so no other segment can be nearer.
            if(dist_to_seg < DoubleDataTools.PRECISION_EPSILON) return 0;//exact hit
            if(dist_to_seg < result_dist) result_dist = dist_to_seg;
        }
        return result_dist;
    }
    
    private double minPolarDistanceSplineToPoint(ScalarSplineFunctionResult function, int int_x, int int_y){
        Vector3 p_on_screen = Vector3.newByXYZ(int_x, int_y, 0);
        ViewerPolarMapping polar_map = (ViewerPolarMapping)this.viewer.getViewerMappingTool();
        double dist_to_seg = 0;
        double[][] array = function.getVarVsValueArray();
        int point_amount = array[0].length;
        Vector3 p1 = Vector3.zero(), p2 = Vector3.zero();
        // Polar starting distance: unit length times 2π plus unit length times the cached value
        // range, derived the same way as the Cartesian start but from polar measures.
        double result_dist = polar_map.getUnitLengthAtScreen()*2*Math.PI;
        result_dist += polar_map.getUnitLengthAtScreen()*Math.abs(function.getValueMaxCatch()-function.getValueMinCatch());
        for(int i = 0; i<point_amount-1; i++){
            // Segment ends come from polar mapping, with the sample's value as the first argument
            // and its variable as the second. The projection and distance steps below match the
            // Cartesian method.
            p1.setRectCoor(polar_map.polarCoorToIntX(array[1][i], array[0][i]), polar_map.polarCoorToIntY(array[1][i], array[0][i]), 0);
            p2.setRectCoor(polar_map.polarCoorToIntX(array[1][i+1], array[0][i+1]), polar_map.polarCoorToIntY(array[1][i+1], array[0][i+1]), 0);
            Vector3 seg_v = Vector3.sub(p2, p1), connect_v = Vector3.sub(p_on_screen, p1);
            String project_on;
            if(Vector3.dot(seg_v, connect_v)>0){
                seg_v.mul(-1); connect_v = Vector3.sub(p_on_screen, p2);
                if(Vector3.dot(seg_v, connect_v)>0) project_on = "p1_p2";
                else project_on = "p2";
            }else project_on = "p1";
            switch(project_on){
                case "p1_p2"://projection falls inside the segment
                    dist_to_seg = Vector3.cross(seg_v, connect_v).getR()/seg_v.getR();
                    break;
                case "p1"://projection falls before p1
                    dist_to_seg = Vector3.distance(p_on_screen, p1);//distance to p1
                    break;
                case "p2"://projection falls beyond p2
                    dist_to_seg = Vector3.distance(p_on_screen, p2);//distance to p2
            }
            // A distance below the library epsilon counts as lying on the curve, so the scan stops
            // there.
            if(dist_to_seg < DoubleDataTools.PRECISION_EPSILON) return 0;//exact hit
            if(dist_to_seg < result_dist) result_dist = dist_to_seg;
        }
        return result_dist;
    }
    
}
