/*
 * Keeps the start time, cigarettes per day, cigarettes per pack and pack price in static fields,
 * so every instance and the static accessors share one set of values. readState and writeState
 * move these values to and from a binary stream as one long followed by three ints, in the same
 * order. Changing that order in one method but not the other would misread stored data.
 */
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
* User preferences.
*/
public final class Preferences
{
	private static long startTime;

	private static int cigarettesPerPack;

	private static int cigarettesPerDay;

	private static int packPrice;

	public static final void setStartTime( long st )
	{
		startTime = st;
	}

	public static final long getStartTime()
	{
		return startTime;
	}

	public static final void setCigarettesPerDay( int cigarettes )
	{
		cigarettesPerDay = cigarettes;
	}

	public static final int getCigarettesPerDay()
	{
		return cigarettesPerDay;
	}

	public static final void setCigarettesPerPack( int cigarettes )
	{
		cigarettesPerPack = cigarettes;
	}

	public static final int getCigarettesPerPack()
	{
		return cigarettesPerPack;
	}

	public static final int getPackPrice()
	{
		return packPrice;
	}

	public static final void setPackPrice( int price )
	{
		packPrice = price;
	}

	public final void readState( DataInput input ) throws IOException
	{
		startTime = input.readLong();

		cigarettesPerDay = input.readInt();

		cigarettesPerPack = input.readInt();

		packPrice = input.readInt();
	}

	public final void writeState( DataOutput output ) throws IOException
	{
		output.writeLong( startTime );

		output.writeInt( cigarettesPerDay );

		output.writeInt( cigarettesPerPack );

		output.writeInt( packPrice );
	}
}
