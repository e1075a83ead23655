package speccheck;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Runs the checks of a spec checker class and reports the grade, or shows it in a window and zips the submission.
 */
public class SpecCheck {
	/**
	 * Runs every method of checker marked with SpecCheckTest, in order, each on a new instance.
	 * A check passes when it returns and fails when it throws.
	 * @return the failed checks, the points earned and the checks passed
	 */
	public static String grade(Class<?> checker) {
		List<Method> checks = new ArrayList<Method>();
		// Only public methods, inherited ones included, are listed; a non-public check never runs.
		for (Method method : checker.getMethods()) {
			if (method.isAnnotationPresent(SpecCheckTest.class)) {
				checks.add(method);
			}
		}
		// getMethods has no fixed order, so the sort makes the report repeatable; equal orders
		// fall back to the name.
		checks.sort(Comparator.comparingInt((Method m) -> m.getAnnotation(SpecCheckTest.class).order()).thenComparing(Method::getName));
		String report = "";
		int points = 0, possible = 0, passed = 0;
		for (Method check : checks) {
			SpecCheckTest spec = check.getAnnotation(SpecCheckTest.class);
			possible += spec.nPoints();
			try {
				// A fresh instance per check keeps state from carrying over; a missing no-arg
				// constructor fails the check.
				check.invoke(checker.getDeclaredConstructor().newInstance());
				points += spec.nPoints();
				passed++;
			} catch (InvocationTargetException e) {
				report += "FAILED: " + describe(spec, e.getCause()) + "\n";
			} catch (ReflectiveOperationException e) {
				report += "FAILED: " + describe(spec, e) + "\n";
			}
		}
		return report + "Points: " + points + "/" + possible + "\nChecks passed: " + passed + "/" + checks.size() + "\n";
	}

	private static String describe(SpecCheckTest spec, Throwable thrown) {
		if (!spec.msg().isEmpty()) {
			return spec.msg();
		}
		// A message can be null, as for new IllegalStateException(), so toString stands in.
		return thrown.getMessage() != null ? thrown.getMessage() : thrown.toString();
	}

	/**
	 * Grades checker, writes zipName.zip holding each of files under its path as given,
	 * and shows the report in a window; no zip is written when a file is missing.
	 */
	public static void testAndZip(Class<?> checker, String zipName, String packageName, String... files) {
		String report = grade(checker);
		try {
			zip(zipName + ".zip", files);
			report += "\nWrote " + zipName + ".zip for package " + packageName + ".\n";
		} catch (IOException e) {
			report += "\nNo zip was written for package " + packageName + ": " + e.getMessage() + "\n";
		}
		JFrame frame = new JFrame("Spec check for " + packageName);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(new JScrollPane(new JTextArea(report, 25, 80)));
		frame.pack();
		frame.setVisible(true);
	}

	private static void zip(String zipFile, String... files) throws IOException {
		for (String file : files) {
			// All files are checked before the stream opens, so a missing file writes no zip.
			if (!new File(file).isFile()) {
				throw new FileNotFoundException(file + " was not found");
			}
		}
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
			for (String file : files) {
				// Entries are named by the path as given, keeping its folders.
				out.putNextEntry(new ZipEntry(file));
				out.write(Files.readAllBytes(Paths.get(file)));
			}
		}
	}
}
