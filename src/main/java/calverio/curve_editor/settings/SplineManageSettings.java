/*
 * Holds a single flag that starts true and has no setter, so it always reads true.
 */
package calverio.curve_editor.settings;

public class SplineManageSettings {
    private boolean active_spline_when_add = true;

    public SplineManageSettings(){
        active_spline_when_add = true;
    }

    public boolean isSwitchActiveSplineWhenAdd(){
        return active_spline_when_add;
    }
}
