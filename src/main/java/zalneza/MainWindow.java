package zalneza;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;

import meltaren.step_gradation.StepEnum;

/**
 * Main program window.
 */
public class MainWindow extends JFrame {
    
    private final JScrollPane panel;
    private HashMap< StepEnum, PagePanel> contains;
    private final GUIStepState step;
    
    /**
     * The map must hold a page for StepEnum.NONE before prepareUI runs, since that page becomes
     * the first view.
     */
    public MainWindow(JScrollPane panel, HashMap< StepEnum, PagePanel> contains, GUIStepState step) {
        this.panel = panel;
        this.contains = contains;
        this.step = step;
    }
    
    void prepareUI() {
        /*
         BorderLayout puts items into EAST, CENTER, WEST, SOUTH, NORTH.
         Note that each direction can have only one object,
         so use additional panel + other simple layout if you need to include
         more than one object in each direction.
         */
        BorderLayout layout_manage = new BorderLayout(5, 10); //i.e. horizontal and vertical gaps are 5 and 10, respectively.
        setLayout(layout_manage);
        // Pages must fit the window width because they never scroll sideways. Only vertical
        // scrolling is offered.
        panel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        panel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        panel.setBorder(BorderFactory.createLineBorder(new Color(209, 209, 209), 2));
        // One wheel notch or arrow click moves the view 16 pixels.
        panel.getVerticalScrollBar().setUnitIncrement(16);
        /* Note: the scrolling-pane encloses a JPanel,
                     so components larger than the window can still be reached.
         */
        panel.setViewportView(contains.get(StepEnum.NONE));
        add(panel);
    }
    
    public void showWindow() {
        Dimension screen_size = Toolkit.getDefaultToolkit().getScreenSize();
        setResizable(false); // prevent user from resizing window
        // The window is 60 pixels shorter than the screen. For example, a 1920x1080 screen gives a
        // 1920x1020 window.
        setBounds(0, 0, (int)screen_size.getWidth(), (int)screen_size.getHeight()-60);
        setPreferredSize(new Dimension((int)screen_size.getWidth(), (int)screen_size.getHeight()-60));
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // pack() uses the preferred size set just above, so that call must come first.
        pack();
        // Passing null centres the window on screen. This comes after pack() so the final size is
        // known.
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
}
