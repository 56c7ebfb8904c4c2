/*
 * Checks DateTimeUtil's formatters against fixed inputs: formatDuration over masks, unit counts
 * and long or short names, formatRelativeDate for days around one shared now, and formatDate for
 * each format code.
 */
import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateTimeUtilTest {

	private static final long SECOND = 1000l;
	private static final long MINUTE = 60l * SECOND;
	private static final long HOUR = 60l * MINUTE;
	private static final long DAY = 24l * HOUR;

	@Test
	public void formatDurationFollowsMaskDigitsAndNames() {
		// Mask 0x78: days to seconds; after the first unit, digits counts the units looked at.
		assertEquals( "1_Day, 1_Hour", DateTimeUtil.formatDuration( DAY + HOUR + MINUTE + SECOND, 0x78, 2, false ) );
		// Digits 4 looks at days, hours, minutes and seconds; the zero minutes are left out of the
		// text but still use up one of the four.
		assertEquals( "2_Days, 3_Hours, 1_Second", DateTimeUtil.formatDuration( 2 * DAY + 3 * HOUR + SECOND, 0x78, 4, false ) );
		// A unit left out of the mask rolls into the smaller ones.
		assertEquals( "48_Hours", DateTimeUtil.formatDuration( 2 * DAY, 0x10, 1, false ) );
		// Mask 0x61 selects years, minutes and seconds with short names; 365 days make the year.
		assertEquals( "1_y, 2_m, 1_s", DateTimeUtil.formatDuration( 365 * DAY + 2 * MINUTE + SECOND, 0x61, 3, true ) );
		// Nothing to show: zero of the last unit looked at.
		assertEquals( "0_Seconds", DateTimeUtil.formatDuration( 999, 0x60, 2, false ) );
		assertEquals( "0_Years", DateTimeUtil.formatDuration( DAY, 0, 2, false ) );
	}

	@Test
	public void formatRelativeDateNamesTheDaysAroundToday() {
		Date now = new Date();
		assertEquals( "Today", DateTimeUtil.formatRelativeDate( now, now ) );
		assertEquals( "Yesterday", DateTimeUtil.formatRelativeDate( now, new Date( now.getTime() - DAY ) ) );
		assertEquals( "Tomorrow", DateTimeUtil.formatRelativeDate( now, new Date( now.getTime() + DAY ) ) );
		Date later = new Date( now.getTime() + 2 * DAY );
		// Two days ahead is past the named days, so the plain year-month-day form is expected.
		assertEquals( DateTimeUtil.formatDate( later, "%Y-%m-%d" ), DateTimeUtil.formatRelativeDate( now, later ) );
	}

	@Test
	public void formatDateWritesEachCode() {
		Calendar calendar = Calendar.getInstance();
		calendar.set( 2024, Calendar.MARCH, 5, 19, 8, 9 );
		assertEquals( "2024-03-05 19:08:09 24 07 PM Di Dienstag M\u00e4r M\u00e4rz 03 % <err>",
				DateTimeUtil.formatDate( calendar.getTime(), "%Y-%m-%d %H:%M:%S %y %I %p %a %A %b %B %w %% %q" ) );
	}
}
