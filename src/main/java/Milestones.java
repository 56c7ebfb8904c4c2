/**
 * Pairs six delays since quitting with six messages, so entry i of milestoneMessages goes with
 * entry i of milestoneDelays and the two arrays must keep the same length and order. Because it
 * extends TimeUnits, the unit name tables can also be reached through it.
 */
public final class Milestones extends TimeUnits
{
	/**
	 * Each delay is an int product widened to long; the largest, four days, is 345,600,000 ms and
	 * stays within int range.
	 */
	public static final long[] milestoneDelays =
	{

		20 * 60 * 1000, // 20 minutes

		8 * 60 * 60 * 1000, // 8 hours

		24 * 60 * 60 * 1000, // 1 day

		2 * 24 * 60 * 60 * 1000, // 2 days

		3 * 24 * 60 * 60 * 1000, // 3 days

		4 * 24 * 60 * 60 * 1000 // 4 days
	};

	public static final String[] milestoneMessages =
	{

		"Your blood pressure, pulse rate, and the temperature of your hands and feet have all returned to normal.",

		"Your blood oxygen level has increased to normal and carbon monoxide levels have dropped to normal.",

		"Your risk of a heart attack has decreased by 50%.",

		"Damaged nerve endings have started to re|grow and your sense of smell and taste are be|gin|ning to return to normal.",

		"Your entire body will test 100% nicotine-free and over 90% of all nicotine metabolites will now have passed from your body via your urine.\u00a0You can also expect the symptoms of chemical withdrawal to have peaked in intensity.\u00a0Your bronchial tubes are beginning to relax thus making it easier to breathe. Your lung capacity has also started to increase.",

		"Well done that you have come this far. The demo ends here, the full version continues for another 15 years. Visit\n vendor|shop|.example to buy the full version."};

	public static String exitLabel = "Exit";
}
