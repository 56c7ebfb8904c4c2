/**
 * Sets Constants' key codes, a 208 by 208 screen size and layout spacing, and enables sound,
 * vibration and key repeat.
 */
public final class DefaultsInit extends Constants {

	public static final void initDefaults() {
		LEFT_SOFT_KEY = -5;
		RIGHT_SOFT_KEY = -6;
		SELECT_KEY = -7;
		
		KEY_UP = -1;
		KEY_DOWN =-2;
		KEY_LEFT = -3;
		KEY_RIGHT = -4;
		
		SCREEN_WIDTH = 208;
		SCREEN_HEIGHT = 208;
		LABEL_OFFSET_Y = -2;
		
		STEP_SIZE = 1; 
		SPACING = 3; 
		PADDING = 10; 
		

		SOUND_ENABLED = true; 
		VIBRATION_ENABLED = true; 
		KEY_REPEAT_ENABLED = true;
	}
}
