/*
 * Stores a piecewise cubic Bezier curve as a linked list of four-point segments. The primary nodes
 * are each segment's start plus the last segment's end, so there is one more node than segments.
 * Neighbouring segments keep separate Point2D copies of the node they share, so insert, move,
 * change-value and remove write both copies and rebuild the segments they touch as straight lines
 * with inner points at thirds. Lookups by x assume ascending x, and movePrimaryNode uses them to
 * choose between moving a node in place and inserting then removing it. Two inner helpers edit the
 * list or one segment directly: the swap tool without order checks, the writer only when x order
 * inside the segment is kept.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import library.base.DoubleDataTools;

/**
 * slices of bezier curve
 * assumption:
 * a point on curve with value y on x is a single valued function of variable 'x'
 * or a single valued function of parameter 's' where 's' is any non negative amount
 */
public class BezierControlNodeData extends ControlNodeData{

    /**
     * Removal proceeds only while there are more nodes than this, so the curve keeps at least two
     * nodes, that is one segment.
     */
    private int prim_node_min_amount = 2;
    /**
     * Segment i runs from primary node i to node i+1. Neighbours hold separate objects with equal
     * coordinates for the node they share, so any edit of a node must update both.
     */
    private LinkedList<ControlNodeSegment> control_segs;
    /**
     * The single swap tool of this object, created in the constructor and handed out by
     * editTool().
     */
    private BezierNodeBaseSwapTool node_swap_tool;
    private CtrlNodeSegsWriter seg_writer;
    //if true: insert, move and remove of primary nodes are not supported
    private boolean keep_smooth_insert = false;
    
    /**
     * Starts with one straight segment from (0, 1) to (1, 1). That gives the two nodes
     * removePrimaryNode keeps, and the non-empty list that insert and the lookups by x rely on.
     */
    public BezierControlNodeData(){
        control_segs = new LinkedList<ControlNodeSegment>();
        node_swap_tool = new BezierNodeBaseSwapTool(this);
        seg_writer = new CtrlNodeSegsWriter();
        control_segs.add(
                produceLinearSegmentDataByPoint(
                        new Point2D.Double(0, 1), new Point2D.Double(1, 1)
                )
        );
    }
    
    @Override
    public ControlNodeData duplicate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean inspectAscendingOrder() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns a segment whose four points are all null. ControlNodeSegment is an inner class, so
     * outside code needs this instance to make one.
     */
    public ControlNodeSegment getAControlNodeSegment(){
        return new ControlNodeSegment();
    }
    
    protected  BezierNodeBaseSwapTool editTool(){
        return node_swap_tool;
    }

