package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;

/**
 * Primary nodes are indexed from 0 in ascending x. Subclasses map these indexes onto their own
 * storage.
 */
public abstract class ControlNodeData {
    
    public abstract ControlNodeData duplicate();
    
    /**
     * @param point has x, y meaningful
     * @description insert
     */
    public abstract void insertPrimaryNodeInto(Point2D.Double point);//x is generic data
    
    public abstract void movePrimaryNode(int prm_ind, Point2D.Double new_position);

    public abstract void changePrimaryNodeValue(int prm_ind, double new_value);

    public abstract void removePrimaryNode(int prm_ind);
    
    //manipulate Function data
    public abstract void allNodesVariableAdd(double add_num);
    
    public abstract void allNodesVariableMultiplyBy(double factor);
    
    public abstract void allNodesValueAdd(double add_num);
    
    public abstract void allNodesValueMultiplyBy(double factor);
    
    public abstract int thePrimaryIndexJustBeneathVariable(double var);
    
    /**
     * The first node lying past var. With nodes at x = 0, 1, 2, var 1.5 gives 2, and a var left of
     * node 0 gives 0.
     */
    public int thePrimaryIndexJustLeadVariable(double var){return thePrimaryIndexJustBeneathVariable(var) + 1;}
    
    public abstract int thePrimaryIndexJustBeneathParameter(double param);
    
    public abstract int getPrimaryControlNodeAmount();
    
    /**
     * @param prm_ind
     * @return the point's coordinate data
     */
    public abstract Point2D.Double getPrimaryNodeByIndex(int prm_ind); //x is generic data

    /**
     * @param var : generic data
     * @return the primary node at the given variable
     */        
    public abstract Point2D.Double getPrimaryNodeByVariable(double var);
    
    /**
     * @return whether the nodes are in ascending order
     */
    public abstract boolean inspectAscendingOrder();
    
}
