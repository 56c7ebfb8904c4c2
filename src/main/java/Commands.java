/*
 * Application command set built on the shared base commands. It holds Yes/No for questions,
 * Back/Next for stepping through screens, menu entries, and a title command whose label comes from
 * Milestones.exitLabel.
 */
import javax.microedition.lcdui.Command;

public final class Commands extends BaseCommands {

	public static final Command yesCommand = new Command( "Yes", Command.EXIT, 1 );
	public static final Command noCommand = new Command( "No", Command.BACK, 1 );
	public static final Command titleCommand = new Command( Milestones.exitLabel, Command.EXIT, 1 );

	public static final Command backCommand = new Command( "Back", Command.ITEM, 1 );
	/**
	 * Next carries type BACK while Back carries type ITEM; the platform maps soft keys by type.
	 */
	public static final Command nextCommand = new Command( "Next", Command.BACK, 1 );
	
	public static final Command aboutCommand = new Command( "About", Command.ITEM, 1 );
	public static final Command helpCommand = new Command( "Help", Command.HELP, 1 );	
	public static final Command milestonesCommand = new Command( "Milestones", Command.ITEM, 1 );
	public static final Command settingsCommand = new Command( "Settings", Command.ITEM, 1 );
	public static final Command factoryResetCommand = new Command( "Factory Reset", Command.ITEM, 1 );

}
