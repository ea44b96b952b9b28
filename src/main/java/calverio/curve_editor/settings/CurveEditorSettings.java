/*
 * Groups the editor's settings objects. The viewer settings are passed in and never replaced.
 * Mouse edit, spline management and style settings get new default instances here, and the mouse
 * edit and style settings can be swapped later through their setters. The style defaults come from
 * testSettings, so a new instance already has concrete sizes and colors.
 */
package calverio.curve_editor.settings;

public class CurveEditorSettings {
    private final ViewerSettings viewer_settings;
    private MouseEditSplineSettings mouse_edit_settings;
    private SplineManageSettings spline_manage_settings;
    private GeneralSplineStyleSettings spline_style_settings;

    public CurveEditorSettings(ViewerSettings viewer_setting){
        this.viewer_settings = viewer_setting;
        mouse_edit_settings = new MouseEditSplineSettings();
        spline_manage_settings = new SplineManageSettings();
        spline_style_settings = new GeneralSplineStyleSettings();
        // Without this call the style objects would keep only the values set by their own
        // constructors.
        spline_style_settings.testSettings();
    }

    public void setMouseEditSplineSetting(MouseEditSplineSettings mouse_edit_settings){
        this.mouse_edit_settings = mouse_edit_settings;
    }

    public void setGeneralSplineStyleSetting(GeneralSplineStyleSettings spline_style_settings){
        this.spline_style_settings = spline_style_settings;
    }

    public ViewerSettings getViewerSettings(){
        return viewer_settings;
    }

    public MouseEditSplineSettings getMouseEditSplineSettings(){
        return mouse_edit_settings;
    }

    public SplineManageSettings getSplineManageSettings(){
        return spline_manage_settings;
    }

    public GeneralSplineStyleSettings getGeneralSplineStyleSettings(){
        return spline_style_settings;
    }
}
