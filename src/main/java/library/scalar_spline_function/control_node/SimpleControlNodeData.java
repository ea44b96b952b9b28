/*
 * Holds a spline's primary control nodes as a linked list of (x, y) points. insertPrimaryNodeInto
 * and movePrimaryNode place each node by scanning x, which keeps an ascending list ascending. Each
 * reporting mutator calls setChanged, builds an INSERT, MOVE or DELETE ChangeArgument, edits the
 * list and then calls notifyObservers. The inner PrimaryNodeBaseSwapTool gives revisers raw list
 * edits that neither sort nor notify.
 */
package library.scalar_spline_function.control_node;

import java.awt.geom.Point2D;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class SimpleControlNodeData extends ObservableControlNodeData
{
    private int node_min_amount;

    /**
     * Elements are the stored point objects themselves, handed out by getters and iterators. Edits
     * made through them bypass notification.
     */
    private LinkedList<Point2D.Double> control_nodes;

    private PrimaryNodeBaseSwapTool node_swap_tool;

    /**
     * Starts with (0,0) and (1,0). This meets the two-node floor and gives insertPrimaryNodeInto a
     * first node to compare with.
     */
    public SimpleControlNodeData()
    {
        node_min_amount=2;
        control_nodes=new LinkedList<Point2D.Double>();
        control_nodes.add(new Point2D.Double(0.0,0.0));
        control_nodes.add(new Point2D.Double(1.0,0.0));
        node_swap_tool=new PrimaryNodeBaseSwapTool(this);
    }

    public SimpleControlNodeData(Point2D.Double min_var_node, Point2D.Double max_var_node)
    {
        node_min_amount=2;
        control_nodes=new LinkedList<Point2D.Double>();
        control_nodes.add(min_var_node);
        control_nodes.add(max_var_node);
        node_swap_tool=new PrimaryNodeBaseSwapTool(this);
    }

    @Override
    public SimpleControlNodeData duplicate()
    {
        // Starts from the two default nodes, which recreateAllNodes replaces with fresh copies of
        // every point, so the two instances share no points. The copy has no observers and its
        // changed flag is not set.
        SimpleControlNodeData result=new SimpleControlNodeData();
        result.node_min_amount=node_min_amount;
        Point2D.Double take_p;
        int amount=control_nodes.size();
        Point2D.Double[] array=new Point2D.Double[amount];
        Iterator<Point2D.Double> it_p=control_nodes.iterator();
        for(int i=0;i<amount;i++)
        {
            take_p=it_p.next();
            array[i]=new Point2D.Double(take_p.x,take_p.y);
        }
        result.node_swap_tool.recreateAllNodes(array);

        return result;
    }

    @Override
    /**
     * inspect if values at nodes were set in ascending order
     */
    public boolean inspectAscendingOrder()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    protected PrimaryNodeBaseSwapTool editTool()
    {
        return node_swap_tool;
    }

    /**
     * 根据 point 在两侧 Nodes 之间的大小情况找到插入位置，再插入 point
     */
    @Override
    public void insertPrimaryNodeInto(Point2D.Double point)
    {
        // Flagged first so the closing notifyObservers reaches observers. The INSERT argument's
        // node index is never set and stays 0. The list must hold a node, since the first one is
        // read unconditionally.
        setChanged();
        ObservableControlNodeData.ChangeArgument arg=super.createChangeArgument(ObservableControlNodeData.ChangeType.INSERT);

        double var=point.getX(),value=point.getY();
        int node_amount=control_nodes.size();
        Iterator<Point2D.Double> it=control_nodes.iterator();
        Point2D.Double traverse_point=it.next();
        int insert_index;
        if(var<traverse_point.getX()) //首个TestNode
        {
            insert_index=0;
        }
        else
        {
            // Counts the nodes after the first whose x is below var. With xs 0,1,3 and var 2: the
            // count starts at 1, node 1 raises it to 2, node 3 stops the scan, and the point goes
            // at index 2, giving 0,1,2,3. A var equal to a later node's x lands before that node,
            // but one equal to the first node's x lands after it.
            insert_index=1;

            while(it.hasNext())
            {
                traverse_point=it.next();
                if(var>traverse_point.getX())
                {
                    insert_index++;
                }
                else
                {
                    break;
                }
            }
        }

        if(insert_index==0)
        {
            control_nodes.addFirst(point);
        }
        else if(insert_index==node_amount)
        {
            control_nodes.addLast(point);
        }
        else
        {
            control_nodes.add(insert_index,point);
        }


        notifyObservers(arg);
    }

    @Override
    public void movePrimaryNode(int prm_ind,Point2D.Double new_position)
    {
        setChanged();
        ObservableControlNodeData.ChangeArgument arg=super.createChangeArgument(ObservableControlNodeData.ChangeType.MOVE);

        double new_var=new_position.getX(),new_value=new_position.getY();
        Point2D.Double old_position=control_nodes.get(prm_ind);
        double old_var=old_position.getX(),old_value=old_position.getY();
        int node_amount=control_nodes.size();
        ListIterator<Point2D.Double> it_to_left=control_nodes.listIterator(node_amount);
        Iterator<Point2D.Double> it_to_right=control_nodes.iterator();
        if(new_var<old_var) //向左移动节点，查找 TestNode
        {
            Point2D.Double traverse_point;
            // Scans from the last node back. Starting at prm_ind minus the count, the step reaches
            // 0 just as the scan passes the moved node, then counts left neighbours whose x is not
            // below new_var. With xs 0,1,2,3, moving index 3 to 1.5: node 2 raises the step to 1,
            // node 1 stops it, and the node ends at index 2. With no stop the step equals prm_ind
            // and the node goes first.
            int ind_shift_step=prm_ind-node_amount;
            while(it_to_left.hasPrevious())
            {
                traverse_point=it_to_left.previous();
                if(ind_shift_step>=0)                //当已找到终点的移动步长以后，
                {
                    if(new_var>traverse_point.getX())
                    {
                        break;
                    }
                }

                ind_shift_step++;
            }

            // Replaced before shifting because the shift tool moves whatever object sits at
            // prm_ind. The argument then records the old index and a negative step.
            control_nodes.set(prm_ind,new_position);
            node_swap_tool.primaryNodeLeftShift(prm_ind, ind_shift_step);
            arg.setChangeNodeIndex(prm_ind);
            arg.setIndexShiftStep(false,ind_shift_step);
        }
        else //向右移动节点，查找 TestNode
        {
            Point2D.Double traverse_point;
            // Mirrors the left scan from the first node, counting right neighbours whose x is not
            // above new_var; an unchanged x also lands here. With xs 0,1,2,3, moving index 0 to
            // 2.5: nodes 1 and 2 raise the step to 2, node 3 stops it, and the node ends at index
            // 2.
            int ind_shift_step=0-prm_ind-1;
            while(it_to_right.hasNext())
            {
                traverse_point=it_to_right.next();
                if(ind_shift_step>=0)                //当已找到终点的移动步长以后，
                {
                    if(new_var<traverse_point.getX())
                    {
                        break;
                    }
                }

                ind_shift_step++;
            }

            control_nodes.set(prm_ind,new_position);
            node_swap_tool.primaryNodeRightShift(prm_ind, ind_shift_step);
            arg.setChangeNodeIndex(prm_ind);
            arg.setIndexShiftStep(true,ind_shift_step);
        }

        notifyObservers(arg);
    }
    
    @Override
    public void changePrimaryNodeValue(int prm_ind,double new_value)
    {
        setChanged();
        // Reported as MOVE because setIndexShiftStep accepts only MOVE. The step of 0 says the
        // node kept its index, which holds because only y changes.
        ObservableControlNodeData.ChangeArgument arg=super.createChangeArgument(ObservableControlNodeData.ChangeType.MOVE);
        
        control_nodes.get(prm_ind).y=new_value;
        
        arg.setChangeNodeIndex(prm_ind);
        arg.setIndexShiftStep(true, 0);
        
        notifyObservers(arg);
    }


    @Override
    public void removePrimaryNode(int index)
    {
        // No node index is set, so a DELETE argument carries 0 rather than the removed index.
        ObservableControlNodeData.ChangeArgument arg=super.createChangeArgument(ObservableControlNodeData.ChangeType.DELETE);
                
        // With node_min_amount nodes or fewer nothing is removed, and observers get no DELETE.
        if(control_nodes.size()>=node_min_amount+1)
        {
            setChanged();
            control_nodes.remove(index);
        }

        notifyObservers(arg);
    }

    @Override
    public void allNodesVariableMultiplyBy(double mul_factor)
    {
        double var;
        Point2D.Double point_temp;
        // Scales x in place without notifying. A negative factor reverses the order, and zero
        // gives every node x 0. insert, move and the index lookups assume ascending x, so callers
        // must re-sort afterwards, as sortAllPrimCtrlNodes does.
        Iterator<Point2D.Double> it=control_nodes.iterator();
        while(it.hasNext())
        {
            point_temp=it.next();
            var=point_temp.getX();
            point_temp.x=var*mul_factor;
        }
    }

    @Override
    public void allNodesVariableAdd(double add_num)
    {
        double var;
        Point2D.Double point_temp;
        Iterator<Point2D.Double> it=control_nodes.iterator();
        while(it.hasNext())
        {
            point_temp=it.next();
            var=point_temp.getX();
            point_temp.x=var+add_num;
        }
    }

    @Override
    public void allNodesValueMultiplyBy(double mul_factor)
    {
        double value;
        Point2D.Double point_temp;
        Iterator<Point2D.Double> it=control_nodes.iterator();
        while(it.hasNext())
        {
            point_temp=it.next();
            value=point_temp.getY();
            point_temp.y=value*mul_factor;
        }
    }

    @Override
    public void allNodesValueAdd(double add_num)
    {
        double value;
        Point2D.Double point_temp;
        Iterator<Point2D.Double> it=control_nodes.iterator();
        while(it.hasNext())
        {
            point_temp=it.next();
            value=point_temp.getY();
            point_temp.y=value+add_num;
        }
    }

    @Override
    public int thePrimaryIndexJustBeneathVariable(double var)
    {
        // Counts nodes up to the first with x above var, then subtracts one, giving the last node
        // at or below var. With xs 0,1,3: var 2 and var 1 give 1, var 5 gives 2, and var -1 gives
        // -1, which callers must handle.
        int result_ind=0;
        Point2D.Double traverse_p;
        Iterator<Point2D.Double> it=control_nodes.iterator();
        while(it.hasNext())
        {
            traverse_p=it.next();
            if(var<traverse_p.getX())
            {
                break;
            }

            result_ind++;
        }
        result_ind--;
        return result_ind;
    }

    @Override
    public int thePrimaryIndexJustBeneathParameter(double param)
    {
        // Truncates toward zero with no range check: 2.7 gives 2 and -0.5 gives 0.
        return (int)param;
    }

    @Override
    public int getPrimaryControlNodeAmount()
    {
        return control_nodes.size();
    }

    @Override
    public Point2D.Double getPrimaryNodeByIndex(int prm_ind)
    {
        return control_nodes.get(prm_ind);
    }

    @Override
    public Point2D.Double getPrimaryNodeByVariable(double var)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Raw edits on the owning data. None of them sets the changed flag, notifies observers or
     * keeps x order, so callers are responsible for both. Only SimpleControlNodeData can construct
     * it.
     */
    protected class PrimaryNodeBaseSwapTool
    {
        private SimpleControlNodeData data_body;

        private PrimaryNodeBaseSwapTool(SimpleControlNodeData parent_data)
        {
            data_body=parent_data;
        }

        protected void changePrimaryNodeIndex(int old_ind,int new_ind)
        {
            // A forward move inserts at new_ind-1 because the removal shifted later nodes down, so
            // the node lands before the one that was at new_ind. For example, [a,b,c,d] moving 0
            // to 3 gives [b,c,a,d], and moving 3 to 1 gives [a,d,b,c].
            Point2D.Double change_point=data_body.control_nodes.get(old_ind);
            int trans_dir=new_ind-old_ind;
            if(trans_dir>0)
            {
                data_body.control_nodes.remove(old_ind);
                data_body.control_nodes.add(new_ind-1,change_point);
            }
            else if(trans_dir==0) //Symbolize No Action
            {
            }
            else if(trans_dir<0)
            {
                data_body.control_nodes.remove(old_ind);
                data_body.control_nodes.add(new_ind,change_point);
            }
        }

        protected void exchangePrimaryNode(int index1,int index2)
        {
            Point2D.Double point_orig_ind1=data_body.control_nodes.get(index1),
                    point_orig_ind2=data_body.control_nodes.get(index2);
            data_body.control_nodes.set(index1,point_orig_ind2);
            data_body.control_nodes.set(index2,point_orig_ind1);
        }

        protected void replacePrimaryNode(int index,Point2D.Double point)
        {
            // Stores the point object without checking its x against its neighbours; the angular
            // reviser pins the end nodes this way.
            data_body.control_nodes.set(index,point);
        }

        //左移并非邻近节点交换，而是跳位式的
        /**
         * 本方法将[old_index 处节点]在原节点组中向左平移 [shift_amount] 步,
         * 移动过程中，其他节点序号随之增大或减小
         */
        protected void primaryNodeLeftShift(int old_index,int shift_amount)
        {
            // amount stays 0, so the clamp caps the shift at old_index, the distance to the front.
            // A negative shift only prints a message. An oversized one prints and moves the node
            // to index 0.
            int amount=0;
            Point2D.Double move_point=data_body.control_nodes.get(old_index);
            if(shift_amount<0)
            {
                System.out.println("SimpleControlNodeData.PrimaryNodeBaseSwapTool:");
                System.out.println("node left shift < 0");
            }
            else
            {
                if(shift_amount>old_index-amount)
                {
                    shift_amount=old_index-amount;
                    System.out.println("SimpleControlNodeData.PrimaryNodeBaseSwapTool:");
                    System.out.println("node left shift out of line");
                }

                if(shift_amount==0)
                {

                }
                else if(shift_amount<=old_index-amount)
                {
                    //移位操作代码
                    data_body.control_nodes.remove(old_index);
                    // The target lies before old_index, so removing first leaves it valid:
                    // old_index 3 with shift 1 puts the node at 2.
                    data_body.control_nodes.add(old_index-shift_amount,move_point);
                }
            }
        }


        //右移并非邻近节点交换，而是跳位式的
        /**
         * 本方法将[old_index 处节点]在原节点组中向右平移 [shift_amount] 步,
         * 移动过程中，其他节点序号随之增大或减小
         */
        protected void primaryNodeRightShift(int old_index,int shift_amount)
        {
            int node_amount=data_body.control_nodes.size();
            Point2D.Double move_point=data_body.control_nodes.get(old_index);
            if(shift_amount<0)
            {
                System.out.println("SimpleControlNodeData.PrimaryNodeBaseSwapTool:");
                System.out.println("node right shift < 0");
            }
            else
            {
                // Caps the shift so the node stops at the last index; a negative shift only prints
                // a message.
                if(shift_amount>node_amount-old_index-1)
                {
                    shift_amount=node_amount-old_index-1;
                    System.out.println("SimpleControlNodeData.PrimaryNodeBaseSwapTool:");
                    System.out.println("node right shift out of line");
                }

                if(shift_amount==0)
                {

                }
                else if(shift_amount<=node_amount-old_index-1)
                {
                    //移位操作代码
                    data_body.control_nodes.add(old_index+shift_amount+1,move_point);
                    // The add came first, one past the target, because inserting after old_index
                    // keeps old_index valid for this removal. For example, old_index 0 with shift
                    // 2 turns [a,b,c,d] into [a,b,c,a,d], then [b,c,a,d].
                    data_body.control_nodes.remove(old_index);
                }
            }
        }

        public int getPrimaryNodeAmount()
        {
            return data_body.control_nodes.size();
        }

        protected Point2D.Double getPrimaryNode(int index)
        {
            return data_body.control_nodes.get(index);
        }

        protected Iterator<Point2D.Double> getPrimaryNodeIterator()
        {
            return data_body.control_nodes.iterator();
        }

        public void recreateAllNodes(Point2D.Double[] array)
        {
            data_body.control_nodes.clear();
            data_body.control_nodes.addAll(Arrays.asList(array));
        }

        public void recreateAllNodes(Iterator<Point2D.Double> array)
        {
            // The list is cleared before the iterator is read, so the iterator must not come from
            // this list. sortAllPrimCtrlNodes passes one over TreeMap values.
            data_body.control_nodes.clear();
            while(array.hasNext())
            {
                data_body.control_nodes.add(array.next());
            }
        }

    }
}
