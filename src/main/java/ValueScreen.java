import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A setting that shows a title and its value between a left and a right button. KEY_LEFT and
 * KEY_RIGHT step the value by step, from its base value 1 up to the maximum.
 */
public abstract class ValueScreen extends Setting {

	public int width;
	public int height;
	public Image background;
	/**
	 * The line each added item shows. An item with one line or none shows getDisplayValue().
	 */
	public int selectedIndex;
	public int step = Constants.STEP_SIZE;

	protected int maxValue;

	private TextItem titleItem;
	private PagedTextView titleView;
	private Vector items = new Vector();
	/**
	 * The y of each added item, in the same order as items.
	 */
	private Vector itemTops = new Vector();
	private ButtonItem[] buttons = new ButtonItem[ 2 ];

	/**
	 * The title is one line, painted at the top centre.
	 */
	public ValueScreen( TextItem title, int width, int height, Image background ) {
		this.titleItem = title;
		this.width = width;
		this.height = height;
		this.background = background;
	}

	/**
	 * The title is wrapped within the view's bounds.
	 */
	public ValueScreen( PagedTextView title, int width, int height, Image background ) {
		this( (TextItem) null, width, height, background );
		this.titleView = title;
	}

	/**
	 * @param part The item is painted at y = height / part, centred horizontally.
	 */
	public final void addItem( TextItem item, int part ) {
		this.items.addElement( item );
		this.itemTops.addElement( new Integer( this.height / part ) );
	}

	/**
	 * @param margin Gap between each button and its side of the screen.
	 * @param numerator The buttons are centred at y = height * numerator / denominator.
	 * @param denominator See numerator.
	 */
	public final void setButtonImages( SpriteStrip left, SpriteStrip right, int[] buttonOrder, int margin,
			int numerator, int denominator ) {
		int top = this.height * numerator / denominator - left.getFrameHeight() / 2;
		this.buttons[ 0 ] = new ButtonItem( "", Constants.KEY_LEFT, false, left, buttonOrder, margin, top );
		this.buttons[ 1 ] = new ButtonItem( "", Constants.KEY_RIGHT, false, right, buttonOrder,
				this.width - margin - right.getFrameWidth(), top );
	}

	public final void setMaxValue( int maxValue ) {
		this.maxValue = maxValue;
	}

	public final void setValue( int value ) {
		this.value = Math.max( 1, Math.min( value, this.maxValue ) );
	}

	public abstract String getDisplayValue();

	public final void handleKey( int keyCode, int action ) {
		// The buttons show pressed while their key is down.
		this.buttons[ 0 ].keyPressed( keyCode );
		this.buttons[ 1 ].keyPressed( keyCode );
		if ( Constants.KEY_LEFT == keyCode ) {
			this.setValue( this.getValue() - this.step );
		} else if ( Constants.KEY_RIGHT == keyCode ) {
			this.setValue( this.getValue() + this.step );
		}
		this.notifyScreen();
	}

	public final void keyReleased( int keyCode ) {
		this.buttons[ 0 ].keyReleased( keyCode );
		this.buttons[ 1 ].keyReleased( keyCode );
		this.notifyScreen();
	}

	public void paint( Graphics g, int x, int y ) {
		if ( null != this.background ) {
			g.drawImage( this.background, x, y, Graphics.TOP | Graphics.LEFT );
		}
		if ( null != this.titleItem ) {
			this.titleItem.paint( g, x + this.width / 2, y );
		}
		if ( null != this.titleView ) {
			this.titleView.paint( g, x, y );
		}
		for ( int i = 0; i < this.items.size(); i++ ) {
			int top = ( (Integer) this.itemTops.elementAt( i ) ).intValue();
			( (TextItem) this.items.elementAt( i ) ).paintLine( g, this.selectedIndex, x + this.width / 2, y + top );
		}
		this.buttons[ 0 ].paint( g, x, y );
		this.buttons[ 1 ].paint( g, x, y );
	}
}
