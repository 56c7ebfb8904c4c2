/*
 * Controls which screen is shown and saves user data. init loads stored data, sets shared colours
 * and list style, preloads sprite strips and opens the splash screen. Each show method builds a
 * fresh screen and passes it to setScreen, which sends onHide to the old screen, drops it, runs
 * the garbage collector, then calls onLoad, makes the new screen current and sends onShow. Pause
 * and resume only hide or re-show the current screen, while onDestroy also writes the data. The
 * data lives in a single record-store record holding the serialised UserData.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/*
 * this class provides basic handling of the basic screens
 */
public final class ScreenManager
{
	private static void notifyScreenHidden()
	{
		if( null != currentScreen )
		{
			currentScreen.onHide();
		}
	}

	private static void notifyScreenShown()
	{
		if( null != currentScreen )
		{
			currentScreen.onShow();
		}
	}

	private static void setScreen( Screen screen )
	{
		notifyScreenHidden();
		// The old reference is cleared before System.gc, so the collector can reclaim the previous
		// screen.
		currentScreen = null;
		System.gc();
		currentScreen = screen;
		// onLoad runs before setCurrent, and onShow only after the screen is current.
		screen.onLoad();
		display.setCurrent( screen );
		notifyScreenShown();
	}

	/* Statics */
	public static UserData userData = new UserData();

	private static Screen currentScreen;

	private static Display display;

	public static final void init()
	{
		// Reading first lets resetDefaults mark needsSetup when nothing is stored or parsing
		// fails, which showStart checks.
		readRecords();

		display = SmokeFree.getDisplay();

		Screen.setTitleColor( 0x184F58 );
		Screen.setHighlightColor( 0x184F58 );
		ItemList.setBackgroundColor( 0x184F58 );

		/* Preload images */
		preloadImages();
		ItemList.setStyle( ImageCache.getSpriteStrip( "/popup.png" ), new int[]
		{0, 0, 1, 0, 0} );
		setScreen( new SplashScreen() );
		System.gc();
	}

	public static final void resume()
	{
		notifyScreenShown();
	}

	public static final void onDestroy()
	{
		notifyScreenHidden();
		writeRecords();
	}

	public static final void onPause()
	{
		notifyScreenHidden();
	}

	private static void preloadImages()
	{
		ImageCache.loadSpriteStrip( "/bL.png", 3, Graphics.TOP | Graphics.LEFT, 0, 0 );
		ImageCache.loadSpriteStrip( "/bR.png", 3, Graphics.TOP | Graphics.LEFT, 0, 0 );
		ImageCache.loadSpriteStrip( "/bU.png", 3, Graphics.TOP | Graphics.LEFT, 0, 0 );
		ImageCache.loadSpriteStrip( "/bD.png", 3, Graphics.TOP | Graphics.LEFT, 0, 0 );
		ImageCache.loadSpriteStrip( "/popup.png", 2, Graphics.TOP | Graphics.LEFT, 0, 0 );
	}

	public static final void showStart()
	{
		// Display the setup screen if the data needs setting up.

		if( UserData.isNeedsSetup() )
		{
			// Defaults are applied before the settings screen is built, so it starts from those
			// values.
			UserData.resetDefaults();

			// show the settings screen

			setScreen( new SettingsScreen() );
		}
		else
		{
			setScreen( new HomeScreen() );
		}
	}

	public static final void showHelp()
	{
		setScreen( new HelpScreen() );
	}

	public static final void showSettings()
	{
		setScreen( new SettingsScreen() );
	}

	public static final void showResetConfirm()
	{
		setScreen( new QuestionScreen( "Factory Reset", "Delete ALL entries", true )
		{
			public final void commandAction( Command c, Displayable d )
			{
				if( c == Commands.yesCommand )
				{
					// Marks setup as needed and restarts from the splash screen; the stored record
					// is replaced only when data is next written.
					UserData.markNeedsSetup();
					System.gc();
					showScreen( new SplashScreen() );
				}
				else
				{
					showScreen( new HomeScreen() );
				}
			}
		} );
	}

