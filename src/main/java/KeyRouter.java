import java.util.Timer;
import java.util.TimerTask;

/**
 * Key repeat: a key still held after DELAY ms is handed again to the owner's handleKey every
 * RATE ms, with action 3 (repeated), until it is released. Constants.KEY_REPEAT_ENABLED switches
 * it.
 */
public final class KeyRouter {

	private static final int DELAY = 400;
	private static final int RATE = 100;

	private final BaseItem owner;
	private Timer timer;
	private int heldKey;

	public KeyRouter( BaseItem owner ) {
		this.owner = owner;
	}

	public final synchronized void pressKey( int key ) {
		if ( !Constants.KEY_REPEAT_ENABLED ) {
			return;
		}
		this.stop();
		this.heldKey = key;
		this.timer = new Timer();
		this.timer.schedule( new TimerTask() {
			public final void run() {
				KeyRouter.this.owner.handleKey( KeyRouter.this.heldKey, 3 );
			}
		}, DELAY, RATE );
	}

	public final synchronized void releaseKey( int key ) {
		if ( key == this.heldKey ) {
			this.stop();
		}
	}

	private void stop() {
		if ( null != this.timer ) {
			this.timer.cancel();
			this.timer = null;
		}
	}
}
