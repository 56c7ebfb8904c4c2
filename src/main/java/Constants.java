/**
 * Settings of the target phone. DefaultsInit fills them in before anything reads them.
 */
public class Constants {

	public static int LEFT_SOFT_KEY;
	public static int RIGHT_SOFT_KEY;
	public static int SELECT_KEY;

	public static int KEY_UP;
	public static int KEY_DOWN;
	public static int KEY_LEFT;
	public static int KEY_RIGHT;

	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static int LABEL_OFFSET_Y;

	public static int STEP_SIZE;
	public static int SPACING;
	public static int PADDING;

	public static boolean SOUND_ENABLED;
	public static boolean VIBRATION_ENABLED;
	public static boolean KEY_REPEAT_ENABLED;

	/**
	 * When true, SmokeFree starts only on a display of SCREEN_WIDTH by SCREEN_HEIGHT.
	 */
	public static final boolean deviceCheckEnabled = true;
}
