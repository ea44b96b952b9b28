package meltaren;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: finds components of the built GUI the way a user sees them, and runs code on the
 * Swing event thread.
 */
public class SwingFinder {

	public interface EdtTask {
		void run() throws Exception;
	}

	public static void onEdt(EdtTask task) throws Exception {
		Throwable[] error = new Throwable[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				task.run();
			} catch (Throwable ex) {
				error[0] = ex;
			}
		});
		if (error[0] instanceof Error) {
			throw (Error) error[0];
		} else if (error[0] != null) {
			throw (Exception) error[0];
		}
	}

	/** The page the main window currently shows. */
	public static Container shownPage(ProgramMainBuilder builder) {
		JScrollPane scroll = find(builder.main_window, JScrollPane.class, null);
		return (Container) scroll.getViewport().getView();
	}

	/** First button labelled text, below root. */
	public static AbstractButton button(Container root, String text) {
		return find(root, AbstractButton.class, text);
	}

	/** First component of the type below root (with the label text, when given). */
	public static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the labelled button on the page now shown. */
	public static void click(ProgramMainBuilder builder, String text) {
		button(shownPage(builder), text).doClick();
	}

	/** Opens each step page in turn and presses its OK. */
	public static void okPages(ProgramMainBuilder builder, String... pages) {
		for (String page : pages) {
			click(builder, page);
			click(builder, "OK");
		}
	}
}
