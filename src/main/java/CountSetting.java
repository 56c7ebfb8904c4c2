import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The quit day: value is a time in ms, shown relative to today. KEY_LEFT and KEY_RIGHT move it a
 * day back or forward.
 */
public final class CountSetting extends Setting {

	private static final long DAY = 24l * 60l * 60l * 1000l;

	private Image background = ScreenManager.createBackgroundImage();

	private TextItem title = new TextItem( "Quit day", 0x184F58, PagedTextView.mediumFont,
			Graphics.TOP | Graphics.HCENTER, 0, 17 );

	public CountSetting() {
		this.background.getGraphics().drawImage( ImageCache.loadImage( "/shader.png" ),
				Constants.SCREEN_WIDTH / 2, 152 / 2, Graphics.HCENTER | Graphics.VCENTER );
	}

	/**
	 * The start of the day that holds the given time: local midnight.
	 */
	public static long toStartTime( long time ) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime( new Date( time ) );
		calendar.set( Calendar.HOUR_OF_DAY, 0 );
		calendar.set( Calendar.MINUTE, 0 );
		calendar.set( Calendar.SECOND, 0 );
		calendar.set( Calendar.MILLISECOND, 0 );
		return calendar.getTime().getTime();
	}

	public final void handleKey( int keyCode, int action ) {
		if ( Constants.KEY_LEFT == keyCode ) {
			this.value -= DAY;
		} else if ( Constants.KEY_RIGHT == keyCode ) {
			this.value += DAY;
		}
		this.notifyScreen();
	}

	public final void paint( Graphics g, int x, int y ) {
		int centre = x + Constants.SCREEN_WIDTH / 2;
		g.drawImage( this.background, x, y, Graphics.TOP | Graphics.LEFT );
		this.title.paint( g, centre, y );

		g.setFont( PagedTextView.smallFont );
		String day = DateTimeUtil.formatRelativeDate( new Date( DateTimeUtil.currentTimeMillis() ), new Date( this.value ) );
		g.drawString( day, centre, y + ( 152 - g.getFont().getHeight() ) / 2, Graphics.TOP | Graphics.HCENTER );
	}
}
