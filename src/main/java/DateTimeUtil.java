/*
 * Turns Date values and millisecond spans into display text: relative day labels, a unit-by-unit
 * duration string, and a printf-like date formatter driven by %-codes. formatRelativeDate relies
 * on isSameDay and compares against the given time shifted one day back or forward. If neither
 * matches, it falls back to formatDate with %Y-%m-%d. formatDate hands each code to formatField,
 * which pads numbers with pad2 and pad4 and takes day and month names from German tables. Every
 * Calendar comes from Calendar.getInstance, so results follow the device's default time zone.
 */
import java.util.Calendar;
import java.util.Date;

// Date formatting and other date/time related helper functions.
public final class DateTimeUtil
{
	// Formats a date relative to the current date and time.
	// e.g. "Today" or "Yesterday" if the dayOfMonth/month/year match,
	//      otherwise the full date is formated.
	public static final String formatRelativeDate( Date nowDate, Date targetDate )
	{
		if( isSameDay( nowDate, targetDate ) )
		{
			return "Today";
		}

		// The int product is 86,400,000, which fits in int range before it widens to long;
		// shifting by a fixed 24 hours reaches the neighbouring day.
		final long day = 1000 * 60 * 60 * 24;

		if( isSameDay( new Date( nowDate.getTime() - day ), targetDate ) )
		{
			return "Yesterday";
		}
		else if( isSameDay( new Date( nowDate.getTime() + day ), targetDate ) )
		{
			return "Tomorrow";
		}
		else
		{
			// Yields a four-digit year, then a two-digit month and a two-digit day, joined by
			// hyphens.
			return formatDate( targetDate, "%Y-%m-%d" );
		}
	}

	/**
	 * Splits a duration in milliseconds into the units that scaleMask enables, largest first,
	 * where bit 0 is years and bit 6 is seconds. For example, 90,061,000 ms with mask 0x78 (days
	 * to seconds), digits 2 and compact false works like this: days give 1 with 3,661,000 left,
	 * hours give 1, then digits reaches 0 at minutes and the loop stops, giving "1_Day, 1_Hour".
	 */
	public static final String formatDuration( long duration, int scaleMask, int digits, boolean compact )
	{
		// durations in milliseconds
		final long year = 365l * 24l * 60l * 60l * 1000l;
		// Months count as 30 days, and years (line above) as 365 days.
		final long month = 30l * 24l * 60l * 60l * 1000l;
		final long week = 7l * 24l * 60l * 60l * 1000l;
		final long day = 24l * 60l * 60l * 1000l;
		final long hour = 60l * 60l * 1000l;
		final long minute = 60l * 1000l;
		final long second = 1000l;

		final long durations[] =
		{year, month, week, day, hour, minute, second};

		String unitPlurals[][];

		if( true == compact )
		{
			unitPlurals = TimeUnits.unitAbbreviations;
		}
		else
		{
			unitPlurals = TimeUnits.unitNames;
		}

		String result = "";
		boolean hasFirst = false;
		int firstUnit = 0;

		// build the result string
		for( int i = 0; i < durations.length; i++ )
		{
			if( ( scaleMask & 1 ) != 0 )
			{
				firstUnit = i;

				if( hasFirst )
				{
					// digits is only counted down after a non-zero unit has been written, so
					// leading zero units don't use it up; a later unit counts even when it is
					// zero.
					if( --digits <= 0 )
					{
						break;
					}
				}

				long unitCount = duration / durations[i];

				if( 0 != unitCount )
				{
					hasFirst = true;
					// Plural only above 1, so a count of 1 takes the singular name.
					int plural = ( unitCount > 1 ) ? 1 : 0;
					result += unitCount + "_" + unitPlurals[i][plural] + ", ";
					// Whole units are removed, so each smaller unit sees only the remainder.
					duration -= unitCount * durations[i];
				}
			}

			// Shifting moves the next unit's bit into position 0 for the test above.
			scaleMask = scaleMask >> 1;
		}

		if( 0 == result.length() )
		{
			// With no non-zero unit, the unit name is the last enabled unit checked; e.g. 500 ms
			// with only the seconds bit set gives "0_Seconds", and mask 0 gives "0_Years".
			return "0_" + unitPlurals[firstUnit][1];
		}

		// trim trailing ", "
		result = result.substring( 0, result.length() - ", ".length() );
		return result;
	}

