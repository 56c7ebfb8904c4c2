public final class NumberFormatter
{
	public static final String trimTrailing( String source, char trailing )
	{
		int index = source.length();

		while( ( index > 0 ) && ( source.charAt( index - 1 ) == trailing ) )
		{
			// skip all trailing instances of the character
			index--;
		}

		return source.substring( 0, index );
	}

	public static final String identity( String source )
	{
		return source;
	}

	/**
	 * scaledAmount holds displayScale implied decimals. Digits are cut, not rounded: 12345 with
	 * scale 3 and precision 2 gives "12.34". precision must not exceed displayScale.
	 */
	public static final String formatDecimal( long scaledAmount, int displayScale, int precision, boolean trimTrailingZeros )
	{
		long unity = powerOfTen( displayScale );

		String result = Long.toString( scaledAmount / unity );

		if( precision == 0 )
		{
			// no decimal point
		}
		else
		{
			// The sign stands before the integer part, also where that is 0: -5 gives "-0.05".
			if( scaledAmount < 0 && scaledAmount > -unity )
			{
				result = '-' + result;
			}

			String decimals = Long.toString( Math.abs( scaledAmount % unity ) );

			while( decimals.length() < displayScale )
			{
				decimals = '0' + decimals;
			}

			decimals = decimals.substring( 0, precision );

			result += '.' + decimals;
		}

		if( trimTrailingZeros && precision != 0 )
		{
			// Only decimals are trimmed, then the dot, so "12.00" becomes "12.", then "12".
			result = trimTrailing( trimTrailing( result, '0' ), '.' );
		}

		return identity( result );
	}

	private static long powerOfTen( int power )
	{
		long result = 1;

		while( power-- > 0 )
		{
			result *= 10;
		}

		return result;
	}
}
