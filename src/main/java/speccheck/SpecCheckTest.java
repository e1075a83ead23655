package speccheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a check that SpecCheck runs: in order, worth nPoints, reported with msg when it fails.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecCheckTest {
	/**
	 * There is no default, so every check must give one; ties run in method-name order.
	 */
	int order();

	int nPoints() default 0;

	String msg() default "";
}
