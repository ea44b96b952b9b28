/*
 * Tracks which step the GUI shows through the current_step and complete_step fields inherited from
 * StepByStep, and swaps the page shown in a shared JScrollPane when buttons are pressed.
 * registPanelToListener records each PagePanel under its step and attaches one SwitchPanelListener
 * to its buttons. For the main panel these are its four navigation buttons; for every other page
 * they are the ok, cancel, delete and back buttons. On an action the listener picks the panel of
 * the current step, runs that panel's save, unadopt or clear according to the action command,
 * updates current_step and shows the new page. Panels must be registered before their buttons
 * fire, because the listener reads the stored references.
 */
package zalneza;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JScrollPane;

import meltaren.step_gradation.StepByStep;
import meltaren.step_gradation.StepEnum;
import meltaren.step_gradation.StepErrorException;

public class GUIStepState extends StepByStep {
    
    /**
     * One listener instance serves every button of every registered panel and tells the buttons
     * apart only by action command.
     */
    private final SwitchPanelListener listener;

    public GUIStepState(JScrollPane root_panel) {
        // The listener keeps this object as its state, so its reads and writes of current_step
        // reach this instance.
        listener = new SwitchPanelListener(this, root_panel);
    }
    
    void registPanelToListener(PagePanel panel) {
        StepEnum panel_type = panel.getContainType();
        listener.registPanel(panel_type, panel);
        // A NONE panel is cast to MainPanel to reach its navigation buttons; a NONE panel of
        // another class would throw ClassCastException here.
        if (panel_type == StepEnum.NONE) {
            MainPanel main_panel = (MainPanel) panel;
            main_panel.basic_but.addActionListener(listener);
            main_panel.age_speed_but.addActionListener(listener);
            main_panel.ang_shape_but.addActionListener(listener);
            main_panel.preview_but.addActionListener(listener);
        } else {
            panel.ok_but.addActionListener(listener);
            panel.cancel_but.addActionListener(listener);
            panel.delete_but.addActionListener(listener);
            panel.back_but.addActionListener(listener);
        }
    }
    
    class SwitchPanelListener implements ActionListener {

        private final JScrollPane root_panel;
        private final GUIStepState state;
        /**
         * There is one slot per step, so registering a second panel for the same step replaces the
         * earlier one.
         */
        private PagePanel main_pane, basic_pane, r_speed_pane, ang_shape_pane, preview_pane;
        private SwitchPanelListener(GUIStepState state, JScrollPane root_panel) {
            this.state = state;
            this.root_panel = root_panel;
        }
        
        void registPanel(StepEnum panel_type, PagePanel panel) {
            switch (panel_type) {
                case NONE:
                    main_pane = panel;
                    break;
                case BASIC:
                    basic_pane = panel;
                    break;
                case RADIAL_SPEED:
                    r_speed_pane = panel;
                    break;
                case ANGULAR_SHAPE:
                    ang_shape_pane = panel;
                    break;
                case PREVIEW_OUTPUT:
                    preview_pane = panel;
                    break;
            }
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {
            PagePanel action_panel;
             // The panel acted on is chosen by current_step, not by which button fired, so the
             // data calls below go to the page of the current step. An unknown step falls back to
             // the main panel.
             switch (state.current_step) {
                case NONE:
                    action_panel = main_pane;
                    break;
                case BASIC:
                    action_panel = basic_pane;
                    break;
                case RADIAL_SPEED:
                    action_panel = r_speed_pane;
                    break;
                case ANGULAR_SHAPE:
                    action_panel = ang_shape_pane;
                    break;
                case PREVIEW_OUTPUT:
                    action_panel = preview_pane;
                    break;
                default:
                    action_panel = main_pane;
                    System.out.println("Button Listener exception");
                    break;
            }
            try {
                // Commands are matched as exact strings. A JButton's action command defaults to
                // its text unless set otherwise, so button labels and these cases must agree. An
                // unmatched command only prints a message.
                switch (e.getActionCommand()) {
                    case "OK":
                        // The data call runs before current_step changes, so it acts on the page
                        // being left. If it throws StepErrorException, the step and the view stay
                        // as they were.
                        action_panel.saveData();
                        state.current_step = StepEnum.NONE;
                        main_pane.prepareUIWhenSwitch();
                        root_panel.setViewportView(main_pane);
                        break;
                    case "Cancel":
                        action_panel.unadoptData();
                        state.current_step = StepEnum.NONE;
                        main_pane.prepareUIWhenSwitch();
                        root_panel.setViewportView(main_pane);
                        break;
                    case "Delete Data":
                        action_panel.clearData();
                        state.current_step = StepEnum.NONE;
                        main_pane.prepareUIWhenSwitch();
                        root_panel.setViewportView(main_pane);
                        break;
                    case "Back":
                        state.current_step = StepEnum.NONE;
                        main_pane.prepareUIWhenSwitch();
                        root_panel.setViewportView(main_pane);
                        break;
                    case "Edit Basic Profile":
                        // Each edit button sets current_step first, then prepares the page, and
                        // only then makes it the viewport view.
                        state.current_step = StepEnum.BASIC;
                        basic_pane.prepareUIWhenSwitch();
                        root_panel.setViewportView(basic_pane);
                        break;
                    case "Edit Radial Grow Speed":
                        state.current_step = StepEnum.RADIAL_SPEED;
                        r_speed_pane.prepareUIWhenSwitch();
                        root_panel.setViewportView(r_speed_pane);
                        break;
                    case "Edit Angular Shape":
                        state.current_step = StepEnum.ANGULAR_SHAPE;
                        ang_shape_pane.prepareUIWhenSwitch();
                        root_panel.setViewportView(ang_shape_pane);
                        break;
                    case "Preview And Output":
                        state.current_step = StepEnum.PREVIEW_OUTPUT;
                        preview_pane.prepareUIWhenSwitch();
                        root_panel.setViewportView(preview_pane);
                        break;
                    default:
                        System.out.println("Button Listener exception2");
                        break;
                }
            } catch (StepErrorException ex) {
                // StepErrorException from any case is logged at SEVERE, and the status print and
                // repaint below still run.
                Logger.getLogger(GUIStepState.class.getName()).log(Level.SEVERE, null, ex);
            }
            System.out.print("「 ");
            System.out.println("action performed");
            System.out.print(" Complete step: ");
            // The ANSI escape sequences color the background and text of the complete_step value
            // on the terminal.
            System.out.print("\033[44m\033[37m " + state.complete_step + " \033[0m");
            System.out.println(" 」");
            System.out.println();
            // Repaint runs after every action, including failed and unmatched ones, so the
            // viewport reflects any page swap made above.
            root_panel.repaint();
        }
        
    }

    
}
