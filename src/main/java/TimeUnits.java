/**
 * Tables of unit names for formatDuration, in the order year, month, week, day, hour, minute,
 * second. Each row holds the singular then the plural, and the abbreviation rows repeat one letter
 * in both columns.
 */
public class TimeUnits
{
	public static final String unitNames[][] =
	{

		{
			"Year", "Years"
		},

		{
			"Month", "Months"
		},

		{
			"Week", "Weeks"
		},

		{
			"Day", "Days"
		},

		{
			"Hour", "Hours"
		},

		{
			"Minute", "Minutes"
		},

		{
			"Second", "Seconds"
		}
	};

	public static final String unitAbbreviations[][] =
	{

		{
			"y", "y"
		},

		{
			"m", "m"
		},

		{
			"w", "w"
		},

		{
			"d", "d"
		},

		{
			"h", "h"
		},

		{
			"m", "m"
		},

		{
			"s", "s"
		}
	};

	public TimeUnits()
	{
	}
}