	/*
	 * Compares two Date objects whether they represent the same day
	 * (dayOfMonth, month, year)
	 */
	public static final boolean isSameDay( Date date1, Date date2 )
	{
		Calendar dateHolder1 = Calendar.getInstance();
		Calendar dateHolder2 = Calendar.getInstance();

		dateHolder1.setTime( date1 );
		dateHolder2.setTime( date2 );

		// Calendar fields are compared, not the gap in milliseconds, so 23:59 and 00:01 the next
		// day count as different days.
		return ( dateHolder1.get( Calendar.DATE ) == dateHolder2.get( Calendar.DATE ) )
				&& ( dateHolder1.get( Calendar.MONTH ) == dateHolder2.get( Calendar.MONTH ) )
				&& ( dateHolder1.get( Calendar.YEAR ) == dateHolder2.get( Calendar.YEAR ) );
	}

	/*
	 * Formats a date according to the format string supplied.
	 */
	public static final String formatDate( Date date, String format )
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime( date );
		String result = "";

		for( int i = 0, length = format.length(); i < length; i++ )
		{
			char ch;

			// A '%' takes the following character as its code and skips past it, so "%%" yields a
			// single '%'.
			if( ( ch = format.charAt( i ) ) == '%' )
			{
				i++;
				result += formatField( calendar, format.charAt( i ) );
			}
			else
			{
				result += ch;
			}
		}