	public static final void showEdit()
	{
		setScreen( new HelpScreen() );
	}

	public static final void showAbout()
	{
		setScreen( new AboutScreen() );
	}

	public static final void showExitConfirm()
	{
		setScreen( new QuestionScreen( "SmokeFree", "Exit Program", false )
		{
			public final void commandAction( Command c, Displayable d )
			{
				if( c == Commands.yesCommand )
				{
					// Data is saved here because notifyDestroyed in exit does not call destroyApp,
					// so onDestroy would not run.
					saveUserData();
					SmokeFree.exit();
				}
				else
				{
					showScreen( new HomeScreen() );
				}
			}
		} );
	}

	public static final void showStats()
	{
		setScreen( new HomeScreen() );
	}

	public static final void showHistory()
	{
		setScreen( new HomeScreen() );
	}

	public static final void showProgress()
	{
		setScreen( new HomeScreen() );
	}

	public static final void showHome()
	{
		setScreen( new HomeScreen() );
	}

	public static final void showTips()
	{
		setScreen( new HomeScreen() );
	}

	public static final void showQuit()
	{
		setScreen( new HomeScreen() );
	}

	private static boolean readRecords()
	{
		try
		{
			// Passing true creates the store on first run, which gives an empty enumeration.
			RecordStore store = RecordStore.openRecordStore( "SmokeFree", true );

			RecordEnumeration enumeration = store.enumerateRecords(
					null, null, false );

			byte[] data = null;

			// Only the last record enumerated is kept; writeRecords leaves a single record, so
			// there is normally only one.
			while( enumeration.hasNextElement() )
			{
				data = enumeration.nextRecord();
			}

			store.closeRecordStore();

			if( data != null )
			{
				ByteArrayInputStream byteStream = new ByteArrayInputStream( data );

				DataInputStream dataStream = new DataInputStream( byteStream );

				// readData fills the static Preferences fields and leaves needsSetup as it was.
				userData.readData( dataStream );
			}
			else
			{
				// nothing to parse, load default data

				UserData.resetDefaults();
			}

			return true;
		}
		catch( Exception ex )
		{
			// Any failure, including a truncated record, falls back to defaults and marks setup as
			// needed.
			UserData.resetDefaults();
			return false;
		}
	}

	private static boolean writeRecords()
	{
		try
		{
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

			DataOutputStream dataStream = new DataOutputStream( byteStream );

			userData.writeData( dataStream );

			dataStream.flush();

			byte[] data = byteStream.toByteArray();

			RecordStore store = RecordStore.openRecordStore( "SmokeFree", true );

			RecordEnumeration enumeration = store.enumerateRecords(
					null, null, false );

			// Every existing record is deleted before the new one is added, so after a successful
			// write the store holds one record.
			while( enumeration.hasNextElement() )
			{
				int id = enumeration.nextRecordId();

				store.deleteRecord( id );
			}

			store.addRecord( data, 0, data.length );

			store.closeRecordStore();

			return true;
		}
		catch( Exception ex )
		{
			// Failures are reported only through the false return value.
			return false;
		}
	}

	public static final Image createBackgroundImage()
	{
		// This is the same 152-pixel background height that AboutScreen and the value screens use.
		Image background = Image.createImage( Constants.SCREEN_WIDTH, 152 );

		try
		{
			Image blueBar = Image.createImage( "/bgs.png" );
			ImageCache.drawRepeatedBar( background.getGraphics(), null, blueBar, null, 0, 0, Constants.SCREEN_WIDTH );

			Image sketchboard = Image.createImage( "/sm.png" );
			// Anchored at the bottom left, so the /sm.png image sits on the lower edge, drawn over
			// the bar.
			background.getGraphics().drawImage( sketchboard, 0, 152, Graphics.BOTTOM | Graphics.LEFT );
		}
		catch( IOException ex )
		{
			ex.printStackTrace();
		}

		return background;
	}

	public static final void showScreen( Screen screen )
	{
		setScreen( screen );
	}

	public static final boolean saveUserData()
	{
		return writeRecords();
	}
}
