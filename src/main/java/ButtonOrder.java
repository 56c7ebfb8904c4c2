public final class ButtonOrder extends Constants {

	/**
	 * Frame index used for each button state.
	 */
	public static final int[] buttonOrder = { 2, 1, 0, 0, 0 };

}
