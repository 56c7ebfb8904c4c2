import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

/**
 * Starting on MicroEmulator's default device, which is not the phone this build is for.
 */
public class WrongDeviceTest {

	@Test
	public void wrongDeviceFormExitsAndNothingElseStarts() {
		Host.start( null );
		Form form = (Form) Host.waitFor( Form.class );
		assertEquals( "Wrong Device!\n", ( (StringItem) form.get( 0 ) ).getText() );
		// ScreenManager.init never ran: the record store was not read, nor defaults set.
		assertEquals( 0, Preferences.getCigarettesPerPack() );

		( (CommandListener) form ).commandAction( BaseCommands.exitCommand, form );
		assertTrue( MIDletBridge.getCurrentMIDlet() instanceof Launcher );
	}
}
