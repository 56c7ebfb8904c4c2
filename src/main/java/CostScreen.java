/*
 * Sets up a value-editing screen for minutes of life expectancy per cigarette. The title is a
 * PagedTextView bounded from y 17 down to 152, so the long label can wrap. The background carries
 * a centred shader image, and left and right button images are added. The value steps by 1 up to
 * 60, and a centred small-font line shows it with its unit through the owner link.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CostScreen extends ValueScreen
{
	public CostScreen()
	{
		super( new PagedTextView( new Bounds( 0, 17, Constants.SCREEN_WIDTH, 40 + 112 ),
				new TextItem( "Cost of life expectancy per cigarette", 0x184F58,
						Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM ),
						Graphics.TOP | Graphics.HCENTER, 0, 0 ), null ),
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
		// The value line has no text of its own, so getLine asks this screen for getDisplayValue.
		textItem.owner = this;

		setButtonImages( ImageCache.getSpriteStrip( "/bL.png" ),
				ImageCache.getSpriteStrip( "/bR.png" ),
				ButtonOrder.buttonOrder, 8,
				1, 2 );

		selectedIndex = 1;
		this.step = 1;
		this.setMaxValue( 60 );

		keyListener = new KeyRouter( this );
	}

	public final String getDisplayValue()
	{
		// For example, a value of 12 is shown as "12 Minutes".
		return Integer.toString( getValue() ) + " " + "Minutes";
	}
}
