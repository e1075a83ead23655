package mini2;

/**
 * Numbers written as tally groups: each STAR is worth STAR_VALUE, each LINE is worth 1,
 * and "0" is worth 0. A tally string holds one group per decimal place, separated by spaces.
 */
public class TallyString {
	public static final int STAR_VALUE = 5;
	public static final char LINE = '|';
	public static final char STAR = '*';

	/**
	 * @return true if group is "0", or is not empty and holds only STAR and LINE characters
	 */
	public static boolean isValidGroup(String group) {
		// STAR and LINE are literal inside a character class; the empty string matches neither
		// branch, so it is invalid.
		return group.equals("0") || group.matches("[" + STAR + LINE + "]+");
	}

	/**
	 * @return the value of group, or -1 if it is not a valid group
	 */
	public static int evaluateGroup(String group) {
		if (!isValidGroup(group)) {
			return -1;
		}
		int value = 0;
		for (char c : group.toCharArray()) {
			if (c == STAR) {
				value += STAR_VALUE;
			} else if (c == LINE) {
				value += 1;
			}
		}
		return value;
	}

	/**
	 * @return the group for value, its STARs before its LINEs, "0" for 0, or null if value is negative
	 */
	public static String makeGroup(int value) {
		if (value < 0) {
			return null;
		}
		if (value == 0) {
			return "0";
		}
		// 13 gives 13 / 5 = 2 STARs and 13 % 5 = 3 LINEs: "**|||".
		return String.valueOf(STAR).repeat(value / STAR_VALUE) + String.valueOf(LINE).repeat(value % STAR_VALUE);
	}

	/**
	 * @return the group of each decimal digit of value, most significant first, separated by single spaces,
	 * or null if value is negative
	 */
	public static String makeNormalizedString(int value) {
		if (value < 0) {
			return null;
		}
		String digits = Integer.toString(value);
		// A non-negative value has no sign, so each char is a digit 0 to 9.
		String result = makeGroup(digits.charAt(0) - '0');
		for (int i = 1; i < digits.length(); i++) {
			result += " " + makeGroup(digits.charAt(i) - '0');
		}
		return result;
	}

	/**
	 * @return the value of a string of groups separated by spaces, most significant first,
	 * or -1 if any group is invalid or there is none
	 */
	public static int evaluateString(String s) {
		int value = 0;
		// Leading spaces are stripped since split would yield an empty first group, which is
		// invalid; an empty s gives -1.
		for (String group : s.replaceAll("^ +", "").split(" +")) {
			int groupValue = evaluateGroup(group);
			if (groupValue < 0) {
				return -1;
			}
			// Groups above 9 carry: "| **||" is 1 * 10 + 12 = 22.
			value = value * 10 + groupValue;
		}
		return value;
	}
}
