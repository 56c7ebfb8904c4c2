import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

/**
 * A full-screen canvas that draws its own title bar, a content area of 152 px and a soft-key bar.
 */
public class Screen extends Canvas implements ItemCommandListener {

	/**
	 * Height of the title bar and of the soft-key bar: 28 + 152 + 28 = 208.
	 */
	private static final int BAR_HEIGHT = 28;
	private static final int CONTENT_HEIGHT = 152;
	private static final Font barFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM );

	private static int titleColor;
	private static int highlightColor;

	public CommandListener commandListener;

	private Vector commands = new Vector();
	private Image image;
	private boolean imageCoversAll;
	private BaseItem item;
	private TextItem textItem;
	/**
	 * The open popup of commands, or null.
	 */
	private ItemList menu;

	public Screen( String title ) {
		// Full screen before anything reads the size, which the canvas keeps once read.
		this.setFullScreenMode( true );
		this.setTitle( title );
	}

	public static void setTitleColor( int color ) {
		titleColor = color;
	}

	public static void setHighlightColor( int color ) {
		highlightColor = color;
	}

	/**
	 * The left soft key fires the first command, the right soft key the second.
	 */
	public void addCommand( Command command ) {
		this.commands.addElement( command );
	}

	public void setImage( Image image ) {
		this.setImage( image, false );
	}

	/**
	 * With coversAll the image is the whole screen, title bar included; else the content's
	 * background.
	 */
	public void setImage( Image image, boolean coversAll ) {
		this.image = image;
		this.imageCoversAll = coversAll;
	}

	public void setItem( BaseItem item ) {
		this.item = item;
		item.screen = this;
	}

	/**
	 * The text is drawn at the screen's horizontal centre, its y offset measured from the bottom.
	 */
	public void setItem( TextItem item ) {
		this.textItem = item;
	}

	public void removeItem() {
		this.item = null;
	}

	public void onLoad() {
	}

	public void onShow() {
		this.refresh();
	}

	public void onHide() {
	}

	public void refresh() {
		this.repaint();
	}

	protected void keyPressed( int keyCode ) {
		if ( Constants.LEFT_SOFT_KEY == keyCode || Constants.RIGHT_SOFT_KEY == keyCode ) {
			int index = Constants.LEFT_SOFT_KEY == keyCode ? 0 : 1;
			if ( null != this.menu ) {
				this.menu = null;
			} else if ( 1 == index && this.commands.size() > 2 ) {
				// The commands from the second on open as a popup above the right soft key.
				this.menu = new ItemList();
				for ( int i = 1; i < this.commands.size(); i++ ) {
					this.menu.append( (Command) this.commands.elementAt( i ) );
				}
				this.menu.setItemCommandListener( this );
				this.menu.screen = this;
			} else if ( index < this.commands.size() ) {
				this.commandListener.commandAction( (Command) this.commands.elementAt( index ), this );
				return;
			}
			this.refresh();
		} else if ( null != this.menu ) {
			this.menu.keyPressed( keyCode );
		} else if ( null != this.item ) {
			this.item.keyPressed( keyCode );
		}
	}

	protected void keyReleased( int keyCode ) {
		if ( null != this.item ) {
			this.item.releaseKey( keyCode );
		}
	}

	/**
	 * A command picked in the popup: the popup closes and the command goes to commandListener.
	 */
	public void commandAction( Command command, Item item ) {
		this.menu = null;
		this.commandListener.commandAction( command, this );
	}

	protected void paint( Graphics g ) {
		int width = this.getWidth();
		if ( this.imageCoversAll ) {
			g.drawImage( this.image, 0, 0, Graphics.TOP | Graphics.LEFT );
			return;
		}

		g.setColor( 0xffffff );
		g.fillRect( 0, BAR_HEIGHT, width, CONTENT_HEIGHT );
		if ( null != this.image ) {
			g.drawImage( this.image, 0, BAR_HEIGHT, Graphics.TOP | Graphics.LEFT );
		}
		if ( null != this.item ) {
			g.translate( 0, BAR_HEIGHT );
			g.setClip( 0, 0, width, CONTENT_HEIGHT );
			this.item.paint( g, 0, 0 );
			g.translate( -g.getTranslateX(), -g.getTranslateY() );
			g.setClip( 0, 0, width, this.getHeight() );
		}
		if ( null != this.textItem ) {
			this.textItem.paint( g, width / 2, this.getHeight() );
		}

		g.setColor( titleColor );
		g.fillRect( 0, 0, width, BAR_HEIGHT );
		g.setColor( highlightColor );
		g.fillRect( 0, BAR_HEIGHT + CONTENT_HEIGHT, width, BAR_HEIGHT );

		g.setColor( 0xffffff );
		g.setFont( barFont );
		int textY = ( BAR_HEIGHT - barFont.getHeight() ) / 2;
		g.drawString( this.getTitle(), width / 2, textY, Graphics.TOP | Graphics.HCENTER );
		textY += BAR_HEIGHT + CONTENT_HEIGHT;
		if ( this.commands.size() > 0 ) {
			g.drawString( ( (Command) this.commands.elementAt( 0 ) ).getLabel(), Constants.PADDING, textY, Graphics.TOP | Graphics.LEFT );
		}
		if ( this.commands.size() > 1 ) {
			String label = this.commands.size() > 2 ? "Menu" : ( (Command) this.commands.elementAt( 1 ) ).getLabel();
			g.drawString( label, width - Constants.PADDING, textY, Graphics.TOP | Graphics.RIGHT );
		}

		if ( null != this.menu ) {
			// The list stands on the bottom right corner of the content and leaves the origin moved.
			this.menu.paint( g, width, BAR_HEIGHT + CONTENT_HEIGHT );
			g.translate( -g.getTranslateX(), -g.getTranslateY() );
		}
	}
}
