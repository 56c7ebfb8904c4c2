/*
 * Base custom item that routes key input. A press goes first to handleKey and then to the attached
 * KeyRouter. A release goes through releaseKey, which notifies the router before calling the
 * keyReleased hook. Subclasses supply size and painting. notifyScreen asks the owning Screen to
 * refresh. The final overrides of the pointer, repeat and visibility hooks only defer to
 * CustomItem or do nothing.
 */
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Graphics;

public abstract class BaseItem extends CustomItem {

	/**
	 * Owning screen; while it is null, notifyScreen does nothing.
	 */
	public Screen screen; 
	public KeyRouter keyListener;
	
	public BaseItem( String label ) {
		super(label);
	}

	public abstract int getMinContentHeight();
	public abstract int getMinContentWidth();
	public abstract int getPrefContentHeight( int width );
	public abstract int getPrefContentWidth( int height );

	public final void sizeChanged( int width, int height ) {
		super.sizeChanged( width, height );
	}

	/*
	 * Called on each key press before the key is passed to the key listener.
	 */
	public void handleKey( int keyCode, int action ) {
	}

	public final void showNotify() {
	}

	public final void hideNotify() {
	}
	
	public abstract void paint( Graphics g, int x, int y );
	
	/*
	 * Called on each key release after the key listener was notified.
	 */
	public void keyReleased( int keyCode ) {
	}

	public final void keyRepeated( int keyCode ) {
		super.keyRepeated( keyCode );
	}	

	/**
	 * Passes action 1 to handleKey, so subclass handling happens before the router sees the key.
	 */
	public void keyPressed( int key ) {
	    handleKey( key, 1 );
	    if ( null != this.keyListener ) {
	    	this.keyListener.pressKey( key );		
		}
	}

	/**
	 * Runs in the reverse order of keyPressed: the router is notified first, then the keyReleased
	 * hook runs.
	 */
	public final void releaseKey( int keyCode ) {
		if ( null != this.keyListener ) {
			this.keyListener.releaseKey( keyCode );
		}
		this.keyReleased( keyCode );
	}
	
	public final void pointerPressed( int x, int y ) {
		super.pointerPressed( x, y );
	}	
	
	public final void pointerReleased( int x, int y ) {
		super.pointerReleased( x, y );
	}
	
	public final void pointerDragged( int x, int y ) {
		super.pointerDragged( x, y );
	}
	
	public final void notifyScreen() {
		if ( null == this.screen ) {
			return;
		}
		this.screen.refresh();
	}
	
	public boolean traverse( int dir, int viewportWidth, int viewportHeight,
			int[] visibleRect_inout ) {
		return super.traverse( dir, viewportWidth, viewportHeight, visibleRect_inout );
	}

	public void traverseOut() {
		super.traverseOut();
	}
	}
