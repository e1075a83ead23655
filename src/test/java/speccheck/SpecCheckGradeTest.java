/*
 * Tests SpecCheck.grade in two ways. One test runs SpecChecker in "grade" mode and expects full
 * points. The other grades a small checker and expects its failing checks to be reported by order,
 * each with its reason.
 */
package speccheck;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Test;

import mini2.SpecChecker;

public class SpecCheckGradeTest {
	@Test
	public void gradeModePrintsFullPoints() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			SpecChecker.main(new String[] {"grade"});
		} finally {
			// Restoring System.out in finally keeps later tests printing normally even if main
			// throws.
			System.setOut(out);
		}
		Assert.assertEquals("Points: 40/40\nChecks passed: 41/41", printed.toString().trim());
	}

	// declared out of order: grade runs them by order
	public static class Checker {
		@SpecCheckTest(order=3, nPoints=2, msg="the failing check")
		public void fails() {
			Assert.fail("not shown");
		}

		@SpecCheckTest(order=1, nPoints=3)
		public void passes() {
		}

		@SpecCheckTest(order=4)
		public void failsWithoutMsg() {
			Assert.fail("the thrown message");
		}

		@SpecCheckTest(order=2, nPoints=1, msg="the throwing check")
		public void throwsException() {
			throw new IllegalStateException();
		}
	}

	@Test
	public void failedChecksLoseTheirPointsAndShowWhy() {
		String report = SpecCheck.grade(Checker.class);
		// Order 1 passes for 3 points. Order 2 throws with no message, so its msg is reported.
		// Order 3 also has a msg. Order 4 has none, so the assertion's message is shown. Possible
		// points are 3+1+2+0=6.
		Assert.assertEquals("FAILED: the throwing check\nFAILED: the failing check\nFAILED: the thrown message\n"
				+ "Points: 3/6\nChecks passed: 1/4\n", report);
	}
}
