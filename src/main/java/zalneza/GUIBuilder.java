package zalneza;

import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import zalneza.ang_shape.AngularShapePanel;
import zalneza.ang_shape.AngularShapePanelBuilder;
import zalneza.basic_profile.BasicProfilePanel;
import zalneza.basic_profile.BasicProfilePanelBuilder;
import zalneza.preview.PreviewPanel;
import zalneza.preview.PreviewPanelBuilder;
import zalneza.radial_speed.RadialSpeedPanel;
import zalneza.radial_speed.RadialSpeedPanelBuilder;

import meltaren.models.WoodDesignModel;
import meltaren.step_gradation.StepEnum;

/**
 * This class is used to create the GUI elements at the first time, that is, this
 * builder has a single function named build().
 * 
 * Then build() will create the GUI elements including create each UI panel, 
 * inserted them into JScrollPane, label them, create the listeners inside the
 * GUIStepState and bound listeners to buttons inserted in each panel. This procedure
 * will create and combine up all GUI instances.
 * 
 * Note that calling build() method twice or more will cause un-predicted result.
 * 
 */
public class GUIBuilder {
    
    private MainWindow window;
    private JScrollPane scroll_panel;
    private GUIStepState step_state;
    
    private BasicProfilePanelBuilder basic_builder;
    private RadialSpeedPanelBuilder r_speed_builder;
    private AngularShapePanelBuilder ang_builder;
    private PreviewPanelBuilder preview_builder;
    
    private HashMap<StepEnum, PagePanel> contains;
    private HashMap<StepEnum, WoodDesignModel> models;
    
    /**
     * Notify that GUIBuilder will import WoodDesignModel data from argument.
     */
    public void inputModels(HashMap<StepEnum, WoodDesignModel> models) {
        this.models = models;
    }
    
    /**
     * Create every GUI elements. Please see details in the descriptions
     * on the top of the class.
     */
    public void build() {
        // The order matters. The scroll pane must exist before GUIStepState takes it. The step
        // state must exist before the builders receive it. The panels must be built before the
        // layout code reads them from contains. MainWindow is created last, from the finished
        // parts.
        scroll_panel = new JScrollPane();
        createStepState();
        createPagePanelBuilders();
        createPagePanelList();
        prepareWireframesOfPagePanels();
        window = new MainWindow(scroll_panel, contains, step_state);
        window.prepareUI();
    }
    
    private void createStepState() {
        step_state = new GUIStepState(scroll_panel);
    }
    
    private void createPagePanelBuilders() {
        basic_builder = new BasicProfilePanelBuilder();
        basic_builder.inputStepState(step_state);
        basic_builder.inputModel(models.get(StepEnum.BASIC));
        r_speed_builder = new RadialSpeedPanelBuilder();
        r_speed_builder.inputStepState(step_state);
        r_speed_builder.inputModel(models.get(StepEnum.RADIAL_SPEED));
        ang_builder = new AngularShapePanelBuilder();
        ang_builder.inputStepState(step_state);
        ang_builder.inputModel(models.get(StepEnum.ANGULAR_SHAPE));
        preview_builder = new PreviewPanelBuilder();
        preview_builder.inputStepState(step_state);
        preview_builder.inputModel(models.get(StepEnum.PREVIEW_OUTPUT));
    }
    
    private void createPagePanelList() {
        // Keys here must agree with each panel's getContainType, which the listener uses when it
        // registers panels.
        contains = new HashMap<>();
        
        MainPanel main_panel = new MainPanel(step_state);
        
        basic_builder.build();
        BasicProfilePanel basic_panel = basic_builder.getPagePanel();
        r_speed_builder.build();
        RadialSpeedPanel r_speed_panel = r_speed_builder.getPagePanel();
        ang_builder.build();
        AngularShapePanel ang_shape_panel = ang_builder.getPagePanel();
        preview_builder.build();
        PreviewPanel preview_panel = preview_builder.getPagePanel();
        
        contains.put(StepEnum.NONE, main_panel);
        contains.put(StepEnum.BASIC, basic_panel);
        contains.put(StepEnum.RADIAL_SPEED, r_speed_panel);
        contains.put(StepEnum.ANGULAR_SHAPE, ang_shape_panel);
        contains.put(StepEnum.PREVIEW_OUTPUT, preview_panel);

        // Registration needs the built panels, because it wires their buttons to the shared
        // listener.
        step_state.registPanelToListener(main_panel);
        step_state.registPanelToListener(basic_panel);
        step_state.registPanelToListener(r_speed_panel);
        step_state.registPanelToListener(ang_shape_panel);
        step_state.registPanelToListener(preview_panel);
    }
    
