/*
 * Walks SettingsScreen through its four steps by pressing raw key codes, checks the value shown
 * after each step, then checks what Preferences holds once the steps finish. Each test first calls
 * UserData.resetDefaults, whose values (20 per day, 200 per pack, 10 for the price) the back test
 * expects to find unchanged.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The four setting steps: the quit day, cigarettes per day, per pack, and the price.
 */
public class SettingsTest {

	/**
	 * Raw key codes for Host.press; as the tests use them, LEFT lowers the current value, RIGHT
	 * raises it, NEXT moves to the next step and BACK goes to the previous one.
	 */
	private static final int LEFT = -3;
	private static final int RIGHT = -4;
	private static final int BACK = -5;
	private static final int NEXT = -6;

	@BeforeClass
	public static void start() {
		Host.startPastSplash();
	}

	private static void shows( Screen settings, String value ) {
		// The failure message lists every text on the screen.
		assertTrue( Host.texts( settings ) + " shows " + value, Host.texts( settings ).contains( value ) );
	}

	@Test
	public void firstStartStepsStoreWhatIsSet() {
		UserData.resetDefaults();
		ScreenManager.showStart();
		Screen settings = (Screen) Host.waitFor( SettingsScreen.class );
		shows( settings, "Today" );
		// Two LEFT presses move the quit day from Today to two days back, which the check against
		// day.add(-2) confirms.
		Host.press( settings, new int[] { LEFT, LEFT, NEXT } );
		shows( settings, "20" );
		// Five RIGHT presses raise the daily count from 20 to 25.
		Host.press( settings, new int[] { RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, NEXT } );
		shows( settings, "200" );
		Host.press( settings, new int[] { LEFT, NEXT } );
		shows( settings, "10 Minutes" );
		// Price 10 plus one is 11; the price step's value is shown with a "Minutes" label.
		Host.press( settings, new int[] { RIGHT, NEXT } );
		Host.waitFor( HomeScreen.class );

		// The stored start time is local midnight two days before today, in milliseconds.
		Calendar day = Calendar.getInstance();
		day.set( Calendar.HOUR_OF_DAY, 0 );
		day.set( Calendar.MINUTE, 0 );
		day.set( Calendar.SECOND, 0 );
		day.set( Calendar.MILLISECOND, 0 );
		day.add( Calendar.DATE, -2 );
		assertEquals( day.getTime().getTime(), Preferences.getStartTime() );
		assertEquals( 25, Preferences.getCigarettesPerDay() );
		assertEquals( 199, Preferences.getCigarettesPerPack() );
		assertEquals( 11, Preferences.getPackPrice() );
	}

	@Test
	public void backKeepsEachStepsValueAndStoresNothing() {
		UserData.resetDefaults();
		long start = Preferences.getStartTime();
		ScreenManager.showSettings();
		Screen settings = (Screen) Host.waitFor( SettingsScreen.class );
		// Sets Yesterday, 21, 199 and 11, then BACK on the price step returns to the pack step,
		// which still shows 199.
		Host.press( settings, new int[] { LEFT, NEXT, RIGHT, NEXT, LEFT, NEXT, RIGHT, BACK } );
		shows( settings, "199" );
		Host.press( settings, new int[] { NEXT } );
		shows( settings, "11 Minutes" );
		// Each BACK shows the earlier step with its changed value, and BACK from the first step
		// leaves without storing anything.
		Host.press( settings, new int[] { BACK, BACK } );
		shows( settings, "21" );
		Host.press( settings, new int[] { BACK } );
		shows( settings, "Yesterday" );
		Host.press( settings, new int[] { BACK } );
		Host.waitFor( HomeScreen.class );

		assertEquals( start, Preferences.getStartTime() );
		assertEquals( 20, Preferences.getCigarettesPerDay() );
		assertEquals( 200, Preferences.getCigarettesPerPack() );
		assertEquals( 10, Preferences.getPackPrice() );
	}

	@Test
	public void valuesStopAtTheirBaseAndMaximum() {
		UserData.resetDefaults();
		// Puts the daily count at 1 and the price at 60 so the tests can push against both limits.
		Preferences.setCigarettesPerDay( 1 );
		Preferences.setPackPrice( 60 );
		ScreenManager.showSettings();
		Screen settings = (Screen) Host.waitFor( SettingsScreen.class );
		// LEFT at a daily count of 1 leaves it at 1.
		Host.press( settings, new int[] { NEXT, LEFT } );
		shows( settings, "1" );
		// RIGHT at the pack's 200 and at the price's 60 changes neither value.
		Host.press( settings, new int[] { NEXT, RIGHT, NEXT, RIGHT } );
		shows( settings, "60 Minutes" );
		// Back on the pack step, RIGHT still shows 200, the pack count's maximum.
		Host.press( settings, new int[] { BACK, RIGHT } );
		shows( settings, "200" );
	}
}
