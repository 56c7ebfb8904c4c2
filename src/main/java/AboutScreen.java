/*
 * Builds a screen titled with the version string, whose image is the /bgs.png bar pattern with the
 * logo drawn near the top centre, and adds back and next commands. The screen is its own command
 * listener, and its handler sends every command to ScreenManager.showTips.
 */
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AboutScreen extends Screen implements CommandListener
{
	public AboutScreen()
	{
		super( "SmokeFree " + SmokeFree.getVersionString( true ) );

		Image background = Image.createImage( Constants.SCREEN_WIDTH, 152 );

		try
		{
			Image blueBar = Image.createImage( "/bgs.png" );
			ImageCache.drawRepeatedBar( background.getGraphics(), null, blueBar, null, 0, 0, Constants.SCREEN_WIDTH );
		}
		catch( IOException ex )
		{
			// If the bar image fails to load, the screen still opens with the logo on a blank
			// background, since MIDP mutable images start white.
			ex.printStackTrace();
		}

		Image logo = ImageCache.loadImage( "/logo.png" );
		// The logo's vertical centre comes from the screen width, not from the 152-pixel image
		// height.
		background.getGraphics().drawImage( logo, Constants.SCREEN_WIDTH / 2, Constants.SCREEN_WIDTH / 2 - 25, Graphics.VCENTER | Graphics.HCENTER );

		setImage( background );

		addCommand( Commands.backCommand );

		addCommand( Commands.nextCommand );

		this.commandListener = this;
	}

	/**
	* Custom command action handler.
	*/
	public final void commandAction( Command command, Displayable displayable )
	{
		// The command is not checked, so back and next both open the screen that showTips builds.
		ScreenManager.showTips();
	}
}
