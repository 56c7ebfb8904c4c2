/*
 * Serves as the MIDlet entry point. The constructor runs DefaultsInit and stores the display and
 * the MIDlet in statics for getDisplay, exit and getVersionString. The first startApp creates a
 * DeviceCheck and starts ScreenManager, unless the check is enabled and fails; later calls only
 * resume the current screen. pauseApp and destroyApp pass lifecycle events on to ScreenManager.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class SmokeFree extends MIDlet
{
	private static Display display;
	private static MIDlet midlet;
	private DeviceCheck deviceCheck;
	private boolean firstStart = true;

	public SmokeFree()
	{
		DefaultsInit.initDefaults();
		display = Display.getDisplay( this );
		midlet = this;
	}

	public static Display getDisplay()
	{
		return display;
	}

	public static void exit()
	{
		midlet.notifyDestroyed();
	}


	/*
	 * First start or back from pause
	 */
	public final void startApp() throws MIDletStateChangeException
	{
		// startApp is called again after a pause, so this flag makes init run at most once per
		// instance.
		if( firstStart )
		{
			firstStart = false;
			deviceCheck = new DeviceCheck( this, "SmokeFree" );

			if( !Constants.deviceCheckEnabled )
			{
				ScreenManager.init();
			}
			else if( deviceCheck.checkDevice() )
			{
				ScreenManager.init();
			}
		}
		else
		{
			ScreenManager.resume();
		}
	}


	/*
	 * Force Pause
	 */
	public final void pauseApp()
	{
		ScreenManager.onPause();
	}


	/*
	 * Shut down
	 */
	public final void destroyApp( boolean unconditional ) throws MIDletStateChangeException
	{
		ScreenManager.onDestroy();
	}

	public static String getVersionString( boolean fullVersion )
	{
		return (fullVersion ? "Demo " : "Demo ") + midlet.getAppProperty( "MIDlet-Version" );
	}
}
