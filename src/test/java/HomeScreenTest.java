/*
 * Drives the real HomeScreen in the emulator, which is started past the splash once for the class:
 * each case sets the start time and smoking figures, opens the screen and reads back the strings
 * it paints.
 */
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main screen: progress, milestones and the main menu.
 */
public class HomeScreenTest {

	private static final long MINUTE = 60l * 1000l;
	private static final long HOUR = 60l * MINUTE;

	@BeforeClass
	public static void start() {
		Host.startPastSplash();
	}

	private static Screen showHome( long startedAgo ) {
		Preferences.setStartTime( DateTimeUtil.currentTimeMillis() - startedAgo );
		Preferences.setCigarettesPerDay( 20 );
		Preferences.setCigarettesPerPack( 20 );
		Preferences.setPackPrice( 5 );
		ScreenManager.showStats();
		return (Screen) Host.waitFor( HomeScreen.class );
	}

	private static void shows( Screen screen, String text ) {
		assertTrue( Host.text( screen ) + " shows " + text, Host.text( screen ).indexOf( text ) >= 0 );
	}

	@Test
	public void progressShowsTimeCigarettesAndMoney() {
		// At 49 hours: 2 Days, 1 Hour, with the 0 minutes dropped; 49 × 20 / 24 = 40.8 cigarettes,
		// cut to 40; 40 × 5 × 100 / 20 = 1000 cents, shown as 10.00.
		Screen home = showHome( 49 * HOUR );
		shows( home, "Smoke free for 2 Days, 1 Hour" );
		shows( home, "Cigarettes not smoked: 40" );
		shows( home, "Money saved: 10.00" );
	}

	@Test
	public void milestonesShowsTheNewestReached() {
		Screen home = showHome( 49 * HOUR );
		// The popup opens with its last entry selected, so KEY_DOWN wraps to Milestones, which
		// turns to the newest milestone page.
		Host.press( home, new int[] { Constants.RIGHT_SOFT_KEY, Constants.KEY_DOWN, Constants.SELECT_KEY } );
		shows( home, "2 Days" );
		shows( home, "nerve endings" );
		Host.press( home, Constants.KEY_LEFT );
		shows( home, "1 Day Your risk of a heart attack" );

		home = showHome( 5 * MINUTE );
		// 15 to go after 5 minutes puts the first milestone at 20 minutes; none is reached, so
		// Milestones stays on page 0.
		shows( home, "Next milestone in 15 Minutes" );
		Host.press( home, new int[] { Constants.RIGHT_SOFT_KEY, Constants.KEY_DOWN, Constants.SELECT_KEY } );
		shows( home, "Smoke free for 5 Minutes" );
	}

	@Test
	public void mainMenuReachesEachScreen() {
		// Each row starts from Factory Reset: down twice wraps to Settings, up twice reaches Help,
		// up once About, and select alone Factory Reset.
		int[][] keys = {
			{ Constants.KEY_DOWN, Constants.KEY_DOWN, Constants.SELECT_KEY },
			{ Constants.KEY_UP, Constants.KEY_UP, Constants.SELECT_KEY },
			{ Constants.KEY_UP, Constants.SELECT_KEY },
			{ Constants.SELECT_KEY } };
		Class[] screens = { SettingsScreen.class, HelpScreen.class, AboutScreen.class, QuestionScreen.class };
		for ( int i = 0; i < keys.length; i++ ) {
			Screen home = showHome( HOUR );
			Host.press( home, Constants.RIGHT_SOFT_KEY );
			shows( home, "Menu Milestones Settings Help About Factory Reset" );
			Host.press( home, keys[ i ] );
			Host.waitFor( screens[ i ] );
		}
		Host.press( showHome( HOUR ), Constants.LEFT_SOFT_KEY );
		shows( (Screen) Host.waitFor( QuestionScreen.class ), "Exit Program" );
	}
}
