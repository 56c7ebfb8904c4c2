import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts SmokeFree in MicroEmulator in this JVM and drives it as a user would.
 */
public final class Host {

	public static final String DEVICE_208 = "smokefree/device.xml";

	private static boolean started;

	/**
	 * Starts the MIDlet once per JVM, on the given device descriptor, or on MicroEmulator's
	 * default device when null.
	 */
	public static synchronized void start( String device ) {
		if ( started ) {
			return;
		}
		started = true;
		Vector args = new Vector();
		args.addElement( "--appclassloader" );
		args.addElement( "system" );
		args.addElement( "--propertiesjad" );
		args.addElement( Host.class.getResource( "/SmokeFree.jad" ).getPath() );
		if ( null != device ) {
			args.addElement( "--device" );
			args.addElement( device );
		}
		args.addElement( "SmokeFree" );
		String[] array = new String[ args.size() ];
		args.copyInto( array );
		Headless.main( array );
	}

	/**
	 * Starts the MIDlet on the 208x208 device and skips the splash with its soft key, which also
	 * stops its timer.
	 */
	public static void startPastSplash() {
		start( DEVICE_208 );
		press( (Screen) waitFor( SplashScreen.class ), Constants.LEFT_SOFT_KEY );
	}

	/**
	 * The screen shown once the display has handled what it was asked before.
	 */
	public static Displayable current() {
		final Object done = new Object();
		synchronized ( done ) {
			SmokeFree.getDisplay().callSerially( new Runnable() {
				public void run() {
					synchronized ( done ) {
						done.notifyAll();
					}
				}
			} );
			try {
				done.wait( 5000 );
			} catch ( InterruptedException e ) {
				throw new RuntimeException( e );
			}
		}
		return SmokeFree.getDisplay().getCurrent();
	}

	/**
	 * Waits up to ten seconds for a screen of the given class to be shown, and returns it.
	 */
	public static Displayable waitFor( Class type ) {
		long end = System.currentTimeMillis() + 10000;
		while ( !type.isInstance( current() ) ) {
			if ( System.currentTimeMillis() > end ) {
				throw new AssertionError( "expected " + type.getName() + ", shown: " + current() );
			}
			sleep( 50 );
		}
		return current();
	}

	public static void sleep( long ms ) {
		try {
			Thread.sleep( ms );
		} catch ( InterruptedException e ) {
			throw new RuntimeException( e );
		}
	}

	/**
	 * Presses and releases each key on the screen, as the phone's keypad does.
	 */
	public static void press( Screen screen, int[] keys ) {
		for ( int i = 0; i < keys.length; i++ ) {
			screen.paint( new TextRecorder() );
			screen.keyPressed( keys[ i ] );
			screen.keyReleased( keys[ i ] );
		}
	}

	public static void press( Screen screen, int key ) {
		press( screen, new int[] { key } );
	}

	/**
	 * The strings that the screen draws, in the order drawn.
	 */
	public static Vector texts( Screen screen ) {
		TextRecorder recorder = new TextRecorder();
		screen.paint( recorder );
		return recorder.texts;
	}

	/**
	 * What the screen shows, its strings joined by spaces.
	 */
	public static String text( Screen screen ) {
		Vector texts = texts( screen );
		StringBuffer result = new StringBuffer();
		for ( int i = 0; i < texts.size(); i++ ) {
			result.append( texts.elementAt( i ) ).append( ' ' );
		}
		return result.toString();
	}

	/**
	 * The colour of a pixel of the screen as painted.
	 */
	public static int pixel( Screen screen, int x, int y ) {
		Image image = Image.createImage( screen.getWidth(), screen.getHeight() );
		screen.paint( image.getGraphics() );
		int[] rgb = new int[ 1 ];
		image.getRGB( rgb, 0, 1, x, y, 1, 1 );
		return rgb[ 0 ] & 0xffffff;
	}

	/**
	 * What a new process starts with: no setup pending, as before any record is read.
	 */
	public static void clearNeedsSetup() throws Exception {
		Field field = UserData.class.getDeclaredField( "needsSetup" );
		field.setAccessible( true );
		field.setBoolean( null, false );
	}

	/**
	 * A Graphics that keeps the strings drawn and draws nothing.
	 */
	static final class TextRecorder extends Graphics {
		final Vector texts = new Vector();
		private Font font = Font.getDefaultFont();

		public void drawString( String text, int x, int y, int anchor ) {
			this.texts.addElement( text );
		}

		public void setFont( Font font ) {
			this.font = font;
		}

		public Font getFont() {
			return this.font;
		}

		public void setColor( int color ) {
		}

		public void setClip( int x, int y, int width, int height ) {
		}

		public void drawImage( Image image, int x, int y, int anchor ) {
		}

		public void fillRect( int x, int y, int width, int height ) {
		}

		public void drawRect( int x, int y, int width, int height ) {
		}
	}
}
