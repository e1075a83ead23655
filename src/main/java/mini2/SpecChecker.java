/*
 * Grades a mini2.TallyString class in two ways: JUnit tests call its five static methods with
 * fixed inputs and compare the results, and two reflection tests check that the class, its three
 * constants, its constructors and its methods have the required names, types and modifiers. Each
 * test carries a SpecCheckTest annotation with an order, a point value and an optional failure
 * message. main runs SpecCheck.grade and prints its result when any command-line argument is
 * given, and otherwise runs SpecCheck.testAndZip on the Swing event thread. getModifierDiff and
 * getTypesList only build the text of the reflection failure messages.
 */
package mini2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

/**
 * Holds no fields; each test uses only its own literal inputs, so no test depends on another
 * test's result.
 */
public class SpecChecker {
	public static void main(String[] args) {
		// Any argument at all, whatever its value, selects the text-only path; with no arguments
		// the Swing path runs.
		boolean testOnly = args.length>0;
		if (testOnly) {
			// The returned report is printed unchanged to standard output.
			String result = SpecCheck.grade(SpecChecker.class);
			System.out.println(result);
		} else {
			// invokeLater queues the work on the Swing event dispatch thread, so main returns at
			// once and the work runs there, where Swing components are expected to be created and
			// used.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// The three strings are fixed: a name, the package name and a relative source
					// path. Moving the package or the file means changing them too.
					SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_mini2", "mini2", "src/mini2/TallyString.java");
				}
			});
		}
	}	

	/**
	 * Prints a fixed word to standard output; it has no Test annotation, so JUnit does not run it
	 * as a test.
	 */
	public void initializationError() {
		System.out.println("foo");
	}

	// make sure you return true for test strings that look a group
	@SpecCheckTest(order=2, nPoints=1,
			msg="isValidGroup should return true if the given string contains only one 0") 
	@Test
	public void isvalidNormal() {
		// A lone 0 is accepted. The zero cases below show that a 0 mixed with other marks, or a
		// doubled 0, is rejected.
		Assert.assertEquals(true, TallyString.isValidGroup("0"));
	}
	
	@SpecCheckTest(order=3, nPoints=1,
			msg="isValidGroup should return true for the string \"||**|*\".") 
	@Test
	public void isvalidOrder() {
		// Stars and lines interleaved in any order are accepted, unlike makeGroup's output, where
		// all stars come first.
		Assert.assertEquals(true, TallyString.isValidGroup("||**|*"));
	}
	
	@SpecCheckTest(order=4, nPoints=1,
			msg="isValidGroup should return true for the string \"||||||\".") 
	@Test
	public void isvalidFourLINE() {
		// Six lines in one group are accepted, so validation caps neither the line count nor the
		// group's value.
		Assert.assertEquals(true, TallyString.isValidGroup("||||||"));
	}
	
	@SpecCheckTest(order=5, nPoints=1, 
			msg="isValidGroup should return false for the string \"** ||\".") 
	@Test
	public void invalidSpace() {
		// A space inside a group makes it invalid; spaces only separate groups in the whole-string
		// methods.
		Assert.assertEquals(false, TallyString.isValidGroup("** ||"));
	}
	
	@SpecCheckTest(order=6, nPoints=2, 
			msg="isValidGroup should return false for the string \"**0|\".") 
	@Test
	public void invalidZero() {
		// A 0 among stars and lines is invalid.
		Assert.assertEquals(false, TallyString.isValidGroup("**0|"));
	}
	
	@SpecCheckTest(order=7, nPoints=1, 
			msg="isValidGroup should return false for the string \"00\".") 
	@Test
	public void invalidZeros() {
		Assert.assertEquals(false, TallyString.isValidGroup("00"));
	}
	
	@SpecCheckTest(order=8, nPoints=1, 
			msg="isValidGroup should return false for the string \"**||2\".") 
	@Test
	public void invalidOtherCharacter1() {
		// Any character other than a star, a line or a lone 0 is rejected, digits included.
		Assert.assertEquals(false, TallyString.isValidGroup("**||2"));
	}

	@SpecCheckTest(order=9, nPoints=1, 
			msg="isValidGroup should return true for the string \"**|*|**||**|*****|*|||||||\"") 
	@Test
	public void isvalidLongGroup() {
		// Length alone does not make a group invalid: this one has 26 marks with many changes
		// between stars and lines.
		Assert.assertEquals(true, TallyString.isValidGroup("**|*|**||**|*****|*|||||||"));
	}
	
	@SpecCheckTest(order=10, nPoints=1, 
			msg="isValidGroup should return false for the string \"   \".") 
	@Test
	public void invalidMoreSpaces() {
		// A string of only spaces has no marks and is invalid.
		Assert.assertEquals(false, TallyString.isValidGroup("   "));
	}

	
	// make sure you work on examples when the grouping
	// string is shorter than 6.
	@SpecCheckTest(order=11, nPoints=1,
			msg="evaluateGroup should return 14 with the given tally group \"**||||\".") 
	@Test
	public void evaluateGroupTest1() {
		// Two stars and four lines give 2*5+4=14, which fits each star being worth five and each
		// line one; makeGroup(5) returning a single star below fits the same values.
		Assert.assertEquals(14, TallyString.evaluateGroup("**||||"));
	}
	
	@SpecCheckTest(order=12, nPoints=1,
			msg="evaluateGroup should return 5 with the given tally group \"|||||\".") 
	@Test
	public void evaluateGroupTest2() {
		// Five lines are not required to be written as a star; their sum, 5, is returned.
		Assert.assertEquals(5, TallyString.evaluateGroup("|||||"));
	}
	
	@SpecCheckTest(order=13, nPoints=1,
			msg="evaluateGroup should return 12 with the given tally group \"||||||||||||\".") 
	@Test
	public void evaluateGroupTest3() {
		// Twelve lines sum to 12, so a group's value is not limited to 9.
		Assert.assertEquals(12, TallyString.evaluateGroup("||||||||||||"));
	}
	
	@SpecCheckTest(order=14, nPoints=1,
			msg="evaluateGroup should return 56 with the given tally group \"||*****|*|||||***|||\".") 
	@Test
	public void evaluateGroupTest4() {
		Assert.assertEquals(56, TallyString.evaluateGroup("||*****|*|||||***|||"));
	}
	
	@SpecCheckTest(order=15, nPoints=1,
			msg="evaluateGroup should return -1 for the string \"|| ||\".") 
	@Test
	public void invalidGroupSpace() {
		// An invalid group maps to -1 instead of a partial count, and one inner space is enough to
		// cause this.
		Assert.assertEquals(-1, TallyString.evaluateGroup("|| ||"));
	}
	
	@SpecCheckTest(order=16, nPoints=1,
			msg="evaluateGroup should return -1 for the string \"|0||\".") 
	@Test
	public void invalidGroupZero() {
		// A 0 next to other marks makes the whole group -1.
		Assert.assertEquals(-1, TallyString.evaluateGroup("|*0||"));
	}
	
	@SpecCheckTest(order=17, nPoints=1,
			msg="evaluateGroup should return -1 for the string \"|**23||\".") 
	@Test
	public void invalidGroupCharacter() {
		Assert.assertEquals(-1, TallyString.evaluateGroup("|**23||"));
	}
	
	@SpecCheckTest(order=18, nPoints=1, 
			msg="evaluateGroup should return -1 for the string \"  \".") 
	@Test
	public void invalidGroupOnlySpace() {
		// The input is a single space, which is not a group.
		Assert.assertEquals(-1, TallyString.evaluateGroup(" "));
	}
	
	@SpecCheckTest(order=19, nPoints=1, 
			msg="evaluateGroup should return -1 for the string \" ||**||*\".") 
	@Test
	public void invalidGroupLeadingSpace() {
		// Leading and trailing spaces make a single group invalid, whereas evaluateString accepts
		// spaces around groups, as validStringGroup2 and validStringGroup3 show.
		Assert.assertEquals(-1, TallyString.evaluateGroup(" ||**||*"));
	}
	
	@SpecCheckTest(order=20, nPoints=1, 
			msg="evaluateGroup should return -1 for the string \"*|*|||* \".") 
	@Test
	public void invalidGroupTrailingSpace() {
		Assert.assertEquals(-1, TallyString.evaluateGroup("*|*|||* "));
	}
	
	
	// make sure you test that the * come before the |
	// and that everything works with numbers up to 99
	@SpecCheckTest(order=21, nPoints=1,
			msg="makeGroup should return \"****||||\" with the given value 24.") 
	@Test
	public void testCharacterOrder1() {
		// 24 is 4*5+4: the star count is the quotient by 5, the line count is the remainder, and
		// stars come before lines.
		Assert.assertEquals("****||||", TallyString.makeGroup(24));
	}
	
	@SpecCheckTest(order=22, nPoints=1,
			msg="makeGroup should returan \"*************|||\" with the given value 68.") 
	@Test
	public void testCharacterOrder2() {
		// 68 = 13*5+3 gives 13 stars and 3 lines, so makeGroup is tested well past single digits.
		Assert.assertEquals("*************|||", TallyString.makeGroup(68));
	}
	
	//make sure you don't try to connect more verticle lines together
	//than 5
	@SpecCheckTest(order=23, nPoints=1,
			msg="makeGroup should return \"*\" with the given value 5.") 
	@Test
	public void atMostFourLINE() {
		// 5 must become one star, not five lines, so a made group has at most four lines.
		Assert.assertEquals("*", TallyString.makeGroup(5));
	}
	
	@SpecCheckTest(order=24, nPoints=1,
			msg="makeGroup should return \"0\" with given integer 0.") 
	@Test
	public void testZero() {
		// Zero is written as the single symbol 0, not as an empty string.
		Assert.assertEquals("0", TallyString.makeGroup(0));
	}

	@SpecCheckTest(order=25, nPoints=1,
			msg="makeGroup should return null when the given number is negative (-8).") 
	@Test
	public void negativeTest() {
		// Negative input gives null rather than a string.
		Assert.assertEquals(null, TallyString.makeGroup(-8));
	}
	
	
	@SpecCheckTest(order=26, nPoints=1,
			msg="makeNormalizedString should return null if the given value is negative (-4).") 
	@Test
	public void negativeNull() {
		// Negative input gives null here too, matching makeGroup.
		Assert.assertEquals(null, TallyString.makeNormalizedString(-4));
	}
	
	@SpecCheckTest(order=27, nPoints=1, 
			msg="makeNormalizedString should return \"*| ||||\" with the given value 64.") 
	@Test
	public void normalizedTest1() {
		// Each decimal digit becomes its own group, most significant first, with single spaces
		// between groups: 6 is *| (5+1) and 4 is ||||.
		Assert.assertEquals("*| ||||", TallyString.makeNormalizedString(64));
	}
	
	@SpecCheckTest(order=28, nPoints=1, 
			msg="makeNormalizedString should return \"|||| 0 *|||| *|\" with the given value 4096.") 
	@Test
	public void normalizedTest2() {
		// 4096 has the digits 4, 0, 9, 6; the inner zero becomes 0 and 9 becomes *||||.
		Assert.assertEquals("|||| 0 *|||| *|", TallyString.makeNormalizedString(4096));
	}
	
	@SpecCheckTest(order=29, nPoints=1, 
			msg="makeNormalizedString should return \"||| * *| 0\" with the given value 3560.") 
	@Test
	public void normalizedTest3() {
		// A trailing zero digit stays as a final 0: the digits 3, 5, 6, 0 give ||| * *| 0.
		Assert.assertEquals("||| * *| 0", TallyString.makeNormalizedString(3560));
	}
	
	@SpecCheckTest(order=30, nPoints=1, 
			msg="makeNormalizedString should return \"0\" if the given value is 0.") 
	@Test
	public void normalizedZero() {
		// Zero alone gives "0", the same result as makeGroup(0).
		Assert.assertEquals("0", TallyString.makeNormalizedString(0));
	}
	
	@SpecCheckTest(order=30, nPoints=1, 
			msg="makeNormalizedString should return \"|| 0 ||| |||| * *|||| *||| *|| *|\" if the given value is 203459876.") 
	@Test
	public void normalizedLongString() {
		// The digits 2,0,3,4,5,9,8,7,6 cover every digit except 1, and the string has no leading
		// or trailing space.
		Assert.assertEquals("|| 0 ||| |||| * *|||| *||| *|| *|", TallyString.makeNormalizedString(203459876));
	}
	
	@SpecCheckTest(order=31, nPoints=1, 
			msg="For string \"**2 ||\", evaluateString should return -1.") 
	@Test
	public void invalidStringGroup() {
		// One invalid group makes the whole string -1.
		Assert.assertEquals(-1, TallyString.evaluateString("**2 ||"));
	}
	
	
	@SpecCheckTest(order=33, nPoints=1, 
			msg="For string  \"        \", evaluateString should return -1.") 
	@Test
	public void invalidStringAllSpaces() {
		// Only spaces means no groups, which gives -1.
		Assert.assertEquals(-1, TallyString.evaluateString("        "));
	}
	
	@SpecCheckTest(order=34, nPoints=1, 
			msg="For string  \"** ||\", evaluateString should return 102.") 
	@Test
	public void validStringTwoGroups() {
		// Groups act as base-ten places even when a group's value is above 9: ** is 10 and || is
		// 2, so 10*10+2=102.
		Assert.assertEquals(102, TallyString.evaluateString("** ||"));
	}
	
	@SpecCheckTest(order=35, nPoints=1, 
			msg="For string \" 0 0 | 0 ***********|||| | \", evaluateString should return 1591. ") 
	@Test
	public void validStringGroup1() {
		// Leading, trailing and inner spaces separate the groups 0,0,1,0,59,1, giving 1*1000 +
		// 59*10 + 1 = 1591; the zero groups still hold their place values.
		Assert.assertEquals(1591, TallyString.evaluateString(" 0 0 | 0 ***********|||| | "));
	}
	
	@SpecCheckTest(order=36, nPoints=1, 
			msg="For string \"  *|** ||      |**|** \", evaluateString should return 1642. ") 
	@Test
	public void validStringGroup2() {
		// Runs of spaces count as one separator: *|** is 16, || is 2 and |**|** is 22, so 16*100 +
		// 2*10 + 22 = 1642.
		Assert.assertEquals(1642, TallyString.evaluateString("  *|** ||      |**|**"));
	}
	
	@SpecCheckTest(order=37, nPoints=1, 
			msg="For string \"*|** || |**|**  \", evaluateString should return 1642. ") 
	@Test
	public void validStringGroup3() {
		// The same groups with single separators and trailing spaces give the same 1642.
		Assert.assertEquals(1642, TallyString.evaluateString("*|** || |**|**  "));
	}

	@SpecCheckTest(order=38, nPoints=1, 
			msg="For string \"*|** || |*****|**\", evaluateString should return 1657. ") 
	@Test
	public void validStringGroup4() {
		// |*****|** is 7 stars and 2 lines, which is 37, so 1600 + 20 + 37 = 1657.
		Assert.assertEquals(1657, TallyString.evaluateString("*|** || |*****|**"));
	}
	
	@SpecCheckTest(order=39, nPoints=1, 
			msg="For string \"*|** ***|| |*****|**\", evaluateString should return 1807. ") 
	@Test
	public void validStringGroup5() {
		// ***|| is 17 in the tens place: 1600 + 170 + 37 = 1807.
		Assert.assertEquals(1807, TallyString.evaluateString("*|** ***|| |*****|**"));
	}
	
	@SpecCheckTest(order=40, nPoints=1, 
			msg="For string \"|| 0 ||| |||| * *|||| *||| *|| *|\", evaluateString should return 203459876. ") 
	@Test
	public void validStringGroup6() {
		// The normalized string for 203459876 reads back to the same number, so for this value
		// evaluateString undoes makeNormalizedString.
		Assert.assertEquals(203459876, TallyString.evaluateString("|| 0 ||| |||| * *|||| *||| *|| *|"));
	}
	
	/**
	 * Adds one sentence for each flag that differs between the expected and actual modifier masks,
	 * worded from the actual side: expected PUBLIC|STATIC against actual PUBLIC gives "It should
	 * be static. ". Flags outside the six compared here, such as synchronized, are not checked, so
	 * the result can be empty even when the masks differ.
	 */
	public static String getModifierDiff(int expected, int actual) {
		String msg = "";
		if (Modifier.isStatic(expected) != Modifier.isStatic(actual)) {
			// If actual has the flag, expected must lack it, so the sentence says "not".
			msg += "It should " + (Modifier.isStatic(actual)?"not ":"") + "be static. ";
		}
		if (Modifier.isPublic(expected) != Modifier.isPublic(actual)) {
			msg += "It should " + (Modifier.isPublic(actual)?"not ":"") + "be public. ";
		}
		if (Modifier.isProtected(expected) != Modifier.isProtected(actual)) {
			msg += "It should " + (Modifier.isProtected(actual)?"not ":"") + "be protected. ";
		}
		if (Modifier.isPrivate(expected) != Modifier.isPrivate(actual)) {
			msg += "It should " + (Modifier.isPrivate(actual)?"not ":"") + "be private. ";
		}
		if (Modifier.isFinal(expected) != Modifier.isFinal(actual)) {
			msg += "It should " + (Modifier.isFinal(actual)?"not ":"") + "be final. ";
		}
		// Reflection marks interfaces as abstract, so abstract is compared only when both masks
		// agree on interface; this avoids a second message for the same mismatch.
		if (Modifier.isInterface(expected) != Modifier.isInterface(actual)) {
			msg += "It should " + (Modifier.isInterface(actual)?"not ":"") + "be interface. ";
		}
		else if (Modifier.isAbstract(expected) != Modifier.isAbstract(actual)) {
			msg += "It should " + (Modifier.isAbstract(actual)?"not ":"") + "be abstract. ";
		}
		return msg;
	}
	/**
	 * Joins canonical type names, each followed by .class, with ", "; {int.class, String.class}
	 * gives "int.class, java.lang.String.class" and an empty array gives "". Callers remove the
	 * .class parts when they print a signature.
	 */
	private static String getTypesList(Class<?>[] types) {
		String list = "";
		if (types.length > 0) {
			list = list + types[0].getCanonicalName() + ".class";
			for (int i = 1; i < types.length; i++) {
				list = list + ", " + types[i].getCanonicalName() + ".class";
			}
			return list;
		}
		return list;
	}
	/**
	 * Only checks that mini2.TallyString can be loaded by name; Assert.fail turns a missing class
	 * into a failure with a hint instead of an error.
	 */
	@SpecCheckTest(order=0)
	@Test
	public void testForClasses() throws Exception {
		{
			try {
				Class.forName("mini2.TallyString");
			}
			catch (final ClassNotFoundException e) {
				Assert.fail("A class by the name of mini2.TallyString could not be found. Check case, spelling, and that you created your class in the right package.");
			}
		}
	}
	/**
	 * Checks TallyString's public shape in a fixed order: class modifiers, the three required
	 * constants, any other fields, public constructors, the five required methods, then any other
	 * methods. The first failed assertion stops the test, so each later check runs only when all
	 * earlier ones have passed.
	 */
	@SpecCheckTest(order=10)
	@Test
	public void testMini2TallyString() throws Exception {
		{
			Class<?> cls;
			try {
				cls = Class.forName("mini2.TallyString");
				// The class modifiers must be exactly PUBLIC, so a final or abstract class fails
				// as well; getModifierDiff adds which flags differ.
				Assert.assertTrue("The modifiers for class mini2.TallyString are not correct. " + getModifierDiff(Modifier.PUBLIC, cls.getModifiers()),
						Modifier.PUBLIC == cls.getModifiers());
			}
			catch (final ClassNotFoundException e) {
				Assert.fail("A class by the name of mini2.TallyString could not be found. Check case, spelling, and that you created your class in the right package.");
			}
			Field field = null;
			try {
				// Assert.fail throws, so a null field never reaches the modifier check below.
				field = Class.forName("mini2.TallyString").getDeclaredField("STAR_VALUE");
			} catch (final NoSuchFieldException e) {
				Assert.fail("You need a field named STAR_VALUE in class mini2.TallyString.");
			}
			// Each constant must be exactly public static final; any extra modifier, such as
			// volatile or transient, fails.
			Assert.assertTrue("The modifiers for field STAR_VALUE in class mini2.TallyString are not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
					(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
			try {
				field = Class.forName("mini2.TallyString").getDeclaredField("LINE");
			} catch (final NoSuchFieldException e) {
				Assert.fail("You need a field named LINE in class mini2.TallyString.");
			}
			Assert.assertTrue("The modifiers for field LINE in class mini2.TallyString are not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
					(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
			try {
				field = Class.forName("mini2.TallyString").getDeclaredField("STAR");
			} catch (final NoSuchFieldException e) {
				Assert.fail("You need a field named STAR in class mini2.TallyString.");
			}
			Assert.assertTrue("The modifiers for field STAR in class mini2.TallyString are not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL, field.getModifiers()),
					(Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL) == field.getModifiers());
			// Copies all declared fields and then removes the three required ones, leaving only
			// fields that are not in the specification.
			final List<Field> fields = new LinkedList<Field>();
			for (final Field actual : Class.forName("mini2.TallyString").getDeclaredFields()) {
				fields.add(actual);
			}
			try {
				// A fresh lookup returns a Field equal to the listed one (same declaring class,
				// name and type), so remove finds it even though it is a different object.
				field = Class.forName("mini2.TallyString").getDeclaredField("STAR_VALUE");
				fields.remove(field);
			} catch (final NoSuchFieldException e) {
			}
			try {
				field = Class.forName("mini2.TallyString").getDeclaredField("LINE");
				fields.remove(field);
			} catch (final NoSuchFieldException e) {
			}
			try {
				field = Class.forName("mini2.TallyString").getDeclaredField("STAR");
				fields.remove(field);
			} catch (final NoSuchFieldException e) {
			}
			// Extra static fields and extra instance fields must each be private or protected;
			// package-private and public ones fail.
			for (final Field actual : fields) {
				if (Modifier.isStatic(actual.getModifiers())) {
					Assert.assertTrue(String.format("Field mini2.TallyString.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()), Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
				}
				else {
					Assert.assertTrue("Instance variables must be private (or possibly protected). mini2.TallyString." + actual.getName() + " is not. The only public variables should be specified constants, which must be static and final.", Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
				}
			}
			List<Class<?>> exceptions = null;
			List<Class<?>> outlawedExceptions = null;
			Constructor<?> ctor = null;
			final List<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
			for (final Constructor<?> actual : Class.forName("mini2.TallyString").getDeclaredConstructors()) {
				ctors.add(actual);
			}
			for (final Constructor<?> actual : ctors) {
				// Only public constructors with parameters fail. A public no-argument constructor
				// passes, including the one Java supplies when none is written, and non-public
				// constructors pass whatever their parameters.
				if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
					Assert.fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
				}
			}
			Method method = null;
			try {
				// Each required method is looked up by exact name and parameter types, so an
				// overload with other parameters does not count.
				method = Class.forName("mini2.TallyString").getDeclaredMethod("makeGroup", new Class<?>[] { int.class });
			} catch (final NoSuchMethodException e) {
				Assert.fail("You need a makeGroup method in class mini2.TallyString taking 1 argument, having type int.");
			}
			// The return type must match exactly: String here.
			Assert.assertEquals("Your method makeGroup(int) in class mini2.TallyString has the wrong return type.", String.class, method.getReturnType());
			// The modifiers must be exactly public static, so adding final or synchronized fails
			// too.
			Assert.assertTrue("The modifiers for method makeGroup(int) in class mini2.TallyString are not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC, method.getModifiers()),
					(Modifier.PUBLIC | Modifier.STATIC) == method.getModifiers());
			exceptions = Arrays.asList(method.getExceptionTypes());
			outlawedExceptions = Arrays.asList(new Class<?>[0]);
			for (final Class<?> exception : exceptions) {
				Assert.assertFalse(
						"The specification requires method makeGroup(int) in class mini2.TallyString to handle and not throw " + exception.getName() + ".",
						outlawedExceptions.contains(exception));
			}
			try {
				// The same lookup, return-type and modifier checks repeat for evaluateGroup, which
				// must return int.
				method = Class.forName("mini2.TallyString").getDeclaredMethod("evaluateGroup", new Class<?>[] { String.class });
			} catch (final NoSuchMethodException e) {
				Assert.fail("You need a evaluateGroup method in class mini2.TallyString taking 1 argument, having type java.lang.String.");
			}
			Assert.assertEquals("Your method evaluateGroup(java.lang.String) in class mini2.TallyString has the wrong return type.", int.class, method.getReturnType());
			Assert.assertTrue("The modifiers for method evaluateGroup(java.lang.String) in class mini2.TallyString are not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC, method.getModifiers()),
					(Modifier.PUBLIC | Modifier.STATIC) == method.getModifiers());
			exceptions = Arrays.asList(method.getExceptionTypes());
			outlawedExceptions = Arrays.asList(new Class<?>[0]);
			for (final Class<?> exception : exceptions) {
				Assert.assertFalse(
						"The specification requires method evaluateGroup(java.lang.String) in class mini2.TallyString to handle and not throw " + exception.getName() + ".",
						outlawedExceptions.contains(exception));
			}
			try {
				// isValidGroup must take a String and return boolean.
				method = Class.forName("mini2.TallyString").getDeclaredMethod("isValidGroup", new Class<?>[] { String.class });
			} catch (final NoSuchMethodException e) {
				Assert.fail("You need a isValidGroup method in class mini2.TallyString taking 1 argument, having type java.lang.String.");
			}
			Assert.assertEquals("Your method isValidGroup(java.lang.String) in class mini2.TallyString has the wrong return type.", boolean.class, method.getReturnType());
			Assert.assertTrue("The modifiers for method isValidGroup(java.lang.String) in class mini2.TallyString are not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC, method.getModifiers()),
					(Modifier.PUBLIC | Modifier.STATIC) == method.getModifiers());
			exceptions = Arrays.asList(method.getExceptionTypes());
			outlawedExceptions = Arrays.asList(new Class<?>[0]);
			for (final Class<?> exception : exceptions) {
				Assert.assertFalse(
						"The specification requires method isValidGroup(java.lang.String) in class mini2.TallyString to handle and not throw " + exception.getName() + ".",
						outlawedExceptions.contains(exception));
			}
			try {
				// makeNormalizedString must take an int and return String.
				method = Class.forName("mini2.TallyString").getDeclaredMethod("makeNormalizedString", new Class<?>[] { int.class });
			} catch (final NoSuchMethodException e) {
				Assert.fail("You need a makeNormalizedString method in class mini2.TallyString taking 1 argument, having type int.");
			}
			Assert.assertEquals("Your method makeNormalizedString(int) in class mini2.TallyString has the wrong return type.", String.class, method.getReturnType());
			Assert.assertTrue("The modifiers for method makeNormalizedString(int) in class mini2.TallyString are not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC, method.getModifiers()),
					(Modifier.PUBLIC | Modifier.STATIC) == method.getModifiers());
			exceptions = Arrays.asList(method.getExceptionTypes());
			outlawedExceptions = Arrays.asList(new Class<?>[0]);
			for (final Class<?> exception : exceptions) {
				Assert.assertFalse(
						"The specification requires method makeNormalizedString(int) in class mini2.TallyString to handle and not throw " + exception.getName() + ".",
						outlawedExceptions.contains(exception));
			}
			try {
				// evaluateString must take a String and return int.
				method = Class.forName("mini2.TallyString").getDeclaredMethod("evaluateString", new Class<?>[] { String.class });
			} catch (final NoSuchMethodException e) {
				Assert.fail("You need a evaluateString method in class mini2.TallyString taking 1 argument, having type java.lang.String.");
			}
			Assert.assertEquals("Your method evaluateString(java.lang.String) in class mini2.TallyString has the wrong return type.", int.class, method.getReturnType());
			Assert.assertTrue("The modifiers for method evaluateString(java.lang.String) in class mini2.TallyString are not correct. " + getModifierDiff(Modifier.PUBLIC | Modifier.STATIC, method.getModifiers()),
					(Modifier.PUBLIC | Modifier.STATIC) == method.getModifiers());
			exceptions = Arrays.asList(method.getExceptionTypes());
			outlawedExceptions = Arrays.asList(new Class<?>[0]);
			for (final Class<?> exception : exceptions) {
				Assert.assertFalse(
						"The specification requires method evaluateString(java.lang.String) in class mini2.TallyString to handle and not throw " + exception.getName() + ".",
						outlawedExceptions.contains(exception));
			}
			// As with the fields, the declared methods minus the five required ones are what is
			// left for the final check.
			final List<Method> methods = new LinkedList<Method>();
			for (final Method m : Class.forName("mini2.TallyString").getDeclaredMethods()) {
				methods.add(m);
			}
			try {
				method = Class.forName("mini2.TallyString").getDeclaredMethod("makeGroup", new Class<?>[] { int.class });
				methods.remove(method);
			} catch (final NoSuchMethodException e) {
			}
			try {
				method = Class.forName("mini2.TallyString").getDeclaredMethod("evaluateGroup", new Class<?>[] { String.class });
				methods.remove(method);
			} catch (final NoSuchMethodException e) {
			}
			try {
				method = Class.forName("mini2.TallyString").getDeclaredMethod("isValidGroup", new Class<?>[] { String.class });
				methods.remove(method);
			} catch (final NoSuchMethodException e) {
			}
			try {
				method = Class.forName("mini2.TallyString").getDeclaredMethod("makeNormalizedString", new Class<?>[] { int.class });
				methods.remove(method);
			} catch (final NoSuchMethodException e) {
			}
			try {
				method = Class.forName("mini2.TallyString").getDeclaredMethod("evaluateString", new Class<?>[] { String.class });
				methods.remove(method);
			} catch (final NoSuchMethodException e) {
			}
			for (final Method m : methods) {
				// Each remaining method must be private or protected; bridge methods are skipped,
				// and so is any method named main, whatever its signature or visibility.
				if (!m.isBridge() && !Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
					Assert.fail(String.format("Method mini2.TallyString.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).",m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
				}
			}
		}
	}

}
