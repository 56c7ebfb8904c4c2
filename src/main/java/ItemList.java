/*
 * Shows a vertical list of ButtonItem entries built from commands, with one entry highlighted at a
 * time. append wraps each command in a ButtonItem styled with the strip and order last given to
 * setStyle; the newest entry becomes selected. handleKey forwards the key to the selected entry,
 * then moves the highlight up or down with wraparound and calls notifyScreen. paint stacks the
 * entries upward from the given point, and commandAction passes item commands on to the listener
 * set with setItemCommandListener.
 */
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

public final class ItemList extends BaseItem implements ItemCommandListener
{
	private Vector items = new Vector();
	private int selectedIndex;
	public ItemCommandListener commandListener;
	/**
	 * The style is static and shared by every list, so setStyle affects entries appended
	 * afterwards in any list.
	 */
	private static SpriteStrip itemStrip;
	private static int[] itemOrder;
	private static int backgroundColor = 0xffffff;

	public ItemList()
	{
		super( "" );
	}

	public static final void setStyle( final SpriteStrip strip, final int[] order )
	{
		itemStrip = strip;
		itemOrder = order;
	}

	public final void setItemCommandListener( final ItemCommandListener listener )
	{
		commandListener = listener;
	}

	public final void append( final Command command )
	{
		ButtonItem item = new ButtonItem( command.getLabel(), Constants.SELECT_KEY, false );

		item.command = command;
		item.loadImages( itemStrip, itemOrder );

		items.addElement( item );
		// The newest entry becomes selected, and updateSelection clears every other highlight.
		selectedIndex = items.size() - 1;
		updateSelection();
		// The list becomes each item's listener, and its commandAction forwards to commandListener
		// when one is set.
		item.listener = this;
	}

	private void updateSelection()
	{
		final int size = items.size();

		// 0: normal, 2: highlighted
		for( int i = 0; i < size; i++ )
		{
			( (ButtonItem) items.elementAt( i ) ).state = 0;
		}

		( (ButtonItem) items.elementAt( selectedIndex ) ).state = 2;
	}

	public final void paint( final Graphics g, final int left, final int top )
	{
		// all items have the same width and height
		g.setColor( backgroundColor );

		// Entry size is taken from the first entry, so paint needs at least one appended item.
		final int w = ( (ButtonItem) items.elementAt( 0 ) ).getMinContentWidth();
		// One pixel less than the entry height makes neighbouring entries overlap by a pixel.
		final int h = ( (ButtonItem) items.elementAt( 0 ) ).getMinContentHeight() - 1;

		// The origin moves left by one entry width and up by the spacing, so (left, top) acts as
		// the bottom-right corner of the list.
		g.translate( -Constants.SPACING + left - w, -Constants.SPACING + top );

		final int size = items.size();

		for( int i = 0; i < size; i++ )
		{
			ButtonItem item = (ButtonItem) items.elementAt( i );

			// Each entry is drawn one step higher, so entry 0 sits lowest and later entries stack
			// above it.
			g.translate( 0, -h );
			item.paint( g, 0, 0 );
		}
	}

	public final void handleKey( final int keyCode, final int action )
	{
		( (ButtonItem) items.elementAt( selectedIndex ) ).keyPressed( keyCode );

		if( keyCode == Constants.KEY_UP )
		{
			selectedIndex--;

			// Moving up from entry 0 wraps to the last entry.
			if( selectedIndex < 0 )
			{
				selectedIndex = items.size() - 1;
			}

			updateSelection();
			notifyScreen();
		}
		else if( keyCode == Constants.KEY_DOWN )
		{
			// Modulo wraps down from the last entry to 0; with 3 entries, (2 + 1) % 3 = 0.
			selectedIndex = ( selectedIndex + 1 ) % items.size();
			updateSelection();
			notifyScreen();
		}
	}

	/**
	 * Reports no size of its own; paint takes sizes from the entries.
	 */
	public final int getMinContentWidth()
	{
		return 0;
	}

	public final int getMinContentHeight()
	{
		return 0;
	}

	public final int getPrefContentWidth( final int height )
	{
		return 0;
	}

	public final int getPrefContentHeight( final int width )
	{
		return 0;
	}

	public final void commandAction( final Command command, final Item item )
	{
		if( commandListener != null )
		{
			commandListener.commandAction( command, item );
		}
	}

	public static final void setBackgroundColor( int color )
	{
		backgroundColor = color;
	}
}