    /**
     * Finds the index the new node will take by scanning node x values in ascending order, then
     * prepends, appends or splits straight segments. With nodes at x = 0, 1, 2: x = 1.5 scans to
     * index 2 and splits segment 1 into [1, 1.5] and [1.5, 2]. x = 3 passes the last end and is
     * appended as node 3, and x = -1 becomes node 0. Needs at least one segment, since it.next()
     * and getLast() throw on an empty list.
     */
    @Override
    public void insertPrimaryNodeInto(Point2D.Double point) {
        //constraint: point.getX() should valid (in-move action and modify-action has it's range)
    	// that is, cannot insert node into outside the valid range, but need to keep point distance bias to the control seg border
        double new_var = point.getX();
        double new_value = point.getY();
        // Counted before the insert, so interior indexes are 1 .. node_amount-1 and an append
        // takes node_amount.
        int node_amount = control_segs.size() + 1;
        Iterator<ControlNodeSegment> it = control_segs.iterator();
        Point2D.Double traverse_point = it.next().p_1_start;
        int prm_node_insert_ind;
        if(new_var < traverse_point.getX()){
            prm_node_insert_ind = 0;
        }else{
            prm_node_insert_ind = 1;
            // Counts nodes 1 .. n-2 lying strictly left of x. An x equal to a node stops the scan
            // there, so the point goes into the segment that ends at that node.
            while(it.hasNext()){
                traverse_point = it.next().p_1_start;
                if(new_var > traverse_point.getX()){
                    prm_node_insert_ind++;
                }else{
                    break;
                }
            }
            //beyond the last end node: append at the tail
            if(new_var > control_segs.getLast().p_4_end.getX()){
                prm_node_insert_ind = node_amount;
            }
        }
        
        if(keep_smooth_insert){
            throw new UnsupportedOperationException("Not supported yet.");
        }else{
            // Fresh copies are needed because produceLinearSegmentDataByPoint keeps the objects it
            // is given. Copying stops the new segments from sharing a Point2D with the caller's
            // point or with each other.
            Point2D.Double temp_p1 = new Point2D.Double();
            Point2D.Double temp_p2 = new Point2D.Double();
            Point2D.Double temp_p3 = new Point2D.Double();
            Point2D.Double temp_p4 = new Point2D.Double();
            
            // The branches follow the new index: 0 prepends, 1 .. node_amount-1 splits the segment
            // holding x, node_amount appends.
            if(DoubleDataTools.isClosedBetween(prm_node_insert_ind, 0, 0)){
                temp_p1.setLocation(point);
                // The new first segment ends on a copy of the old node 0, leaving the original
                // object to the old first segment.
                temp_p2.setLocation(control_segs.getFirst().p_1_start);
                ControlNodeSegment add_seg = produceLinearSegmentDataByPoint(temp_p1, temp_p2);
                control_segs.addFirst(add_seg);
            }else if(DoubleDataTools.isClosedBetween(prm_node_insert_ind, 1, node_amount - 1)){
                // Segment ind-1 spans the new x. It is replaced by one half from its start to the
                // point and one from the point to its end.
                temp_p1.setLocation(control_segs.get(prm_node_insert_ind - 1).p_1_start);
                temp_p2.setLocation(point);
                ControlNodeSegment add_first_seg = produceLinearSegmentDataByPoint(temp_p1, temp_p2);
                temp_p3.setLocation(point);
                temp_p4.setLocation(control_segs.get(prm_node_insert_ind - 1).p_4_end);
                ControlNodeSegment add_second_seg = produceLinearSegmentDataByPoint(temp_p3, temp_p4);
                // add() shifts the old segment to index ind, where set() then replaces it with the
                // second half. Swapping these two calls would overwrite the following segment
                // instead.
                control_segs.add(prm_node_insert_ind - 1, add_first_seg);
                control_segs.set(prm_node_insert_ind, add_second_seg);
            }else if(DoubleDataTools.isClosedBetween(prm_node_insert_ind, node_amount, node_amount)){
                // Appends a segment from a copy of the last end node to the new point.
                temp_p1.setLocation(control_segs.getLast().p_4_end);
                temp_p2.setLocation(point);
                ControlNodeSegment add_seg = produceLinearSegmentDataByPoint(temp_p1, temp_p2);
                control_segs.addLast(add_seg);
            }else{
                throw new IndexOutOfBoundsException();
            }
        }
    }

