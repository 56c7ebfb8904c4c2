/*
 * Exercises the layers under the screens directly, in the emulator started past the splash once
 * for the class; lines paints a view into a TextRecorder and returns the strings drawn.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules under the screens: text paging, the popup list, the record store and the image cache.
 */
public class PartsTest {

	@BeforeClass
	public static void start() {
		Host.startPastSplash();
	}

	private static Vector lines( PagedTextView view ) {
		Host.TextRecorder recorder = new Host.TextRecorder();
		view.paint( recorder, 0, 0 );
		return recorder.texts;
	}

	private static void press( BaseItem item, int key ) {
		item.keyPressed( key );
		item.releaseKey( key );
	}

	/**
	 * The bounds are as wide as the string widest and as tall as lines rows of the small font, so
	 * a sample string sets where lines break.
	 */
	private static PagedTextView view( String text, String widest, int lines ) {
		Font font = PagedTextView.smallFont;
		Bounds bounds = new Bounds( 0, 0, font.stringWidth( widest ), lines * font.getHeight() );
		return new PagedTextView( bounds, new TextItem( text, 0, font, Graphics.LEFT, 0, 0 ), null );
	}

	@Test( timeout = 10000 )
	public void pagedTextViewWrapsScrollsAndTurnsPages() {
		// The bar marks a place to split a word: broken there it shows as a hyphen, and kept whole
		// it is dropped.
		String text = "aaa ciga|rettes\n\nbbb";
		assertEquals( "[aaa ciga-, rettes, , bbb]", lines( view( text, "aaa ciga-", 4 ) ).toString() );
		assertEquals( "[aaa cigarettes, , bbb]", lines( view( text, "aaa cigarettes", 4 ) ).toString() );
		// A word wider than the view stands on a line of its own; a closing newline adds no line.
		assertEquals( "[aaa, cigarettes, bbb]", lines( view( "aaa cigarettes bbb", "aaa", 4 ) ).toString() );
		assertEquals( "[aaa]", lines( view( "aaa\n", "aaa", 4 ) ).toString() );

		// Four one-word lines, two in view: KEY_UP at the top stays put, and three KEY_DOWN
		// presses leave the last two lines in view.
		PagedTextView view = view( "one two three four", "three", 2 );
		press( view, Constants.KEY_UP );
		assertEquals( "[one, two]", lines( view ).toString() );
		for ( int i = 0; i < 3; i++ ) {
			press( view, Constants.KEY_DOWN );
			lines( view );
		}
		assertEquals( "[three, four]", lines( view ).toString() );

		// addPage turns to the new page, so its line is what paints.
		view.addPage();
		view.addLine( new TextItem( "next", 0, PagedTextView.smallFont, Graphics.LEFT, 0, 0 ) );
		assertEquals( "[next]", lines( view ).toString() );
		view.setPage( 0 );
		lines( view );
		press( view, Constants.KEY_LEFT );
		assertEquals( "[one, two]", lines( view ).toString() );
		press( view, Constants.KEY_RIGHT );
		assertEquals( "[next]", lines( view ).toString() );
		// KEY_RIGHT on the last page stays there, with no wrap to page 0.
		press( view, Constants.KEY_RIGHT );
		assertEquals( "[next]", lines( view ).toString() );

		view.clearAll();
		view.addLine( new TextItem( "again", 0, PagedTextView.smallFont, Graphics.LEFT, 0, 0 ) );
		assertEquals( "[again]", lines( view ).toString() );
	}

	@Test
	public void itemListWrapsBothWaysAndFiresTheSelected() {
		final Vector fired = new Vector();
		ItemList list = new ItemList();
		Command[] commands = { Commands.aboutCommand, Commands.helpCommand, Commands.settingsCommand };
		for ( int i = 0; i < commands.length; i++ ) {
			list.append( commands[ i ] );
		}
		list.setItemCommandListener( new ItemCommandListener() {
			public void commandAction( Command command, Item item ) {
				fired.addElement( command.getLabel() );
			}
		} );
		// The list starts on its last entry: DOWN wraps to About, UP wraps back to Settings, and
		// UP again gives Help; each selection stays after it fires.
		int[] keys = { Constants.KEY_DOWN, Constants.SELECT_KEY, Constants.KEY_UP, Constants.SELECT_KEY,
				Constants.KEY_UP, Constants.SELECT_KEY };
		for ( int i = 0; i < keys.length; i++ ) {
			press( list, keys[ i ] );
		}
		assertEquals( "[About, Settings, Help]", fired.toString() );
	}

	@Test
	public void recordStoreKeepsOneRecordAndFallsBackOnUnreadableData() throws Exception {
		Preferences.setCigarettesPerPack( 7 );
		for ( int i = 0; i < 3; i++ ) {
			assertTrue( ScreenManager.saveUserData() );
		}
		// Three saves leave a single record in the store named SmokeFree.
		RecordStore store = RecordStore.openRecordStore( "SmokeFree", true );
		assertEquals( 1, store.getNumRecords() );
		store.setRecord( store.enumerateRecords( null, null, false ).nextRecordId(), new byte[] { 1, 2, 3 }, 0, 3 );
		store.closeRecordStore();

		// Resets the static flag so that the assertion below sees what reading the broken record
		// sets, not a flag left from earlier.
		Host.clearNeedsSetup();
		ScreenManager.init();
		// The three-byte record can't be read, so init falls back to 200 per pack and asks for
		// setup, which leads from the splash to the settings.
		assertEquals( 200, Preferences.getCigarettesPerPack() );
		assertTrue( UserData.isNeedsSetup() );
		Host.press( (Screen) Host.waitFor( SplashScreen.class ), Constants.LEFT_SOFT_KEY );
		Host.waitFor( SettingsScreen.class );
	}

	@Test
	public void imageCacheLeavesOutFailedStripsAndBarsFillTheirWidth() {
		// A strip whose file fails to load is left out of the cache.
		ImageCache.loadSpriteStrip( "/missing.png", 3, 20, 0, 0 );
		assertNull( ImageCache.getSpriteStrip( "/missing.png" ) );

		Image piece = Image.createImage( 16, 6 );
		piece.getGraphics().fillRect( 0, 0, 16, 6 );
		Image bar = Image.createImage( 60, 6 );
		// The 16 px piece repeats to width 50 as 16 + 16 + 16 + 2, with the last copy cut; the new
		// image is white and the fill black, so row 5 is black up to x 49 and white after.
		ImageCache.drawRepeatedBar( bar.getGraphics(), null, piece, null, 0, 0, 50 );
		int[] rgb = new int[ 60 ];
		bar.getRGB( rgb, 0, 60, 0, 5, 60, 1 );
		for ( int x = 0; x < 60; x++ ) {
			assertEquals( "x " + x, x < 50 ? 0 : 0xffffff, rgb[ x ] & 0xffffff );
		}
	}
}
