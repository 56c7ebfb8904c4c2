import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Cigarettes per pack, with a slider that shows the value's share of the maximum.
 */
public final class SliderSetting extends ValueScreen
{
	public SliderSetting()
	{
		super( new TextItem( "Cigarettes per pack", 0x184F58,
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
		textItem.owner = this;

		setButtonImages( ImageCache.getSpriteStrip( "/bL.png" ),
				ImageCache.getSpriteStrip( "/bR.png" ),
				ButtonOrder.buttonOrder, 8,
				1, 2 );

		selectedIndex = 1;

		this.step = 1;
		// Up to the 200 that UserData sets by default.
		this.setMaxValue( 200 );

		keyListener = new KeyRouter( this );
	}

	public final String getDisplayValue()
	{
		return Integer.toString( getValue() );
	}

	public final void paint( Graphics g, int x, int y )
	{
		super.paint( g, x, y );

		// The slider: a bar under the value, filled in proportion to the value's share of the
		// maximum.
		int barWidth = width / 2;
		int left = x + ( width - barWidth ) / 2;
		int top = y + height * 3 / 4;

		g.setColor( 0x184F58 );
		g.drawRect( left, top, barWidth, 8 );
		g.fillRect( left, top, barWidth * getValue() / maxValue, 8 );
	}
}