		return result;
	}

	/*
	 * Returns a formatted field according to the format character supplied.
	 */
	private static String formatField( Calendar calendar, final char formatCode )
	{
		// Codes not listed in the switch give "<err>".
		switch( formatCode )
		{
		case '%':
		return "%";

		case 'a':
		return shortDayName( calendar.get( Calendar.DAY_OF_WEEK ) );
		case 'A':
		return longDayName( calendar.get( Calendar.DAY_OF_WEEK ) );
		case 'b':
		return shortMonthName( calendar.get( Calendar.MONTH ) );
		case 'B':
		return longMonthName( calendar.get( Calendar.MONTH ) );

		case 'c':
		return calendar.getTime().toString();

		case 'd':
		return pad2( calendar.get( Calendar.DAY_OF_MONTH ) );

		case 'H': // Hour (00-23)

		return pad2( calendar.get( Calendar.HOUR_OF_DAY ) );

		case 'I': // Hour (00-11)

		// Calendar.HOUR runs from 0 to 11, so noon and midnight both print "00".
		return pad2( calendar.get( Calendar.HOUR ) );

		case 'j':

		return "<NOTIMPL>";

		case 'm': // Month (01-12)

		// Calendar.MONTH counts from 0, so the fourth month gives 3 and prints "04".
		return pad2( 1 + calendar.get( Calendar.MONTH ) );

		case 'M': // Minute (00-59)

		return pad2( calendar.get( Calendar.MINUTE ) );

		case 'p': // AM/PM

		if( calendar.get( Calendar.AM_PM ) == java.util.Calendar.AM )
		{
			return "AM";
		}
		else
		{
			return "PM";
		}

		case 'S': // Second (00-59)

		return pad2( calendar.get( Calendar.SECOND ) );

		case 'U':

		return "<NOTIMPL>";

		case 'w': // Day of week

		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this prints 01 to 07.
		return pad2( calendar.get( Calendar.DAY_OF_WEEK ) );

		case 'W':

		return "<NOTIMPL>";

		case 'x':

		return "<NOTIMPL>";

		case 'X':

		return "<NOTIMPL>";

		case 'y': // Year (00-99)

		// For example, 1999 gives "99" and 2005 gives 5, which is padded to "05".
		return pad2( calendar.get( Calendar.YEAR ) % 100 );

		case 'Y': // Year (0000-9999)

		return pad4( calendar.get( Calendar.YEAR ) );

		case 'z':

		return "<NOTIMPL>";

		case 'Z':

		return "<NOTIMPL>";
		}

		return "<err>";
	}

	/*
	 * Returns a short day name
	 */
	private static String shortDayName( int day )
	{
		// Keys are Calendar DAY_OF_WEEK constants, and the names are German two-letter
		// abbreviations.
		switch( day )
		{
		case java.util.Calendar.SUNDAY:
		return "So";
		case java.util.Calendar.MONDAY:
		return "Mo";
		case java.util.Calendar.TUESDAY:
		return "Di";
		case java.util.Calendar.WEDNESDAY:
		return "Mi";
		case java.util.Calendar.THURSDAY:
		return "Do";
		case java.util.Calendar.FRIDAY:
		return "Fr";
		case java.util.Calendar.SATURDAY:
		return "Sa";
		}

		return "<err>";
	}

	/*
	 * Returns a long day name
	 */
	private static String longDayName( int day )
	{
		switch( day )
		{
		case java.util.Calendar.SUNDAY:
		return "Sonntag";
		case java.util.Calendar.MONDAY:
		return "Montag";
		case java.util.Calendar.TUESDAY:
		return "Dienstag";
		case java.util.Calendar.WEDNESDAY:
		return "Mittwoch";
		case java.util.Calendar.THURSDAY:
		return "Donnerstag";
		case java.util.Calendar.FRIDAY:
		return "Freitag";
		case java.util.Calendar.SATURDAY:
		return "Samstag";
		}

		return "<err>";
	}

	/*
	 * Returns a short month name
	 */
	private static String shortMonthName( int month )
	{
		// Keys are 0-based Calendar.MONTH values, matching what formatField passes.
		switch( month )
		{
		case java.util.Calendar.JANUARY:
		return "Jan";
		case java.util.Calendar.FEBRUARY:
		return "Feb";
		case java.util.Calendar.MARCH:
		return "M\u00e4r";
		case java.util.Calendar.APRIL:
		return "Apr";
		case java.util.Calendar.MAY:
		return "Mai";
		case java.util.Calendar.JUNE:
		return "Jun";
		case java.util.Calendar.JULY:
		return "Jul";
		case java.util.Calendar.AUGUST:
		return "Aug";
		case java.util.Calendar.SEPTEMBER:
		return "Sep";
		case java.util.Calendar.OCTOBER:
		return "Okt";
		case java.util.Calendar.NOVEMBER:
		return "Nov";
		case java.util.Calendar.DECEMBER:
		return "Dez";
		}

		return "<err>";
	}

	/*
	 * Returns a long month name
	 */
	private static String longMonthName( int month )
	{
		switch( month )
		{
		case java.util.Calendar.JANUARY:
		return "Januar";
		case java.util.Calendar.FEBRUARY:
		return "Februar";
		case java.util.Calendar.MARCH:
		return "M\u00e4rz";
		case java.util.Calendar.APRIL:
		return "April";
		case java.util.Calendar.MAY:
		return "Mai";
		case java.util.Calendar.JUNE:
		return "Juni";
		case java.util.Calendar.JULY:
		return "Juli";
		case java.util.Calendar.AUGUST:
		return "August";
		case java.util.Calendar.SEPTEMBER:
		return "September";
		case java.util.Calendar.OCTOBER:
		return "Oktober";
		case java.util.Calendar.NOVEMBER:
		return "November";
		case java.util.Calendar.DECEMBER:
		return "Dezember";
		}

		return "<err>";
	}

	/* Pads 0's to a number format if required to equal two places */
	private static String pad2( int number )
	{
		// Only adds zeros in front: 7 gives "07", while 123 is returned whole.
		String string = Integer.toString( number );

		while( string.length() < 2 )
		{
			string = '0' + string;
		}

		return string;
	}

	/* Pads 0's to a number format if required to equal four places */
	private static String pad4( int number )
	{
		// For example, 987 gives "0987"; values of four digits or more are unchanged.
		String string = Integer.toString( number );

		while( string.length() < 4 )
		{
			string = '0' + string;
		}

		return string;
	}

	public static final long currentTimeMillis()
	{
		// Calendar.getInstance starts at the current time, so this returns milliseconds since the
		// epoch.
		return Calendar.getInstance().getTime().getTime();
	}
}