    /**
     * If the new x stays between the node's neighbours, the node moves in place and both adjacent
     * segments are rebuilt as straight lines. Otherwise it is removed and reinserted at its new x.
     * With nodes at x = 0, 1, 2, moving node 1 to x = 1.4 gives lead index 2, stepped back to 1,
     * so it moves in place. Moving it to x = 2.5 gives 3, stepped back to 2, so it is reinserted
     * after node 2. The in-place path rebuilds segments new_ind - 1 and new_ind where they exist;
     * the first node has no segment before it and the last none after it. A reorder inserts
     * before it removes, so at least one segment is kept.
     */
    @Override
    public void movePrimaryNode(int prm_ind, Point2D.Double new_position) {
        
        if(keep_smooth_insert){
            throw new UnsupportedOperationException("Not supported yet.");
        }else{
            double new_var = new_position.getX();
            double new_value = new_position.getY();

            //spline function basic constraint: node insertion keep cyclic ascending order 
            //thePrimaryIndexJustBeneathVariable(new_var) return the closed <= var node ind, which less than var and using series checking
            int new_ind = thePrimaryIndexJustLeadVariable(new_var);
            // old_var is the node's x before the move. It decides both the step-back below and
            // which index the reorder branch removes.
            Point2D.Double old_position = getPrimaryNodeByIndex(prm_ind);
            double old_var = old_position.getX();
            double old_value = old_position.getY();
            // Counted before any change, so the last node is prm_node_amount - 1 here.
            int prm_node_amount = control_segs.size() + 1;

            //if new var >= old var then the lead index counts the node itself, so step back by one
           if(!(new_var < old_var)){
                new_ind --;
            }

            //node' movement has boundary but node' insertion not
            if(new_ind == prm_ind){ 
                //index: (0, 1, 2, 3, ...)
                //so the last valid segment index is: node_amount - 2 
                // Each neighbour gets its own new Point2D for the node. The rebuild below then
                // puts both segments' local points back at thirds, discarding any shaping.
                if(new_ind > 0){
                    // Segment new_ind-1 ends at this node. Its end object is replaced, then the
                    // segment is rebuilt straight from its unchanged start.
                    ControlNodeSegment new_ind_seg1 = control_segs.get(new_ind - 1);
                    new_ind_seg1.p_4_end = new Point2D.Double(new_var, new_value);
                    control_segs.set(new_ind - 1, produceLinearSegmentDataByIndex(new_ind - 1));
                }
                // The last node has no segment after it. For every other node, segment new_ind
                // starts at it and is rebuilt the same way.
                if(new_ind < prm_node_amount - 1){
                    ControlNodeSegment new_ind_seg2 = control_segs.get(new_ind);
                    new_ind_seg2.p_1_start = new Point2D.Double(new_var, new_value);
                    control_segs.set(new_ind, produceLinearSegmentDataByIndex(new_ind));
                }
            }else{        
                //control node in on the wrong position (order); a node inserted left of it shifts it right by one
                insertPrimaryNodeInto(new_position);
                // Nodes at 0, 1, 2 with node 1 moved to -1: the insert creates a new node 0 and
                // the old node moves to index 2, which is then removed. An end node moved outward
                // never reaches this branch; node 2 moved to 5 gets lead 3, stepped back to 2, and
                // moves in place.
                removePrimaryNode(new_var < old_var ? prm_ind + 1 : prm_ind);
            }
            // Writes a trace line and a blank line to standard output on every move that is
            // handled.
            System.out.println("BezierControlNode: move");
            System.out.println();
        }
    }

    //also know as move locals
    public void moveFrontLocalPoint(int seg_ind, Point2D.Double new_position){        
        // Moves p_2 of segment seg_ind in place, clamping only x into (p_1.x, p_3.x) narrowed by
        // PRECISION_EPSILON on each side; y is taken as given. The lower bound is applied first,
        // so if the bounds cross, the upper one wins.
        ControlNodeSegment seg = control_segs.get(seg_ind);
        double min_extent = seg.p_1_start.getX() + DoubleDataTools.PRECISION_EPSILON;
        double max_extent = seg.p_3.getX() - DoubleDataTools.PRECISION_EPSILON;
        double new_var = new_position.getX();
        if(new_var < min_extent){
            new_var = min_extent;
        }
        if(new_var > max_extent){
            new_var = max_extent;
        }
        // setLocation changes the existing object, so any reference from
        // getFrontLocalPointBySegIndex sees the move.
        seg.p_2.setLocation(new_var, new_position.getY());        
    }
    public void moveRearLocalPoint(int seg_ind, Point2D.Double new_position){
        // Same clamping for p_3, between p_2.x and p_4_end.x.
        ControlNodeSegment seg = control_segs.get(seg_ind);
        double min_extent = seg.p_2.getX() + DoubleDataTools.PRECISION_EPSILON;
        double max_extent = seg.p_4_end.getX() - DoubleDataTools.PRECISION_EPSILON;
        double new_var = new_position.getX();
        if(new_var < min_extent){
            new_var = min_extent;
        }
        if(new_var > max_extent){
            new_var = max_extent;
        }
        seg.p_3.setLocation(new_var, new_position.getY());
    }

