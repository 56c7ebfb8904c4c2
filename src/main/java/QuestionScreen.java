/*
 * Yes/no question screen. It draws a question-mark image onto a fresh background, shows the
 * question text in a medium font, and adds Yes and No. commandAction does nothing here; the class
 * is not final, so a subclass can override it.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class QuestionScreen extends Screen implements CommandListener {

    public QuestionScreen( String title, String text, boolean yesIsDefault ) {
        super( title );
        Image image = ScreenManager.createBackgroundImage();
        Graphics g = image.getGraphics();
        g.drawImage( ImageCache.loadImage( "/questionmark.png" ), Constants.SCREEN_WIDTH / 2, 40, Graphics.TOP | Graphics.HCENTER );
        this.setImage( image );

        TextItem explanation = new TextItem( text, 0x184F58, Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM ), Graphics.TOP | Graphics.HCENTER, 0, -95 );
        this.setItem( explanation );
        
        // The order of addition decides which command is added first; yesIsDefault puts Yes first.
        if ( yesIsDefault ){
            this.addCommand( Commands.yesCommand );
            this.addCommand( Commands.noCommand );
        } else {
            this.addCommand( Commands.noCommand );
            this.addCommand( Commands.yesCommand );
        }
        
        this.commandListener = this;
    }

    public void commandAction( Command c, Displayable d ) {}
}
