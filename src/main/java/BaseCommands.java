/*
 * Shared soft-key commands: an exit-typed command with an empty label and a labelled Exit command.
 */
import javax.microedition.lcdui.Command;

public class BaseCommands {
		
	public static final Command emptyCommand = new Command( "", Command.EXIT, 1 );
	public static final Command exitCommand = new Command( "Exit", Command.EXIT, 1 );

}
