import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

/**
 * Starting on the 208x208 device with an empty record store, exiting, and starting again.
 */
@FixMethodOrder( MethodSorters.NAME_ASCENDING )
public class StartTest {

	@BeforeClass
	public static void start() {
		Host.start( Host.DEVICE_208 );
	}

	@Test
	public void a_firstStartShowsTheVersionThenTheSettings() {
		Screen splash = (Screen) Host.waitFor( SplashScreen.class );
		assertEquals( "Demo " + System.getProperty( "project.version" ), SmokeFree.getVersionString( false ) );
		// The version is drawn in black on the splash, around x 135 and y 42.
		Image image = Image.createImage( 208, 208 );
		splash.paint( image.getGraphics() );
		int[] rgb = new int[ 60 * 12 ];
		image.getRGB( rgb, 0, 60, 105, 42, 60, 12 );
		boolean drawn = false;
		for ( int i = 0; i < rgb.length; i++ ) {
			drawn |= 0 == ( rgb[ i ] & 0xffffff );
		}
		assertTrue( drawn );
		// No key: the splash opens the settings after 5 seconds.
		Host.waitFor( SettingsScreen.class );
	}

	@Test
	public void b_exitWritesTheDataThatTheNextStartReads() throws Exception {
		Preferences.setStartTime( 1234567890123l );
		Preferences.setCigarettesPerDay( 7 );
		Preferences.setCigarettesPerPack( 19 );
		Preferences.setPackPrice( 3 );
		ScreenManager.showExitConfirm();
		Host.press( (Screen) Host.waitFor( QuestionScreen.class ), Constants.RIGHT_SOFT_KEY );
		assertFalse( MIDletBridge.getCurrentMIDlet() instanceof SmokeFree );

		// The next start, with what a new process holds.
		Host.clearNeedsSetup();
		Preferences.setStartTime( 0 );
		Preferences.setCigarettesPerDay( 0 );
		Preferences.setCigarettesPerPack( 0 );
		Preferences.setPackPrice( 0 );
		( (Common) MIDletBridge.getMicroEmulator() ).initMIDlet( true );
		Host.press( (Screen) Host.waitFor( SplashScreen.class ), Constants.LEFT_SOFT_KEY );
		Host.waitFor( HomeScreen.class );
		assertEquals( 1234567890123l, Preferences.getStartTime() );
		assertEquals( 7, Preferences.getCigarettesPerDay() );
		assertEquals( 19, Preferences.getCigarettesPerPack() );
		assertEquals( 3, Preferences.getPackPrice() );
	}
}
