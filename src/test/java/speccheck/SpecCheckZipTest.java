/*
 * Tests SpecCheck.testAndZip with SpecChecker. The calls run on the Swing event thread, and the
 * text of the opened window is read back. The first call must report full points and write a zip
 * holding this source file's bytes under its path. The second call adds a missing file, and its
 * report must name that file with no zip left on disk.
 */
package speccheck;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.Test;

import mini2.SpecChecker;

public class SpecCheckZipTest {
	private static final String SOURCE = "src/test/java/speccheck/SpecCheckZipTest.java";

	private static final String ZIP = "target/SUBMIT_THIS_test";

	// the text of each window testAndZip opened, which are then closed
	private static List<String> shownAndClosed() throws Exception {
		List<String> texts = new ArrayList<String>();
		SwingUtilities.invokeAndWait(() -> {
			// A frame disposed by an earlier call is not visible, so only windows opened since
			// then are read.
			for (Frame frame : Frame.getFrames()) {
				if (frame.isVisible()) {
					// This cast relies on testAndZip adding its JScrollPane as the content pane's
					// only child.
					JScrollPane pane = (JScrollPane) ((JFrame) frame).getContentPane().getComponent(0);
					texts.add(((JTextArea) pane.getViewport().getView()).getText());
					frame.dispose();
				}
			}
		});
		return texts;
	}

	@Test
	public void zipsTheFilesAndShowsTheReport() throws Exception {
		// The zip is deleted first, so a zip left from an earlier run cannot pass the checks
		// below.
		new File(ZIP + ".zip").delete();
		SwingUtilities.invokeAndWait(() -> SpecCheck.testAndZip(SpecChecker.class, ZIP, "mini2", SOURCE));
		List<String> texts = shownAndClosed();
		Assert.assertEquals(1, texts.size());
		Assert.assertTrue(texts.get(0), texts.get(0).contains("Points: 40/40"));
		Assert.assertTrue(texts.get(0), texts.get(0).contains("Wrote " + ZIP + ".zip for package mini2."));
		try (ZipFile zip = new ZipFile(ZIP + ".zip")) {
			Assert.assertArrayEquals(Files.readAllBytes(Paths.get(SOURCE)), zip.getInputStream(zip.getEntry(SOURCE)).readAllBytes());
		}

		// Deleting again lets the assertFalse below show that the failing call wrote nothing.
		new File(ZIP + ".zip").delete();
		SwingUtilities.invokeAndWait(() -> SpecCheck.testAndZip(SpecChecker.class, ZIP, "mini2", SOURCE, "src/missing.java"));
		texts = shownAndClosed();
		Assert.assertTrue(texts.toString(), texts.get(0).contains("src/missing.java was not found"));
		Assert.assertFalse(new File(ZIP + ".zip").exists());
	}
}
