/*
 * Sets up a value-editing screen for the daily cigarette count. It uses a medium-font title, a
 * background with a shader image centred on it, a vertically centred value line in the small font,
 * and left and right button images. The value steps by 1 up to 500, and getDisplayValue supplies
 * the plain number that the value line shows through its owner link.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CigarettesScreen extends ValueScreen
{
	public CigarettesScreen()
	{
		super( new TextItem( "Cigarettes per day", 0x184F58,
				Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM ),
				Graphics.TOP | Graphics.HCENTER,
				0, 17 ),
				Constants.SCREEN_WIDTH, 40 + 112, null );
		Image image = ScreenManager.createBackgroundImage();
		Image shader = ImageCache.loadImage( "/shader.png" );

		image.getGraphics().drawImage( shader,
				super.width / 2, super.height / 2, Graphics.HCENTER | Graphics.VCENTER );

		super.background = image;

		// 0x100: vertically centered, see TextItem
		TextItem textItem = new TextItem( null, 0x184F58,
				PagedTextView.smallFont,
				0x100 | Graphics.HCENTER,
				0, -1 );

		addItem( textItem, 2 );
		// The value line is built with no text, so TextItem.getLine falls back to
		// owner.getDisplayValue; this link must be set before the line is painted.
		textItem.owner = this;

		setButtonImages( ImageCache.getSpriteStrip( "/bL.png" ),
				ImageCache.getSpriteStrip( "/bR.png" ),
				ButtonOrder.buttonOrder, 8,
				1, 2 );

		selectedIndex = 1;

		this.step = 1;
		this.setMaxValue( 500 );

		keyListener = new KeyRouter( this );
	}

	public final String getDisplayValue()
	{
		return Integer.toString( getValue() );
	}
}
