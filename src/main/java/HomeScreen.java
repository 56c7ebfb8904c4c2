import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * The main screen: the progress since the start time on page 0, a page for each milestone
 * reached after it, and the main menu.
 */
public final class HomeScreen extends Screen implements CommandListener {

    private static final long MINUTE = 60l * 1000l;
    /**
     * Years to minutes, see DateTimeUtil.formatDuration.
     */
    private static final int DURATION_MASK = 0x3F;

    private PagedTextView tabView;

    private int milestonesReached;

    public HomeScreen() {
        super( "SmokeFree" );

        // Calculate button layout as HelpScreen does, one button under the other.
        SpriteStrip up = ImageCache.getSpriteStrip( "/bU.png" );
        int buttonWidth = up.getFrameWidth();
        int buttonHeight = up.getFrameHeight();
        int buttonX = Constants.SCREEN_WIDTH - 5 * buttonWidth / 4;
        int buttonStep = buttonHeight + buttonWidth / 4;

        // Whole minutes are all that is shown, and every milestone is a whole number of minutes.
        long elapsed = Math.max( 0, DateTimeUtil.currentTimeMillis() - Preferences.getStartTime() ) / MINUTE * MINUTE;
        long cigarettes = elapsed * Preferences.getCigarettesPerDay() / ( 24l * 60l * MINUTE );
        long savedCents = cigarettes * Preferences.getPackPrice() * 100 / Preferences.getCigarettesPerPack();

        String progress = "Smoke free for " + DateTimeUtil.formatDuration( elapsed, DURATION_MASK, 3, false )
                + "\n\nCigarettes not smoked: " + cigarettes
                + "\n\nMoney saved: " + NumberFormatter.formatDecimal( savedCents, 2, 2, false );
        if ( elapsed < Milestones.milestoneDelays[ 0 ] ) {
            progress += "\n\nNext milestone in "
                    + DateTimeUtil.formatDuration( Milestones.milestoneDelays[ 0 ] - elapsed, DURATION_MASK, 3, false );
        }

        this.tabView = new PagedTextView( new Bounds( 40, 2, buttonX, 150 ),
                new TextItem( progress, 0x184F58, PagedTextView.smallFont, Graphics.HCENTER, 0, 0 ),
                ScreenManager.createBackgroundImage() );

        // One page for each milestone reached: its delay as the heading, then its message.
        while ( this.milestonesReached < Milestones.milestoneDelays.length
                && elapsed >= Milestones.milestoneDelays[ this.milestonesReached ] ) {
            this.tabView.addPage();
            this.tabView.addLine( new TextItem( DateTimeUtil.formatDuration( Milestones.milestoneDelays[ this.milestonesReached ], DURATION_MASK, 3, false ),
                    0x184F58, PagedTextView.mediumFont, Graphics.HCENTER, 0, 0 ) );
            this.tabView.addLine( new TextItem( Milestones.milestoneMessages[ this.milestonesReached ],
                    0x184F58, PagedTextView.smallFont, Graphics.HCENTER, 0, 0 ) );
            this.milestonesReached++;
        }
        this.tabView.setPage( 0 );

        SpriteStrip down = ImageCache.getSpriteStrip( "/bD.png" );
        SpriteStrip left = ImageCache.getSpriteStrip( "/bL.png" );
        SpriteStrip right = ImageCache.getSpriteStrip( "/bR.png" );
        this.tabView.setButtons(
                new ButtonItem( "", Constants.KEY_LEFT, false, left, ButtonOrder.buttonOrder, buttonX, 5 + 2 * buttonStep ),
                new ButtonItem( "", Constants.KEY_RIGHT, false, right, ButtonOrder.buttonOrder, buttonX, 5 + 3 * buttonStep ),
                new ButtonItem( "", Constants.KEY_UP, false, up, ButtonOrder.buttonOrder, buttonX, 5 ),
                new ButtonItem( "", Constants.KEY_DOWN, false, down, ButtonOrder.buttonOrder, buttonX, 5 + buttonStep ) );
        this.setItem( this.tabView );

        // The first command is on the left soft key, the others make the main menu.
        this.addCommand( Commands.titleCommand );
        this.addCommand( Commands.milestonesCommand );
        this.addCommand( Commands.settingsCommand );
        this.addCommand( Commands.helpCommand );
        this.addCommand( Commands.aboutCommand );
        this.addCommand( Commands.factoryResetCommand );
        this.commandListener = this;
    }

    public final void commandAction( Command c, Displayable s ) {
        if ( c == Commands.titleCommand ) {
            ScreenManager.showExitConfirm();
        } else if ( c == Commands.milestonesCommand ) {
            // The newest milestone reached; page 0 while there is none.
            this.tabView.setPage( this.milestonesReached );
            this.refresh();
        } else if ( c == Commands.settingsCommand ) {
            ScreenManager.showSettings();
        } else if ( c == Commands.helpCommand ) {
            ScreenManager.showHelp();
        } else if ( c == Commands.aboutCommand ) {
            ScreenManager.showAbout();
        } else if ( c == Commands.factoryResetCommand ) {
            ScreenManager.showResetConfirm();
        }
    }

}
