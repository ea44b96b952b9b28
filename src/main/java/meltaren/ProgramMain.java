package meltaren;

import javax.swing.SwingUtilities;

/**
 * Program entry: builds the models and the GUI, then shows the main window on the Swing event
 * thread.
 */
public class ProgramMain {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			ProgramMainBuilder builder = new ProgramMainBuilder();
			builder.build();
			builder.main_window.showWindow();
		});
	}
}
