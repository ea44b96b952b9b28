/*
 * Runs the Output button end to end in a scratch folder: the GUI is walked through the three edit
 * steps to the preview page, the macro library is copied in, and user.dir points at the folder
 * while the task runs. One test leaves out a text fragment and expects the output call to throw;
 * the other checks the exact set of written files and, where POV-Ray is installed, renders the
 * result.
 */
package meltaren;

import static meltaren.SwingFinder.click;
import static meltaren.SwingFinder.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.junit.Test;

import meltaren.models.PreviewAndOutputModel;
import meltaren.step_gradation.StepEnum;

public class OutputTest {

	/**
	 * Library files expected in the output folder beside the design's own files.
	 */
	static final String[] LIBRARY = {"addition_tools.inc", "growth_speed_macros.inc",
			"angular_shape_distortion_macros.inc", "bumps_detail_pattern_macros.inc",
			"bump_pattern_base_function_macros.inc", "generate_pattern_steps.inc", "image_functions.inc",
			"tree_colormap_temp_file.inc", "show tree function.pov", "f_max_imitate1.5.png",
			"f_max_imitate2.0.png", "f_max_imitate10.0.png", "f_min_imitate1.0.png", "f_min_imitate1.5.png",
			"f_min_imitate2.0.png", "f_min_imitate10.0.png"};

	/**
	 * Walks the steps to the preview page and runs the task with the working directory in a new
	 * folder beside a copy of pov_macros, less the file left_out; returns that folder.
	 */
	static Path inWorkFolder(String left_out, SwingFinder.EdtTask task) throws Exception {
		// A new temp folder for each call, so a run never sees files from an earlier one.
		Path work = Files.createTempDirectory("woodgrain");
		try (Stream<Path> files = Files.walk(Paths.get("pov_macros"))) {
			// Files.walk lists the pov_macros folder itself and each directory before its
			// contents, so copying in that order creates the folders that later files go into;
			// each path keeps its pov_macros/ prefix under work.
			for (Path source : (Iterable<Path>) files::iterator) {
				// left_out is matched against that prefixed path string; null leaves nothing out.
				if (!source.toString().equals(left_out)) {
					Files.copy(source, work.resolve(source.toString()));
				}
			}
		}
		String user_dir = System.getProperty("user.dir");
		// Restored in finally even when the task throws, so later tests run with the original
		// directory.
		System.setProperty("user.dir", work.toString());
		try {
			onEdt(task);
		} finally {
			System.setProperty("user.dir", user_dir);
		}
		return work;
	}

	static ProgramMainBuilder previewPage() {
		ProgramMainBuilder builder = PreviewTest.saveThreeSteps();
		click(builder, "Preview And Output");
		return builder;
	}

	/** Runs Output from the preview page. */
	static Path output(String base) throws Exception {
		return inWorkFolder(null, () -> {
			ProgramMainBuilder builder = previewPage();
			// Types the base name into the first text field on the shown page; the returned path
			// is the folder of that name under the work folder.
			SwingFinder.find(SwingFinder.shownPage(builder), javax.swing.JTextField.class, null).setText(base);
			click(builder, "Output");
		}).resolve(base);
	}

	@Test
	public void aMissingFragmentFileStopsTheOutput() throws Exception {
		inWorkFolder("pov_macros/text_source/time_fragment_text.txt", () -> {
			PreviewAndOutputModel model = (PreviewAndOutputModel) previewPage().models.get(StepEnum.PREVIEW_OUTPUT);
			model.setOutputSettings("design");
			// fail throws an AssertionError, which the catch below does not take, so the test
			// passes only on an UncheckedIOException.
			try {
				model.excuteOutput();
				fail("the output did not fail");
			} catch (UncheckedIOException expected) {
			}
		});
	}

	@Test
	public void outputWritesTheDesignAndTheLibraryAndPovRayRendersIt() throws Exception {
		Path folder = output("design");
		Set<String> expected = new HashSet<>();
		for (String name : new String[] {"design_radial_speed.inc", "design_angular_shape_factor.inc",
				"design_angular_distortion_0.inc", "design_angular_distortion_1.inc", "design_time_and_ring.inc",
				"design_bumps_pattern_detail.inc", "tree_log_assembly.inc"}) {
			expected.add(name);
		}
		for (String name : LIBRARY) {
			expected.add(name);
		}
		Set<String> written = new HashSet<>();
		for (File file : folder.toFile().listFiles()) {
			written.add(file.getName());
		}
		// The whole sets must be equal, so any missing or extra file fails the test.
		assertEquals(expected, written);
		assertTrue(new String(Files.readAllBytes(folder.resolve("design_time_and_ring.inc"))).contains("f_ring_pattern"));

		// Without an executable at that path the rest of the test is skipped rather than failed.
		assumeTrue(new File("/usr/bin/povray").canExecute());
		// Renders at 80 x 60 pixels, with -D for no display window, to render.png; error output
		// joins standard output in povray.log.
		Process povray = new ProcessBuilder("povray", "+I\"show tree function.pov\"", "+W80", "+H60", "-D",
				"+Orender.png").directory(folder.toFile()).redirectErrorStream(true)
				.redirectOutput(folder.resolve("povray.log").toFile()).start();
		// The log text becomes the failure message when the exit code is not 0.
		assertEquals(new String(Files.readAllBytes(folder.resolve("povray.log"))), 0, povray.waitFor());
		BufferedImage image = ImageIO.read(folder.resolve("render.png").toFile());
		Set<Integer> colours = new HashSet<>();
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				colours.add(image.getRGB(x, y));
			}
		}
		// More than 10 distinct colours shows that the image holds rendered content, not a flat
		// fill.
		assertTrue(colours.size() > 10);
	}
}
