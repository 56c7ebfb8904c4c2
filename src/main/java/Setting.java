/**
 * One step of the settings: an item that holds the value being set.
 */
public abstract class Setting extends BaseItem {

	public long value;

	public Setting() {
		super( "" );
	}

	public int getValue() {
		return (int) this.value;
	}

	public void setValue( int value ) {
		this.value = value;
	}

	// The screen gives the item its place, so no content size is reported.
	public final int getMinContentWidth() {
		return 0;
	}

	public final int getMinContentHeight() {
		return 0;
	}

	public final int getPrefContentWidth( int height ) {
		return 0;
	}

	public final int getPrefContentHeight( int width ) {
		return 0;
	}
}
