/*
 * Holds styled text for painting: colour, font, anchor and offsets, plus a list of lines. paint
 * draws the first line. paintLine draws a chosen line, but when the item holds one line or none it
 * draws its owner's display value instead, which is how the value screens show their current
 * number. The constructor turns the custom 0x100 anchor bit into a top anchor moved up by half the
 * font height.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class TextItem
{
	public int color;
	public Font font;

	public int anchor;
	public int xOffset;
	private int yOffset;
	private Vector items = new Vector();
	/**
	 * Must be set before getLine or paintLine is used on an item with fewer than two lines.
	 */
	public ValueScreen owner;

	public TextItem()
	{
	}

	public TextItem( String text, final int textColor, final Font textFont,
			final int textAnchor, final int xOffset, final int yOffset )
	{
		if( text != null )
		{
			items.addElement( new Line( text ) );
		}

		this.color = textColor;
		this.font = textFont;
		this.anchor = textAnchor;
		this.xOffset = xOffset;
		this.yOffset = yOffset;

		// 0x100 requests vertical centering: shift up by half the font
		// height and anchor the text at the top instead

		if( 0 != ( this.anchor & 0x100 ) )
		{
			// For a font 16 pixels high and a yOffset of 0, this gives -8, which puts the text's
			// middle on y.
			this.yOffset -= this.font.getHeight() / 2;
			// The custom bit is cleared because Graphics.drawString rejects anchors with unknown
			// bits.
			this.anchor = ( this.anchor & ~0x100 ) | Graphics.TOP;
		}
	}

	public final void addLine( String text )
	{
		items.addElement( new Line( text ) );
	}

	private static final class Line
	{
		public String text;

		Line( String text )
		{
			this.text = text;
		}
	}

	/**
	 * Copies styling only; the lines and the owner are not copied.
	 */
	public final void copyFrom( TextItem item )
	{
		color = item.color;
		font = item.font;
		anchor = item.anchor;
		xOffset = item.xOffset;
		yOffset = item.yOffset;
	}

	public final void paint( Graphics g, final int x, final int y )
	{
		g.setColor( color );
		g.setFont( font );
		g.drawString( getText(), x + xOffset, y + yOffset, anchor );
	}

	public final void paintLine( final Graphics g, final int lineIndex, final int x, final int y )
	{
		g.setColor( color );
		g.setFont( font );
		g.drawString( getLine( lineIndex ), x + xOffset, y + yOffset, anchor );
	}

	public final String getLine( int lineIndex )
	{
		// With a single line, even one given to the constructor, the owner's value is returned and
		// lineIndex is ignored.
		if( items.size() > 1 )
		{
			return( (Line) items.elementAt( lineIndex ) ).text;
		}
		else
		{
			return owner.getDisplayValue();
		}
	}

	public final String getText()
	{
		// Needs at least one line; an item built with null text has none.
		return( (Line) items.elementAt( 0 ) ).text;
	}
}
