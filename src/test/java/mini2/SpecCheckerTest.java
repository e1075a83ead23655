package mini2;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class SpecCheckerTest {
	// runs the checker as an IDE's "run as JUnit test" does
	@Test
	public void everyCheckPassesAsJUnitClass() {
		Result result = JUnitCore.runClasses(SpecChecker.class);
		Assert.assertEquals(result.getFailures().toString(), 0, result.getFailureCount());
		// 41 matches the check count grade mode reports, so a new check changes both tests.
		Assert.assertEquals(41, result.getRunCount());
	}
}
