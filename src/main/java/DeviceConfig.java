public final class DeviceConfig {

	/**
	 * False: frames are cut with MIDP 2's Image.createImage, which keeps their transparency.
	 */
	public static final boolean useDirectUtils = false;
}