    private void prepareWireframesOfPagePanels() {
        //  load main panel
        MainPanel main_panel = (MainPanel) contains.get(StepEnum.NONE);
        // The main panel stacks its step buttons vertically.
        BoxLayout layout_manage = new BoxLayout(main_panel, BoxLayout.Y_AXIS);
        main_panel.setLayout(layout_manage);
        
        //  set button size
        Dimension button_size = new Dimension(280, 60);
        main_panel.basic_but.setSize(button_size);
        main_panel.age_speed_but.setSize(button_size);
        main_panel.ang_shape_but.setSize(button_size);
        main_panel.preview_but.setSize(button_size);        
        // BoxLayout honours the maximum size. Without these calls the buttons would stretch to the
        // panel width, and the earlier setSize would not hold.
        main_panel.basic_but.setMaximumSize(button_size);
        main_panel.age_speed_but.setMaximumSize(button_size);
        main_panel.ang_shape_but.setMaximumSize(button_size);
        main_panel.preview_but.setMaximumSize(button_size);
        
        //  load each panel
        BasicProfilePanel basic_panel = (BasicProfilePanel) contains.get(StepEnum.BASIC);
        //  initial back button
        initialBackButtonLayout(basic_panel);
        basic_panel.accept_ui = initialAcceptButtonsLayout(basic_panel);
        
        //  load each panel
        RadialSpeedPanel r_speed_panel = (RadialSpeedPanel) contains.get(StepEnum.RADIAL_SPEED);
        //  initial back button
        initialBackButtonLayout(r_speed_panel);
        r_speed_panel.accept_ui = initialAcceptButtonsLayout(r_speed_panel);
        
        //  load each panel
        AngularShapePanel ang_shape_panel = (AngularShapePanel) contains.get(StepEnum.ANGULAR_SHAPE);
        //  initial back button
        initialBackButtonLayout(ang_shape_panel);
        ang_shape_panel.accept_ui = initialAcceptButtonsLayout(ang_shape_panel);
        
        //  load each panel
        PreviewPanel preview_panel = (PreviewPanel) contains.get(StepEnum.PREVIEW_OUTPUT);
        // The preview page gets only a Back row, which is stored as its accept_ui. It has no OK,
        // Cancel or Delete row.
        preview_panel.accept_ui = initialBackButtonLayout(preview_panel);
        
    }
    
    /**
     * Builds a horizontal row of OK, Cancel and Delete at 240x50 each. Adding a button to this row
     * removes it from any earlier parent, so calling this twice for one panel moves the buttons.
     * adjustActiveButtons runs after the buttons are placed.
     */
    JPanel initialAcceptButtonsLayout(PagePanel parent_panel) {
        //  set accept layout for the parent panel
        JPanel accept_ui = new JPanel();
        BoxLayout layout_manage = new BoxLayout(accept_ui, BoxLayout.X_AXIS);
        accept_ui.setLayout(layout_manage);
        
        //  set button size
        Dimension button_size = new Dimension(240, 50);
        parent_panel.ok_but.setPreferredSize(button_size);
        parent_panel.cancel_but.setPreferredSize(button_size);
        parent_panel.delete_but.setPreferredSize(button_size);
        parent_panel.ok_but.setMaximumSize(button_size);
        parent_panel.cancel_but.setMaximumSize(button_size);
        parent_panel.delete_but.setMaximumSize(button_size);
        
        accept_ui.add(parent_panel.ok_but);
        accept_ui.add(parent_panel.cancel_but);
        accept_ui.add(parent_panel.delete_but);
        parent_panel.adjustActiveButtons();
        return accept_ui;
    }
    
    /**
     * The Back button is 480 wide, the width of two accept buttons.
     */
    JPanel initialBackButtonLayout(PagePanel parent_panel) {
        //  set back button layout for the parent panel
        JPanel accept_ui = new JPanel();
        BoxLayout layout_manage = new BoxLayout(accept_ui, BoxLayout.X_AXIS);
        accept_ui.setLayout(layout_manage);
        
        //  set button size
        Dimension button_size = new Dimension(480, 50);
        parent_panel.back_but.setPreferredSize(button_size);
        parent_panel.back_but.setMaximumSize(button_size);
        
        accept_ui.add(parent_panel.back_but);
        parent_panel.adjustActiveButtons();
        return accept_ui;
    }

    /**
     * Returns null until build() has run.
     */
    public MainWindow getMainWindow() {
        return window;
    }
    
}
