import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends Screen implements CommandListener {

	public Timer timer = new Timer();
	
	public SplashScreen() {
		super( "" );

		// Create background image.
		int width = Constants.SCREEN_WIDTH;
		// Garbage is collected before allocating the full-screen image.
		System.gc();

		Image view = Image.createImage( width, Constants.SCREEN_HEIGHT );
		Graphics g = view.getGraphics();
		try {
			// Without the splash image, the screen stays blank but the version text is still
			// drawn.
			g.drawImage( Image.createImage( "/splash.png" ), 0, 0, Graphics.TOP | Graphics.LEFT );
		} catch ( IOException e ) {
			e.printStackTrace();
		}

		g.setColor( 0 );
		g.setFont( PagedTextView.smallFont );

		// Add text label.
		String versionString = SmokeFree.getVersionString( false );
		g.drawString( versionString, 135, 42, Graphics.TOP | Graphics.HCENTER );
		
		this.setImage( view, true );

		// Add commands.
		this.addCommand( BaseCommands.emptyCommand );
		this.commandListener = this;
		
		// Schedule a task that opens the start screen after 5 seconds.
        timer.schedule( new TimerTask() {
            public final void run() {
                // This runs on the timer's thread, not the UI thread. The timer has no other task,
                // so its thread ends here.
                timer.cancel();
                ScreenManager.showStart(); 
            }
        }, 5000 );
	}

	public final void commandAction( Command command, Displayable displayable ) {
		if ( BaseCommands.emptyCommand == command ) {
            // Cancelling first keeps the timer from calling showStart a second time.
            timer.cancel();
			ScreenManager.showStart();
		} 
	}
}
