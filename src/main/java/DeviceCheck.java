/*
 * Checks at startup that the display matches Constants.SCREEN_WIDTH by SCREEN_HEIGHT by measuring
 * a throwaway Screen canvas. On a mismatch, checkDevice shows a form with a wrong-device message.
 * The form's Exit command destroys the MIDlet. checkDevice then returns false so the caller can
 * stop.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public final class DeviceCheck {

	private MIDlet midlet;
	private String appName;

	private WrongDeviceForm wrongDeviceForm;

	public DeviceCheck( MIDlet midlet, String appName ) {
		this.midlet = midlet;
		this.appName = appName;
	}

	public final boolean checkDevice() {
		if ( this.isCorrectDevice() ) {
			return true;
		} 

		// Wrong device: Display error message.
	    this.wrongDeviceForm = new WrongDeviceForm();
	    Display.getDisplay( this.midlet ).setCurrent( this.wrongDeviceForm );
		
		return false;	
	}
	
	private boolean isCorrectDevice() {
		// The canvas is created only to read the available drawing area. Both dimensions must
		// match exactly for the device to pass.
		Canvas view = new Screen( "" );
		int width = view.getWidth();
		int height = view.getHeight();
		
		if ( ( width != Constants.SCREEN_WIDTH ) ||
			 ( height != Constants.SCREEN_HEIGHT ) ) {
			return false;
		}
		
		return true;		
	}
	
	final class WrongDeviceForm extends Form implements CommandListener {
		public WrongDeviceForm() {
			super( DeviceCheck.this.appName );
			this.append("Wrong Device!\n");
			// Add text label.
			this.append("Get the correct version for your phone at\nacmeapps.example");				
			// Add commands.
			this.addCommand( BaseCommands.exitCommand );
			this.setCommandListener( this );
		}
	
		public final void commandAction( Command command, Displayable displayable ) {
			// Exit is the only command added to the form, so it is the only one acted on.
			if ( command == BaseCommands.exitCommand ) {
				DeviceCheck.this.midlet.notifyDestroyed();
			} 
		}
	}

}
