/*
 * Image button bound to one key code, drawn from five per-state images at an offset, with a
 * centred bold label. A matching key press sets the pressed state, asks the screen to refresh and
 * fires the single stored Command at the ItemCommandListener. The release then returns the button
 * to default, or to the repeated state for repeatable buttons. Traversal moves it between default
 * and focused. The hidden state makes it ignore key input.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ItemCommandListener;

public final class ButtonItem extends BaseItem {

	// Button states: 0 default, 1 pressed, 2 focused, 3 repeated, 4 hidden.
	private Image[] images = new Image[ 5 ];
	/**
	 * Only one command is kept. addCommand and setDefaultCommand both replace it, so commandCount
	 * is 0 or 1.
	 */
	public Command command;
	public ItemCommandListener listener;
	private int offsetX;
	private int offsetY;
	private int keyCode;
	public int state = 0;

	private boolean repeatable;

	public ButtonItem( String label, int key, boolean repeatable ) {
		super( label );
		this.repeatable = repeatable;
		this.keyCode = key;
	}

	public ButtonItem( String label, int key, boolean repeatable, SpriteStrip strip, int[] buttonOrder, int x, int y ) {
		super( label );
		this.repeatable = repeatable;
		this.keyCode = key;
		
		this.loadImages( strip, buttonOrder );	
		// Offsets for drawing.
		this.offsetX = x;
		this.offsetY = y;
	}
	
	/**
	 * Takes the image of each state from the given strip.
	 * 
	 * @param strip
	 * @param buttonOrder Frame index for each state.
	 */
	public final void loadImages( SpriteStrip strip, int[ ] buttonOrder ) {
		// buttonOrder needs at least five entries, one frame index per state; only the first five
		// are read.
		for ( int i = 0; i < 5; i++ ) {
			this.images[ i ] = strip.getFrame( buttonOrder[ i ] );
		}
	}
	
	/**
	 * Sets one image for all states of the button.
	 * 
	 * @param img Image to be used
	 */
	public final void setImages( Image img ) {
		for ( int i = 0; i < 5; i++ ) {
			this.images[ i ] = img;
		}
	}
	
	/**
	 * Sets the drawing offset.
	 * 
	 * @param x
	 * @param y
	 */
	public final void setOffset( int x, int y ) {
		this.offsetX = x;
		this.offsetY = y;
	}
	
	public final boolean traverse( int direction, int viewportWidth, int viewportHeight,
			int[] visibleRect_inout ) {
		// Only the default state becomes focused, so pressed, repeated or hidden buttons keep
		// their state. Returning false reports no internal traversal to the form.
		if (0 == this.state) {
			this.state = 2;
		}
		return false;
	}

	public final void traverseOut() {
		if (2 == this.state) {
			this.state = 0;
		}
	}

	public final void keyPressed( int keyCode ) {
		// A hidden button ignores presses entirely, including firing its command.
		if ( 4 == this.state ) return;
		
		if ( this.keyCode == keyCode ) {
			this.state = 1;
			this.notifyScreen();
			if (null != this.listener) {
				this.listener.commandAction( this.command, this );
			}
		}
	}

	public final void keyReleased( int keyCode ) {
		if ( 4 == this.state ) return;
		
		if ( this.keyCode == keyCode ) {
			// Example: a repeatable button in state 1 (pressed) goes to 3. A non-repeatable one,
			// or one not in state 1, goes to 0.
			this.state = this.repeatable && 1 == this.state ? 3 : 0;
		}
	}

	public final void addCommand( Command cmd ) {
		this.command = cmd;
	}

	public final void removeCommand( Command cmd ) {
		if (cmd == this.command) {
			this.command = null;
		}
	}

	public final void setDefaultCommand( Command cmd ) {
		this.command = cmd;
	}

	public final int commandCount() {
		return this.command != null ? 1 : 0;
	}

	public final void setItemCommandListener( ItemCommandListener iCommandListener ) {
		this.listener = iCommandListener;
	}

	public final void paint( Graphics g, int x, int y ) {
		Image image = this.images[ this.state ];
		if ( null != image ) {
			g.drawImage( image, x + this.offsetX, y + this.offsetY, (Graphics.TOP | Graphics.LEFT) );
		}

		this.paintLabel( g, x, y );
	}

	public final void paintLabel( Graphics g, int x, int y ) {

		// Draw label.
		String label = this.getLabel();
		if ( null != label ) {
			int anchor = Graphics.TOP | Graphics.HCENTER;

			// Draw label centered on the button.
			g.setFont( Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL ) );
			// The label is centred on the width of the default image and vertically centred on its
			// height, then shifted by Constants.LABEL_OFFSET_Y.
			g.drawString( label, x + this.getMinContentWidth() / 2, y + Constants.LABEL_OFFSET_Y + (this.getMinContentHeight() - g.getFont().getHeight()) / 2, anchor );
		}
	}

	public final int getMinContentHeight() {
		// Size comes from the default-state image only; with no images the item reports 0 by 0.
		return null != this.images[ 0 ] ? this.images[ 0 ].getHeight() : 0;
	}

	public final int getMinContentWidth() {
		return null != this.images[ 0 ] ? this.images[ 0 ].getWidth() : 0;
	}

	public final int getPrefContentHeight( int w ) {
		return this.getMinContentHeight();
	}

	public final int getPrefContentWidth( int h ) {
		return this.getMinContentWidth();
	}

}
