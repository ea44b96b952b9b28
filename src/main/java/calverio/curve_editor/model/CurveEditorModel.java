/*
 * Holds every spline item in a map keyed by name and tracks the active one by name, with the
 * string "0" meaning no active spline. addSpline wraps each function in an item chosen by its
 * function type. Items are looked up, or filtered by their enable, visible, selectable and
 * editable flags. deleteSpline removes an item and first clears the active name if it points at
 * that item. The filters test the flags as a nested chain, so each list is a subset of the one
 * before it. Every list and iterator follows HashMap iteration order, not insertion order.
 */
package calverio.curve_editor.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;

public class CurveEditorModel {
    /*
        *********************** Curve Database *******************************
     */
    private HashMap<String, SplineItem> splines_data;
    /**
     * Holds "0" when no spline is active; addSpline ignores that name, so it never collides with a
     * stored key.
     */
    private String active_spline_name;

    public CurveEditorModel(){
        splines_data = new HashMap<>();
        active_spline_name = "0";
    }


    /*
     * ***************** SPLINE DATA OPERATION ******************************
     */
    public boolean isNameExist(String name){
        return splines_data.containsKey(name);
    }

    public int getSplineAmount(){
        return splines_data.size();
    }

    public Iterator<String> getSplineNameIterator(){
        // Iterates the live key set, so adding or removing splines while it is in use makes it
        // fail fast.
        return splines_data.keySet().iterator();
    }

    /**
     * Copies the names into a new list, so the caller can change the list without affecting the
     * map.
     */
    public ArrayList<String> getSplineNameList(){
        ArrayList<String> spline_arraylist = new ArrayList<>();
        splines_data.forEach((name, item)-> spline_arraylist.add(name));
        return spline_arraylist;
    }

    public Iterator<SplineItem> getSplineItemIterator(){
        return splines_data.values().iterator();
    }

    public ArrayList<SplineItem> getSplineItemList(){
        ArrayList<SplineItem> spline_arraylist = new ArrayList<>();
        splines_data.forEach((name, item)-> {
            spline_arraylist.add(item);
        });
        return spline_arraylist;
    }

    public SplineItem getSplineItem(String name){
        // Returns null for an unknown name, including "0".
        return splines_data.get(name);
    }

    // include editable splines, selectable splines, visible splines
    public ArrayList<String> getEnableSplineNameList(){
        ArrayList<String> enable_spline_namelist = new ArrayList<>();
        for (Map.Entry<String, SplineItem> entry:splines_data.entrySet()){
            SplineItem spline_item = entry.getValue();
            if (spline_item.isEnable()){
                enable_spline_namelist.add(spline_item.getName());
            }
        }
        return enable_spline_namelist;
    }

    public ArrayList<SplineItem> getEnableSplineItemList(){
        ArrayList<SplineItem> enable_spline_arraylist = new ArrayList<>();
        for (Map.Entry<String, SplineItem> entry:splines_data.entrySet()){
            SplineItem spline_item = entry.getValue();
            if (spline_item.isEnable()){
                enable_spline_arraylist.add(spline_item);
            }
        }
        return enable_spline_arraylist;
    }

    // include editable splines, selectable splines
    public ArrayList<String> getVisibleSplineNameList(){
        ArrayList<String> visible_spline_namelist = new ArrayList<>();
        for (Map.Entry<String, SplineItem> entry:splines_data.entrySet()){
            SplineItem spline_item = entry.getValue();
            if (spline_item.isEnable()){
                if (spline_item.isVisible()) {
                    visible_spline_namelist.add(spline_item.getName());
                }
            }
        }
        return visible_spline_namelist;
    }

    public ArrayList<SplineItem> getVisibleSplineItemList(){
        ArrayList<SplineItem> visible_spline_arraylist = new ArrayList<>();
        for (Map.Entry<String, SplineItem> entry:splines_data.entrySet()){
            SplineItem spline_item = entry.getValue();
            if (spline_item.isEnable()){
                if (spline_item.isVisible()) {
                    visible_spline_arraylist.add(spline_item);
                }
            }
        }
        return visible_spline_arraylist;
    }

    // include editable splines
    public ArrayList<String> getSelectableSplineNameList(){
        ArrayList<String> selectable_spline_namelist = new ArrayList<>();
        for (Map.Entry<String, SplineItem> entry:splines_data.entrySet()){
            SplineItem spline_item = entry.getValue();
            if (spline_item.isEnable()){
                if (spline_item.isVisible()) {
                    if (spline_item.isSelectable()) {
                        selectable_spline_namelist.add(spline_item.getName());
                    }
                }
            }
        }
        return selectable_spline_namelist;
    }

