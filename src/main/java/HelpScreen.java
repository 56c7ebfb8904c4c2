/*
 * Help screen that shows a long text on the shared background through a single-page PagedTextView.
 * Up and down scroll buttons are drawn beside it from the /bU.png and /bD.png sprite strips. The
 * text holds '|' glue marks that the view treats as break points inside words. Both commands the
 * screen adds lead to the quit screen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends Screen implements CommandListener {

    /**
     * Creates a new help screen.
     */
    public HelpScreen() {
        super( "SmokeFree Help" );

        // Calculate button layout.
        int buttonWidth = ImageCache.getSpriteStrip( "/bU.png" ).getFrameWidth();
        int buttonHeight = ImageCache.getSpriteStrip( "/bU.png" ).getFrameHeight();
        int buttonX = Constants.SCREEN_WIDTH - 5 * buttonWidth / 4;
        
        // A single TextItem forms the one page; the view wraps it into lines when it is
        // constructed.
        PagedTextView tabView = new PagedTextView( 
                new Bounds( 40, 2, buttonX, 150 ),
                new TextItem( "This is a DEMO with a reduced feature set. The full version comes with more milestones and unlocks the timer.\n\n" 
                        										+ "Get the full version at\nacme|apps|.example\n\n"
                                                                + "SmokeFree, your personal coach to help you quit smoking\n\n "
                                                                + "SmokeFree has been designed to give you the support you need to "
                                                                + "quit smoking - anytime and anywhere. To begin with you will be asked "
                                                                + "to enter when you have or will quit smoking and how many ciga|rettes "
                                                                + "you smoked per day as well as how much a ciga|rette costs. You can "
                                                                + "change these values any time by selecting \"Settings\" in the main menu. "
                                                                + "SmokeFree will now keep track of how long you have stopped smoking, "
                                                                + "how much money you have saved and most important: How much your life "
                                                                + "expectancy has increased. To keep you moti|vated even more, SmokeFree "
                                                                + "keeps track of which mile|stones you have reached with infor|mation on "
                                                                + "how this influ|ences your health. Select \"Milestones\" in the main manu "
                                                                + "to view your current milestone.\n\n"
                                                                + "Good luck!\n\n"
                                                                + "Acme|Apps Ltd",
                        0x184F58, Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL ),
                                Graphics.HCENTER, 0, 0 ),
                ScreenManager.createBackgroundImage() );

        // Create buttons
        ButtonItem upButton = new ButtonItem( "", Constants.KEY_UP, false, ImageCache.getSpriteStrip( "/bU.png" ), ButtonOrder.buttonOrder, buttonX, 5 );
        // The down button sits below the up button with a gap of a quarter frame width: y = 5 +
        // buttonHeight + buttonWidth/4.
        ButtonItem downButton = new ButtonItem( "", Constants.KEY_DOWN, false, ImageCache.getSpriteStrip( "/bD.png" ), ButtonOrder.buttonOrder, buttonX, 5 + buttonHeight + buttonWidth / 4 );

        // Only scroll buttons, no page turning buttons.
        tabView.setButtons( null, null, upButton, downButton );
        this.setItem( tabView );

        this.addCommand( Commands.backCommand );
        this.addCommand( Commands.nextCommand );
        this.commandListener = this;
    }

    public final void commandAction( Command c, Displayable s ) {
        // Ignores which command fired: Back and Next both go to the quit screen.
        ScreenManager.showQuit();
    }

}
