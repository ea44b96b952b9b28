/*
 * An empty Swing panel type, with no fields or methods of its own.
 */
package calverio.wood_sectionview_selector;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class WoodSectionViewer extends JPanel
{
}