    public ArrayList<SplineItem> getSelectableSplineItemList(){
        ArrayList<SplineItem> selectable_spline_arraylist = new ArrayList<>();
        for (Map.Entry<String, SplineItem> entry:splines_data.entrySet()){
            SplineItem spline_item = entry.getValue();
            if (spline_item.isEnable()){
                if (spline_item.isVisible()) {
                    if (spline_item.isSelectable()) {
                        selectable_spline_arraylist.add(spline_item);
                    }
                }
            }
        }
        return selectable_spline_arraylist;
    }

    /**
     * Needs all four flags true; for instance an item with editable true but selectable false does
     * not appear.
     */
    public ArrayList<String> getEditableSplineNameList(){
        ArrayList<String> editable_spline_namelist = new ArrayList<>();
        for (Map.Entry<String, SplineItem> entry:splines_data.entrySet()){
            SplineItem spline_item = entry.getValue();
            if (spline_item.isEnable()){
                if (spline_item.isVisible()) {
                    if (spline_item.isSelectable()) {
                        if (spline_item.isEditable()) {
                            editable_spline_namelist.add(spline_item.getName());
                        }
                    }
                }
            }
        }
        return editable_spline_namelist;
    }

    public ArrayList<SplineItem> getEditableSplineItemList(){
        ArrayList<SplineItem> editable_spline_arraylist = new ArrayList<>();
        for (Map.Entry<String, SplineItem> entry:splines_data.entrySet()){
            SplineItem spline_item = entry.getValue();
            if (spline_item.isEnable()){
                if (spline_item.isVisible()) {
                    if (spline_item.isSelectable()) {
                        if (spline_item.isEditable()) {
                            editable_spline_arraylist.add(spline_item);
                        }
                    }
                }
            }
        }
        return editable_spline_arraylist;
    }

    /**
     * Throws NullPointerException for a name not in the map, since get returns null before
     * getSpline is called.
     */
    public void refreshSplineValue(String name){
        AbstractScalarSplineFunction spline = splines_data.get(name).getSpline();
        spline.refresh();
    }

    /*
     * ================== ADD SPLINE ============================
     */
    public void addSpline(String name, AbstractScalarSplineFunction spline){
        // Names are matched with equals, so a null name throws NullPointerException here.
        if (name.equals("0")){
            // "0" is reserved for "no active spline" and is silently ignored
        }
        else if (this.isNameExist(name)){
            throw new IllegalArgumentException("addSpline: name is existed");
        }
        else {
            // Only CUBIC creates an item; for any other function type the switch matches nothing
            // and the spline is not stored, with no exception.
            switch (spline.getSplineFunctionType()){
                case CUBIC:{
                    // The cast relies on the CUBIC type meaning the object is a
                    // CubicSplineFunction.
                    SplineItem new_spline_info_item = new CubicSplineItem(name, (CubicSplineFunction) spline);
                    splines_data.put(name, new_spline_info_item);
                    break;
                }
            }
        }
    }

    /*
     * ================= DELETE SPLINE =========================
     */
    public void deleteSpline(String name){
        // Clears the active name before removing, so it never refers to a missing key; deleting
        // "0" does nothing, and any other unknown name throws.
        if (this.isNameExist(name)){
            if (name.equals(active_spline_name)){
                deselectActiveSpline();
            }
            splines_data.remove(name);
        }
        else if (!name.equals("0")){
            throw new IllegalArgumentException("deleteSpline: name is not existed");
        }
    }

    /*
     * ******************* SPLINE SELECTION OPERATION *************************
     */
    public String getActiveSplineName(){
        return active_spline_name;
    }

    public void changeActiveSpline(String name){
        // "0" is rejected explicitly, and deselectActiveSpline is the way to clear the active
        // spline; on any throw the active name stays unchanged.
        if (name.equals("0")){
            throw new IllegalArgumentException("changeActiveSpline: 0");
        }
        if (isNameExist(name)){
            active_spline_name = name;
        }
        else{
            throw new IllegalArgumentException("changeActiveSpline: name is not existed: " + name);
        }
    }

    public void deselectActiveSpline(){
        // Only resets the name; the item stays in the map with its node selection unchanged.
        active_spline_name = "0";
    }
}
