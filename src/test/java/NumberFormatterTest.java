/*
 * Checks formatDecimal, which reads the value as scaled by ten to the second argument and cuts it
 * to the third argument's decimals; with the flag set, trailing decimal zeros go.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatterTest {

	@Test
	public void formatDecimalCutsDigitsAndTrimsOnlyDecimals() {
		// 12345 at scale 3 is 12.345, cut, not rounded, to 12.34.
		assertEquals( "12.34", NumberFormatter.formatDecimal( 12345, 3, 2, false ) );
		assertEquals( "0.05", NumberFormatter.formatDecimal( 5, 2, 2, false ) );
		assertEquals( "-12.34", NumberFormatter.formatDecimal( -1234, 2, 2, false ) );
		assertEquals( "-0.05", NumberFormatter.formatDecimal( -5, 2, 2, false ) );
		assertEquals( "12.00", NumberFormatter.formatDecimal( 1200, 2, 2, false ) );
		assertEquals( "12", NumberFormatter.formatDecimal( 1200, 2, 2, true ) );
		assertEquals( "10.5", NumberFormatter.formatDecimal( 1050, 2, 2, true ) );
		// With no decimals there is nothing to trim.
		assertEquals( "120", NumberFormatter.formatDecimal( 12000, 2, 0, true ) );
	}
}
