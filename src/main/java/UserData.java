/*
 * Wraps the static Preferences for saving and loading, and tracks whether setup is needed.
 * resetDefaults sets that flag and writes default values; nothing in this class clears it, and
 * readData restores stored values without touching it.
 */
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class UserData
{
	private Preferences data = new Preferences();

	private static boolean needsSetup;

	public static final boolean isNeedsSetup()
	{
		return needsSetup;
	}

	public static final void markNeedsSetup()
	{
		needsSetup = true;
	}

	private static void applyDefaults()
	{
		// The start time defaults to the current time.
		Preferences.setStartTime( DateTimeUtil.currentTimeMillis() );
		Preferences.setCigarettesPerDay( 20 );
		Preferences.setCigarettesPerPack( 200 );
		Preferences.setPackPrice( 10 );
	}

	public final void readData( DataInput input ) throws IOException
	{
		data.readState( input );
	}

	public final void writeData( DataOutput output ) throws IOException
	{
		data.writeState( output );
	}

	public static final void resetDefaults()
	{
		needsSetup = true;
		applyDefaults();
	}
}
