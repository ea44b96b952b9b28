/*
 * Checks the step buttons on the main page: only the first step is enabled after build, and OK on
 * that step enables the second step but not the third. The builder is made off the event thread,
 * while build and every click run on it.
 */
package meltaren;

import static meltaren.SwingFinder.button;
import static meltaren.SwingFinder.click;
import static meltaren.SwingFinder.onEdt;
import static meltaren.SwingFinder.shownPage;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProgramMainBuilderTest {

	@Test
	public void basicProfileOkUnlocksRadialSpeed() throws Exception {
		ProgramMainBuilder builder = new ProgramMainBuilder();
		onEdt(() -> {
			builder.build();
			assertTrue(button(shownPage(builder), "Edit Basic Profile").isEnabled());
			assertFalse(button(shownPage(builder), "Edit Radial Grow Speed").isEnabled());
			assertFalse(button(shownPage(builder), "Edit Angular Shape").isEnabled());
			assertFalse(button(shownPage(builder), "Preview And Output").isEnabled());
			click(builder, "Edit Basic Profile");
			click(builder, "OK");
			assertTrue(button(shownPage(builder), "Edit Radial Grow Speed").isEnabled());
			assertFalse(button(shownPage(builder), "Edit Angular Shape").isEnabled());
		});
	}
}
