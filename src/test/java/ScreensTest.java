/*
 * Each test opens a screen through ScreenManager, waits for it with Host.waitFor, then checks its
 * drawn text and sampled pixels and presses keys to move on to the next screen. All tests share
 * one application started once in start(), and most of them end back on HomeScreen, so the next
 * test opens its screen from there. The help test reads the scroll buttons' pixels to tell whether
 * scrolling can go further.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The screens that Screen and KeyRouter carry: help, about, the two questions, key repeat, and
 * pause.
 */
public class ScreensTest {

	/**
	 * Where the help screen's scroll buttons stand, and their colour when shown.
	 */
	private static final int BUTTON_X = 190;
	/**
	 * The same 28 is added to the about logo's probe point, so both points sit below the same top
	 * offset.
	 */
	private static final int UP_Y = 28 + 17;
	private static final int DOWN_Y = 28 + 47;
	private static final int BUTTON_COLOR = 0x5E9EA8;

	@BeforeClass
	public static void start() {
		Host.startPastSplash();
	}

	@Test
	public void helpScrollsBetweenItsEndsAndLeadsToTheMainScreen() {
		ScreenManager.showHelp();
		Screen help = (Screen) Host.waitFor( HelpScreen.class );
		String top = Host.text( help );
		assertTrue( top.startsWith( "This is a DEMO" ) );
		// At the top of the text the up button must not be drawn, so its pixel differs from the
		// button colour.
		assertFalse( "up hidden at the top", BUTTON_COLOR == Host.pixel( help, BUTTON_X, UP_Y ) );
		assertEquals( BUTTON_COLOR, Host.pixel( help, BUTTON_X, DOWN_Y ) );

		String all = top;
		int presses = 0;
		// Presses down for as long as the down button is drawn, collecting every page's text in
		// all and counting the presses needed to reach the end.
		while ( BUTTON_COLOR == Host.pixel( help, BUTTON_X, DOWN_Y ) ) {
			Host.press( help, Constants.KEY_DOWN );
			all += Host.text( help );
			presses++;
		}
		assertTrue( Host.text( help ).indexOf( "Acme" ) >= 0 );
		assertEquals( BUTTON_COLOR, Host.pixel( help, BUTTON_X, UP_Y ) );
		// The glue shows as a hyphen where a word breaks, and joins the word elsewhere.
		assertTrue( all.indexOf( "ciga- rettes" ) >= 0 || all.indexOf( "cigarettes" ) >= 0 );
		// No page may show the '|' character.
		assertTrue( all.indexOf( '|' ) < 0 );

		// Two extra presses past the end must not move the text, or pressing up presses times
		// would not land back on the first page.
		Host.press( help, Constants.KEY_DOWN );
		Host.press( help, Constants.KEY_DOWN );
		for ( int i = 0; i < presses; i++ ) {
			Host.press( help, Constants.KEY_UP );
		}
		assertEquals( top, Host.text( help ) );

		// The left soft key leaves help for HomeScreen; showEdit also brings up a HelpScreen here,
		// and its right soft key returns home as well.
		Host.press( help, Constants.LEFT_SOFT_KEY );
		Host.waitFor( HomeScreen.class );
		ScreenManager.showEdit();
		Host.press( (Screen) Host.waitFor( HelpScreen.class ), Constants.RIGHT_SOFT_KEY );
		Host.waitFor( HomeScreen.class );
	}

	@Test
	public void aboutShowsTheVersionAndTheLogo() {
		ScreenManager.showAbout();
		Screen about = (Screen) Host.waitFor( AboutScreen.class );
		// The first text item is the title, built from the project.version system property.
		assertEquals( "SmokeFree Demo " + System.getProperty( "project.version" ), Host.texts( about ).elementAt( 0 ) );
		// One pixel inside the logo must have the logo colour.
		assertEquals( 0x184F58, Host.pixel( about, 104, 28 + 79 ) );
		Host.press( about, Constants.RIGHT_SOFT_KEY );
		Host.waitFor( HomeScreen.class );
		ScreenManager.showAbout();
		Host.press( (Screen) Host.waitFor( AboutScreen.class ), Constants.LEFT_SOFT_KEY );
		Host.waitFor( HomeScreen.class );
	}

	@Test
	public void factoryResetLeadsThroughTheSplashToTheSettings() {
		ScreenManager.showResetConfirm();
		Screen question = (Screen) Host.waitFor( QuestionScreen.class );
		Vector texts = Host.texts( question );
		assertTrue( texts.contains( "Delete ALL entries" ) );
		assertTrue( "Yes on the left", texts.indexOf( "Yes" ) < texts.indexOf( "No" ) );
		// Yes on the reset question leads to the splash, and the left soft key there opens the
		// settings.
		Host.press( question, Constants.LEFT_SOFT_KEY );
		Host.press( (Screen) Host.waitFor( SplashScreen.class ), Constants.LEFT_SOFT_KEY );
		Host.waitFor( SettingsScreen.class );

		// The right soft key answers No and returns home without resetting.
		ScreenManager.showResetConfirm();
		Host.press( (Screen) Host.waitFor( QuestionScreen.class ), Constants.RIGHT_SOFT_KEY );
		Host.waitFor( HomeScreen.class );
	}

	@Test
	public void noOnTheExitQuestionLeadsToTheMainScreen() {
		ScreenManager.showExitConfirm();
		Screen question = (Screen) Host.waitFor( QuestionScreen.class );
		Vector texts = Host.texts( question );
		assertTrue( texts.contains( "Exit Program" ) );
		// The exit question puts No on the left, so the left soft key here means No.
		assertTrue( "No on the left", texts.indexOf( "No" ) < texts.indexOf( "Yes" ) );
		Host.press( question, Constants.LEFT_SOFT_KEY );
		Host.waitFor( HomeScreen.class );
	}

	@Test
	public void holdingKeyDownGoesOnScrollingUntilReleased() {
		ScreenManager.showHelp();
		Screen help = (Screen) Host.waitFor( HelpScreen.class );
		Vector lines = Host.texts( help );
		// keyPressed and keyReleased are called directly, so the key is held for the full 900 ms.
		help.keyPressed( Constants.KEY_DOWN );
		Host.sleep( 900 );
		help.keyReleased( Constants.KEY_DOWN );
		Host.sleep( 150 );
		Object first = Host.texts( help ).elementAt( 0 );
		// After the hold, the first visible line must be at least the third line of the starting
		// page, so scrolling went on after the press.
		assertTrue( lines.indexOf( first ) > 1 );
		Host.sleep( 400 );
		// Another 400 ms after release must leave the first line unchanged, showing that the
		// repeat stopped.
		assertEquals( first, Host.texts( help ).elementAt( 0 ) );
	}

	@Test
	public void pauseHidesAndResumeShowsTheSameScreen() throws Exception {
		final StringBuffer calls = new StringBuffer();
		// An anonymous Screen records its onShow and onHide calls in the final buffer that the
		// inner class can reach.
		Screen screen = new Screen( "" ) {
			public void onShow() {
				calls.append( "show " );
			}

			public void onHide() {
				calls.append( "hide " );
			}
		};
		ScreenManager.showScreen( screen );
		SmokeFree midlet = (SmokeFree) MIDletBridge.getCurrentMIDlet();
		midlet.pauseApp();
		midlet.startApp();
		// One show from showScreen, one hide from pauseApp, then one show from startApp on the
		// same screen.
		assertEquals( "show hide show ", calls.toString() );
		assertSame( screen, Host.current() );
	}
}