    /**
     * Writes the new y into every copy of the node: the end of segment prm_ind-1 and the start of
     * segment prm_ind. With three nodes, index 1 writes segments 0 and 1, index 2 only segment 1's
     * end, and index 3 throws. x and the inner points p_2, p_3 are left alone, so a straight
     * segment is no longer straight afterwards.
     */
    @Override
    public void changePrimaryNodeValue(int prm_ind, double new_value) {
        int prm_node_amount = control_segs.size() + 1;
        if(prm_ind < 0){
            throw new IndexOutOfBoundsException();
        }
        if(prm_ind == 0){ //the first nodes has segment only one, which is itself
            control_segs.get(prm_ind).p_1_start.y = new_value;
        }else if(prm_ind < prm_node_amount - 1){
            control_segs.get(prm_ind - 1).p_4_end.y = new_value;
            control_segs.get(prm_ind).p_1_start.y = new_value;
        }else if(prm_ind == prm_node_amount - 1){
            control_segs.get(prm_ind - 1).p_4_end.y = new_value;
        }else{
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Removing node 0 or the last node drops the end segment. An interior node merges its two
     * segments into one straight segment. Any other index changes nothing, and so does a removal
     * that would leave fewer than prim_node_min_amount nodes.
     */
    @Override
    public void removePrimaryNode(int prm_ind) {
    
        if(keep_smooth_insert){
            throw new UnsupportedOperationException("Not supported yet.");
        }else if(control_segs.size() + 1 > prim_node_min_amount){

            // With nodes 0, 1, 2: index 0 drops segment 0, index 2 drops segment 1, and index 1
            // replaces both with one segment from node 0 to node 2.
            if(DoubleDataTools.isClosedBetween(prm_ind, 0, 0)){
                control_segs.removeFirst();
            }else if(DoubleDataTools.isClosedBetween(prm_ind, 1, control_segs.size() - 1)){
                // Reuses the outer objects of the two merged segments. They belonged only to those
                // segments, so the new segment shares nothing with its neighbours.
                Point2D.Double start_p = control_segs.get(prm_ind - 1).p_1_start;
                Point2D.Double end_p = control_segs.get(prm_ind).p_4_end;
                // Removing segment prm_ind first leaves segment prm_ind-1 at its index for set()
                // to replace.
                control_segs.remove(prm_ind);
                ControlNodeSegment renew_seg = produceLinearSegmentDataByPoint(start_p, end_p);
                control_segs.set(prm_ind - 1, renew_seg);
            }else if(DoubleDataTools.isClosedBetween(prm_ind, control_segs.size(), control_segs.size())){
                //the last node denote to segs.last.p4_end. for prm_ind == segs.size()
                control_segs.removeLast();
            }
        }
    }
    
    /**
     * replaces all segments with the given ones
     * @param segs
     */
    public void recreateAllSegs(ControlNodeSegment[] segs){
        // Takes the segments as they are, without checking x order or that neighbouring ends and
        // starts match. An empty array leaves no segments, after which insertPrimaryNodeInto and
        // the lookups by x throw.
        control_segs.clear();
        for(ControlNodeSegment seg : segs){
            control_segs.add(seg);
        }
    }
    
    /**
     * Scales x of all four points of every segment about x = 0. Segments built by this class keep
     * separate copies of a shared node, so each node is scaled once. A negative factor reverses
     * the order the lookups assume: nodes at 0, 1, 2 with factor -1 end at 0, -1, -2.
     */
    @Override
    public void allNodesVariableMultiplyBy(double factor) {
        Iterator<ControlNodeSegment> it_seg = control_segs.iterator();
        ControlNodeSegment traverse_seg;
        Point2D.Double point_temp;
        double old_var;
        while(it_seg.hasNext()){
            traverse_seg = it_seg.next();
            point_temp = traverse_seg.p_1_start;
            old_var = point_temp.getX();
            point_temp.x = old_var * factor;
            point_temp = traverse_seg.p_2;
            old_var = point_temp.getX();
            point_temp.x = old_var * factor;
            point_temp = traverse_seg.p_3;
            old_var = point_temp.getX();
            point_temp.x = old_var * factor;
            point_temp = traverse_seg.p_4_end;
            old_var = point_temp.getX();
            point_temp.x = old_var * factor;
        }
    }
    /**
     * Shifts x of every point by add_num, keeping the x order; y is untouched.
     */
    @Override
    public void allNodesVariableAdd(double add_num) {
        Iterator<ControlNodeSegment> it_seg = control_segs.iterator();
        ControlNodeSegment traverse_seg;
        Point2D.Double point_temp;
        double old_var;
        while(it_seg.hasNext()){
            traverse_seg = it_seg.next();
            point_temp = traverse_seg.p_1_start;
            old_var = point_temp.getX();
            point_temp.x = old_var + add_num;
            point_temp = traverse_seg.p_2;
            old_var = point_temp.getX();
            point_temp.x = old_var + add_num;
            point_temp = traverse_seg.p_3;
            old_var = point_temp.getX();
            point_temp.x = old_var + add_num;
            point_temp = traverse_seg.p_4_end;
            old_var = point_temp.getX();
            point_temp.x = old_var + add_num;
        }
    }
    /**
     * Scales y of every point about y = 0. x is untouched, so node positions along x stay put.
     */
    @Override
    public void allNodesValueMultiplyBy(double factor) {
        Iterator<ControlNodeSegment> it_seg = control_segs.iterator();
        ControlNodeSegment traverse_seg;
        Point2D.Double point_temp;
        double value;
        while(it_seg.hasNext()){
            traverse_seg = it_seg.next();
            point_temp = traverse_seg.p_1_start;
            value = point_temp.getY();
            point_temp.y = value * factor;
            point_temp = traverse_seg.p_2;
            value = point_temp.getY();
            point_temp.y = value * factor;
            point_temp = traverse_seg.p_3;
            value = point_temp.getY();
            point_temp.y = value * factor;
            point_temp = traverse_seg.p_4_end;
            value = point_temp.getY();
            point_temp.y = value * factor;
        }
    }
    
    /**
     * Shifts y of every point by add_num; x is untouched.
     */
    @Override
    public void allNodesValueAdd(double add_num) {
        Iterator<ControlNodeSegment> it_seg = control_segs.iterator();
        ControlNodeSegment traverse_seg;
        Point2D.Double point_temp;
        double value;
        while(it_seg.hasNext()){
            traverse_seg = it_seg.next();
            point_temp = traverse_seg.p_1_start;
            value = point_temp.getY();
            point_temp.y = value + add_num;
            point_temp = traverse_seg.p_2;
            value = point_temp.getY();
            point_temp.y = value + add_num;
            point_temp = traverse_seg.p_3;
            value = point_temp.getY();
            point_temp.y = value + add_num;
            point_temp = traverse_seg.p_4_end;
            value = point_temp.getY();
            point_temp.y = value + add_num;
        }
    }
 
    
    /**
     * Returns the index of the rightmost node with x <= var, or -1 when var is left of node 0. It
     * finds the first segment whose start is right of var and steps back one. With nodes 0, 1, 2:
     * var 0.5 stops at segment 1 and gives 0, var 1.4 finds no such start and gives 1, var 2 or
     * more gives 2, var -1 gives -1. Assumes ascending x.
     */
    @Override
    public int thePrimaryIndexJustBeneathVariable(double var) {
        int result_ind = -1;
        Iterator<ControlNodeSegment> it = control_segs.iterator();
        int seg_i = 0;
        while(it.hasNext()){
            ControlNodeSegment traverse_seg = it.next();
            if(var < traverse_seg.p_1_start.getX()){
                result_ind = seg_i; //the first on the right is the primary node on the left
                break;
            }
            seg_i++;
        }
        if(result_ind == -1){
            //if var >= last seg.p4.getX() => var should locate to the right closed extent 
            if(var < control_segs.getLast().p_4_end.getX()){
                // var is in the last segment, at or past its start but before its end.
                result_ind = control_segs.size() - 1;
            }else{
                // var is at or past the last node.
                result_ind = control_segs.size();
            }
        }else{
            result_ind--;
        }
        return result_ind;
    }
    /**
     * The cast truncates toward zero, so 2.7 gives 2 and -0.5 gives 0. Values from i up to i+1 map
     * to node i, and the result is not checked against the node count.
     */
    @Override
    public int thePrimaryIndexJustBeneathParameter(double param) {
        //note: check variable ascending order, must keep ascending of var then param is meaningful to be presented
        return (int)param;
    }
    
    
    /**
     * With zero segments, as after clearAllNodes, this still reports 1.
     */
    @Override
    public int getPrimaryControlNodeAmount() {
        return control_segs.size() + 1;
    }

    /**
     * Returns the stored object, not a copy. Changing it moves only this copy of the node, not the
     * neighbour segment's copy.
     */
    @Override
    public Point2D.Double getPrimaryNodeByIndex(int prm_ind) {
        //note feature: prm_var should be ascending
        int seg_amount = control_segs.size();
        if(prm_ind < 0){
            throw new IndexOutOfBoundsException("< 0");
        }else if(prm_ind < seg_amount){
            return control_segs.get(prm_ind).p_1_start;
        }else if(prm_ind == seg_amount){
            return control_segs.get(seg_amount - 1).p_4_end;
        }else{
            throw new IndexOutOfBoundsException("> seg_amount");
        }
    }
    @Override
    public Point2D.Double getPrimaryNodeByVariable(double var) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns the stored p_2; writing through it skips the clamping of moveFrontLocalPoint.
     */
    public Point2D.Double getFrontLocalPointBySegIndex(int seg_ind){
        return control_segs.get(seg_ind).p_2;
    }
    public Point2D.Double getRearLocalPointBySegIndex(int seg_ind){
        return control_segs.get(seg_ind).p_3;
    }
    
    /**
     * Stores seg as given; its ends are not matched to the neighbouring segments.
     */
    void overwriteSegmentWithoutCorrectPrimaryPoints(int seg_index, ControlNodeSegment seg){
        control_segs.set(seg_index, seg);
    }
    ControlNodeSegment getSegment(int seg_index){
        return control_segs.get(seg_index);
    }
    /**
     * The clone is a new segment holding the same four Point2D objects, so moving a point through
     * it moves the stored one too.
     */
    public ControlNodeSegment getSegmentClone(int seg_index){
        return control_segs.get(seg_index).duplicate();
    }
    /**
     * Builds a straight version of segment seg_ind without storing it. The result keeps the
     * segment's own start and end objects and places p_2 and p_3 at one and two thirds of the way.
     * From (0, 0) to (3, 6) that gives p_2 = (1, 2) and p_3 = (2, 4), so the cubic Bezier traces
     * the line at constant speed. Throws for an index outside 0 .. size-1.
     */
    ControlNodeSegment produceLinearSegmentDataByIndex(int seg_ind){
        int seg_amount = control_segs.size();
        ControlNodeSegment result = new ControlNodeSegment();
        if(DoubleDataTools.isClosedBetween(seg_ind, 0, seg_amount - 1)){
            Point2D.Double start_point = control_segs.get(seg_ind).p_1_start;
            Point2D.Double end_point = control_segs.get(seg_ind).p_4_end;
            result.p_1_start = start_point;
            result.p_2 = new Point2D.Double(
                    start_point.getX() * 2D/3D + end_point.getX() * 1D/3D, 
                    start_point.getY() * 2D/3D + end_point.getY() * 1D/3D
            );
            result.p_3 = new Point2D.Double(
                    start_point.getX() * 1D/3D + end_point.getX() * 2D/3D,
                    start_point.getY() * 1D/3D + end_point.getY() * 2D/3D
            );
            result.p_4_end = end_point;
        }else{
            throw new IndexOutOfBoundsException();
        }
        return result;
    }
    /**
     * Same straight segment built from two given points. The result holds the passed objects
     * themselves as start and end, so callers pass copies when they must not be shared.
     */
    ControlNodeSegment produceLinearSegmentDataByPoint(Point2D.Double start_prm_p, Point2D.Double end_prm_p){
            ControlNodeSegment result = new ControlNodeSegment();
            result.p_1_start = start_prm_p;
            result.p_2 = new Point2D.Double(
                    start_prm_p.getX() * 2D/3D + end_prm_p.getX() * 1D/3D, 
                    start_prm_p.getY() * 2D/3D + end_prm_p.getY() * 1D/3D
            );
            result.p_3 = new Point2D.Double(
                    start_prm_p.getX() * 1D/3D + end_prm_p.getX() * 2D/3D,
                    start_prm_p.getY() * 1D/3D + end_prm_p.getY() * 2D/3D
            );
            result.p_4_end = end_prm_p;
        return result;
    }
    //used to change the curve shape
    protected class BezierNodeBaseSwapTool{
        /**
         * Set once from the outer constructor, so it always refers to the owning data object.
         */
        private BezierControlNodeData data_body;

        private BezierNodeBaseSwapTool(BezierControlNodeData parent_data){
            data_body = parent_data;
        }
        
        protected void changePrimaryNodeIndex(int old_prm_ind, int new_prm_ind){
        }
        
        /**
         * Copies point's coordinates into the node's existing objects, into both copies for an
         * interior node, without rebuilding inner points or checking order. With three nodes,
         * index 1 writes segment 0's end and segment 1's start. An index past the last node
         * changes nothing; a negative one reaches get() with a negative index and throws.
         */
        protected void replacePrimaryNode(int prm_ind, Point2D.Double point){

            int prm_amount = data_body.control_segs.size() + 1;
            if(prm_ind == 0){
                data_body.control_segs.getFirst().p_1_start.setLocation(point);
            }else if(prm_ind <= prm_amount - 2){
                data_body.control_segs.get(prm_ind - 1).p_4_end.setLocation(point);
                data_body.control_segs.get(prm_ind).p_1_start.setLocation(point);
            }else if(prm_ind == prm_amount - 1){
                data_body.control_segs.getLast().p_4_end.setLocation(point);
            }
        }
        
        /**
         * Same result as getPrimaryNodeByIndex: the stored object of that node.
         */
        protected Point2D.Double getPrimaryNode(int index){
            int prm_amount = data_body.control_segs.size() + 1;
            if(index < 0){
                throw new IndexOutOfBoundsException();
            }else if(index <= prm_amount - 2){
                return data_body.control_segs.get(index).p_1_start;
            }else if(index == prm_amount - 1){
                return data_body.control_segs.get(index - 1).p_4_end;
            }else{
                throw new IndexOutOfBoundsException();
            }
        }
        /**
         * Leaves zero segments; insert and the lookups by x need a segment again before they work.
         */
        public void clearAllNodes(){
            data_body.control_segs.clear();
        }
        /**
         * NOTE: these methods does not do data correction, 
         * @param segs 
         */
        public void recreateAllSegs(ControlNodeSegment[] segs){
            clearAllNodes();
            for(ControlNodeSegment seg : segs){
                data_body.control_segs.add(seg);
            }
        }
        public void recreateAllNodes(Point2D.Double[] array){
        
            throw new UnsupportedOperationException("Not supported yet.");
        }
        /**
         * Drains the iterator completely into an array before handing it to the array overload.
         */
        public void recreateAllNodes(Iterator<Point2D.Double> it) {
            ArrayList<Point2D.Double> array_list_form = new ArrayList<>();
            while(it.hasNext()){
                array_list_form.add(it.next());
            }
            Point2D.Double[] array = new Point2D.Double[array_list_form.size()];
            array = array_list_form.toArray(array);
            recreateAllNodes(array);
        }
   
    }

    /**
     * Writes points into a single segment only when the new x keeps p_1 < p_2 < p_3 < p_4 with a
     * PRECISION_EPSILON gap. It looks at that segment alone, so a neighbour's copy of a node is
     * not updated.
     */
    protected class CtrlNodeSegsWriter{
        
        
        /**
         * Stores point itself, not a copy, as point number ind (1 to 4). An x that breaks the
         * order is dropped without notice, an x exactly on a bound is accepted, and any other ind
         * throws. The end points are bounded on one side only: p_1 below p_2.x - eps, p_4 above
         * p_3.x + eps.
         */
        void set(ControlNodeSegment seg, int ind, Point2D.Double point){
            double new_var = point.getX();
            boolean var_valid = true;
            double min_extent;
            double max_extent;
            switch(ind){
                case 1:
                    max_extent = seg.p_2.getX() - DoubleDataTools.PRECISION_EPSILON;
                    if(new_var > max_extent){
                        var_valid = false;
                    }
                    if(var_valid){
                        seg.p_1_start = point;
                    }
                    break;
                case 2:
                    min_extent = seg.p_1_start.getX() + DoubleDataTools.PRECISION_EPSILON;
                    max_extent = seg.p_3.getX() - DoubleDataTools.PRECISION_EPSILON;
                    if(new_var < min_extent || new_var > max_extent){
                        var_valid = false;
                    }
                    if(var_valid){
                        seg.p_2 = point;
                    }
                    break;
                case 3:
                    min_extent = seg.p_2.getX() + DoubleDataTools.PRECISION_EPSILON;
                    max_extent = seg.p_4_end.getX() - DoubleDataTools.PRECISION_EPSILON;
                    if(new_var < min_extent || new_var > max_extent){
                        var_valid = false;
                    }
                    if(var_valid){
                        seg.p_3 = point;
                    }
                    break;
                case 4:
                    min_extent = seg.p_3.getX() + DoubleDataTools.PRECISION_EPSILON;
                    if(new_var < min_extent){
                        var_valid = false;
                    }
                    if(var_valid){
                        seg.p_4_end = point;
                    }
                    break;
                default :throw new IndexOutOfBoundsException();
            }

        }
        /**
         * Checks each end on its own with strict comparisons, unlike set(). One end may be stored
         * while the other is dropped, with no signal to the caller.
         */
        void setTerminalNodes(ControlNodeSegment seg, Point2D.Double point1, Point2D.Double point4){
            double max_extent = seg.p_2.getX() - DoubleDataTools.PRECISION_EPSILON;
            if(point1.getX() < max_extent){
                seg.p_1_start = point1;
            }
            double min_extent = seg.p_3.getX() + DoubleDataTools.PRECISION_EPSILON;
            if(point4.getX() > min_extent){
                seg.p_4_end = point4;
            }
        }
        /**
         * Checks point2 against p_1 and the new point3, then point3 against the new point2 and
         * p_4, throwing ArrayStoreException on the first failure. p_2 is stored before point3 is
         * checked, so a failing point3 throws with p_2 already changed.
         */
        void setLocalPoints(ControlNodeSegment seg, Point2D.Double point2, Point2D.Double point3){
            double min_extent = seg.p_1_start.getX() + DoubleDataTools.PRECISION_EPSILON;
            double max_extent = point3.getX() - DoubleDataTools.PRECISION_EPSILON;
            if((min_extent < point2.getX()) && (point2.getX() < max_extent)){
                seg.p_2 = point2;
            }else{
                throw new ArrayStoreException();
            }
            min_extent = point2.getX() + DoubleDataTools.PRECISION_EPSILON;
            max_extent = seg.p_4_end.getX() - DoubleDataTools.PRECISION_EPSILON;
            if((min_extent < point3.getX()) && (point3.getX() < max_extent)){
                seg.p_3 = point3;
            }else{
                throw new ArrayStoreException();
            }
        }
        void setAllPoints(ControlNodeSegment seg, Point2D.Double point1, Point2D.Double point2, Point2D.Double point3, Point2D.Double point4){
            throw new UnsupportedOperationException("Not supported yet.");
        }
        void copyPoints(ControlNodeSegment source_seg, ControlNodeSegment dest_seg){
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
    
    
    /**
     * One cubic Bezier piece: p_1_start and p_4_end are primary nodes, and p_2, p_3 are the inner
     * control points, expected in ascending x. The fields are public, so writes from outside skip
     * every order check.
     */
    public class ControlNodeSegment{
        public Point2D.Double p_1_start;
        public Point2D.Double p_2;
        public Point2D.Double p_3;
        public Point2D.Double p_4_end;
        /**
         * A cleared segment left in the list makes later reads of its points throw
         * NullPointerException.
         */
        public void clear(){
            p_1_start = null;
            p_2 = null;
            p_3 = null;
            p_4_end = null;
        }
        /**
         * Shallow copy: the result shares all four Point2D objects with this segment.
         */
        public ControlNodeSegment duplicate(){
            ControlNodeSegment result = new ControlNodeSegment();
            result.p_1_start = this.p_1_start;
            result.p_2 = this.p_2;
            result.p_3 = this.p_3;
            result.p_4_end = this.p_4_end;
            return result;
        }
    }

}
