import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Parses and word wraps text into pages and draws it together with its
 * scroll and page buttons.
 */
public final class PagedTextView extends BaseItem {
    
    /**
     * Small font.
     */
    public static final Font smallFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
    /**
     * Medium font.
     */
    public static final Font mediumFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM );

    static {
        // Load the remaining system fonts once.
        Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE );
        Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL );
        Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM );
        Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE );
    }

    /**
     * Line number of the top visible line for the current text page.
     */
    private int scrollOffset = 0;
    /**
     * Wrapped text lines of the current page.
     */
    private Vector lines = new Vector();
    /**
     * Current page shown.
     */
    private int pageIndex;
    /**
     * List of pages shown
     */
    private Vector pages = new Vector();
    /**
     * Background picture to draw the text on.
     */
    private Image background;
    /**
     * Size of the view.
     */
    private Bounds layout;
    /**
     * The buttons displayed aside of the text view.
     */
    private ButtonItem[] buttons = new ButtonItem[ 4 ];
    /**
     * Flags to indicate whether each of the four buttons is currently enabled or not. E.g. 
     * if you are at the first page then the leftButton should be not available and therefore
     * disabled.
     */
    private boolean[] buttonEnabled = new boolean[ 4 ];

    /** 
     * Number of the last visible line.
     */
    private int lastVisibleLine;

    /**
     * Current position when breaking return text lines into words.
     */
    public int wordPos;

    /**
     * Creates a paged text view.
     * 
     * @param layout Layout definition
     */
    public PagedTextView( Bounds layout, TextItem pagedTextItem, Image background ) {
        super( "" );
        this.layout = layout;
        this.background = background;

        // A page is added even when pagedTextItem is null. pages is never empty, so rebuildLines
        // finds page 0.
        Vector page = new Vector();
        if ( null != pagedTextItem ) {
            page.addElement( pagedTextItem );
        }
        this.pages.addElement( page );

        this.rebuildLines();
        this.keyListener = new KeyRouter( this );
    }

	/**
	 * Flips to the given page number.  
	 *  
	 * @param pageNumber Zero based page number.
	 */
    public final void setPage( int pageNumber ) {
        // pageNumber must be in 0..pages.size() - 1; rebuildLines looks it up with elementAt.
        this.pageIndex = pageNumber;
        this.resetScroll();
    }

    /**
     * Appends a new page to open up a new set of text lines. The new page will also be 
     * set as the current one.
     *
     */
    public final void addPage() {
        this.pages.addElement( new Vector() );
        // lines is cleared rather than rebuilt because the new page has no items yet. addLine then
        // wraps into it, from its top.
        this.lines.removeAllElements();
        this.pageIndex = this.pages.size() - 1;
        this.scrollOffset = 0;
    }

    /**
     * Adds a new line to the current page.
     * 
     * @param textItem
     */
    public final void addLine( TextItem textItem ) {
        // pages is empty only after clearAll. A fresh page is added so the current page can be
        // looked up.
        if ( 0 == pages.size() ) {
            Vector page = new Vector();
            this.pages.addElement( page );
        }

        Vector page = (Vector)this.pages.elementAt( this.pageIndex );
        page.addElement( textItem );

        // Only the new item is wrapped and appended, which relies on lines already holding the
        // current page.
        this.wrapLine( textItem );
    }

    /**
     * Draws the current page os text.
     * 
     * @param g Graphics to draw on.
     */
    public final void paint( Graphics g, int x, int y ) {
        if ( null != this.background ) {
            g.drawImage( this.background, x, y, Graphics.TOP | Graphics.LEFT );
        }

        // Lines are drawn before buttons so the buttons sit on top. paintLines must also run first
        // because it sets lastVisibleLine for the button states.
        this.paintLines( g );
        this.paintButtons( g );
    }

    /**
     * Draws the current visible range of lines.
     */
    private void paintLines( Graphics g ) {
        // The do-while always draws at least one line. lines must therefore hold an element at
        // scrollOffset, or elementAt throws.
        int y = 0;
        int i = 0;
        int height;
        do {
            // Get line of text.
            TextItem item = (TextItem)this.lines.elementAt( i + this.scrollOffset );
            g.setColor( item.color );
            g.setFont( item.font );
            int stringWidth = g.getFont().stringWidth( item.getText() );
            // Graphics.HCENTER centers the line in the layout width. Graphics.LEFT draws it at the
            // left edge plus xOffset. Any other anchor throws.
            if ( 0 != (item.anchor & Graphics.HCENTER) ) {
                g.drawString( item.getText(), this.layout.left + (this.layout.width - stringWidth) / 2, this.layout.top + y, Graphics.TOP | Graphics.LEFT );
            } else if ( 0 != (item.anchor & Graphics.LEFT) ) {
                // xOffset is the indentation to all other lines...
                g.drawString( item.getText(), this.layout.left + item.xOffset, this.layout.top + y, Graphics.TOP | Graphics.LEFT );
            } else {
                throw new IllegalStateException();
            }
            // Draw line
            height = g.getFont().getHeight();
            // increment y and i
            y += height;
            // The loop goes on only while another line of the same height still fits. Example:
            // height 150 and font height 14 stop at y = 140, because 140 + 14 > 150, so 10 lines
            // are drawn.
            i++;
        } while ( (y + height <= this.layout.height) && (i + this.scrollOffset < this.lines.size()) );
        // Index in lines of the last line drawn. updateButtonStates compares it with lines.size()
        // - 1.
        this.lastVisibleLine = i - 1 + this.scrollOffset;
    }

    /**
     * Handles the given key code and will trigger a display update.
     * 
     * @param keyCode Key that was pressed
     */
    public final void handleKey( int keyCode, int action ) {
        // Offer key input to each button.
        for ( int i = 0; i < 4; i++ ) {
            // Buttons see the key first so they switch to their pressed state before the view
            // reacts.
            if ( null != this.buttons[ i ] ) {
                this.buttons[ i ].keyPressed( keyCode );
            }
        }

        // If key is up or down simulated our scroll buttons...
        if ( keyCode == Constants.KEY_UP ) { 
            // Scrolling only moves scrollOffset. lines already holds the whole page, so no rebuild
            // is needed. The enabled flags come from the last paint.
            if ( this.buttonEnabled[ 2 ] )  this.scrollOffset--;
        } else if ( keyCode == Constants.KEY_DOWN ) {
            if ( this.buttonEnabled[ 3 ] )  this.scrollOffset++;
        } else if ( keyCode == Constants.KEY_LEFT ) {
            if ( this.buttonEnabled[ 0 ] ) { 
                // Changing the page needs resetScroll, because lines must be rebuilt from the new
                // page.
                pageIndex--;
                this.resetScroll();
            }
        } else if ( keyCode == Constants.KEY_RIGHT ) {
            if ( this.buttonEnabled[ 1 ] ) {
                pageIndex++;
                this.resetScroll();                
            }
        }

        this.notifyScreen();
    }

    /**
     * Releases the given key code and will trigger a display update.
     * 
     * @param keyCode Key to be released
     */
    public final void keyReleased( int keyCode ) {
        for ( int i = 0; i < 4; i++ ) {
            if ( null != this.buttons[ i ] ) {
                this.buttons[ i ].keyReleased( keyCode );
            }
        }

        this.notifyScreen();
    }

    /**
     * Helper method to reset the scrolling offset back to zero.
     */
    private void resetScroll() {
        this.scrollOffset = 0;
        this.rebuildLines();
    }

    /**
     * Helper function to rebuild the line of text. This is necessary after 
     * changes of scrolling or paging.
     */
    private void rebuildLines() {
        Vector page = (Vector)this.pages.elementAt( this.pageIndex );
        this.lines.removeAllElements();

        int pageSize = page.size();
        for ( int i = 0; i < pageSize; i++ ) {
            this.wrapLine( (TextItem)page.elementAt( i ) );
        }
    }

    /**
     * Wraps the provided text into lines and adds them to the line buffer.
     * 
     * @param item
     */
    private void wrapLine( TextItem item ) {
        Vector words = this.splitWords( item );

        String text = "";
        boolean startNewLine = false;
        int wCount = words.size();
        int i = 0;
        int indentWidth = 0;
        boolean isFirstLine = true;
        boolean isIndented = false;

        // If the line is indented AND left-aligned then indent our initial text. 
        if ( (0x200 & item.anchor) != 0 ) {
            // Set the anchor to left alignment so that all following lines are 
            // left-aligned but indented...
            isIndented = true;
            // Hanging indent: continuation lines start at the width of the first word plus a
            // space.
            indentWidth = item.font.stringWidth( words.elementAt( 0 ) + " " );                    
        }

        String lastLine = null;
        do {
            String line = "";
            // A trailing glue char joins the next word without a space. Example: "ciga|" then
            // "rettes" gives "cigarettes".
            if ( text.endsWith( "|" ) ) {
                line = text.substring( 0, text.length() - 1 );
            } else if ( 0 != text.length() ) {
                line = text + " ";
            } else {
                line = "";
            }
            lastLine = line + words.elementAt( i );

            // Ignore all glue and space characters.
            line = lastLine.replace( '|', '-' );

            // Calculate width.                    
            int lineWidth = item.font.stringWidth( line );
            // Continuation lines are measured with their indent so the indented text still fits
            // layout.width.
            if ( isIndented && !isFirstLine ) {
                lineWidth += indentWidth;
            }
            // Only a word that fits is consumed. Otherwise the current text is emitted and the
            // same word is retried on a new line, where it is consumed even if it is wider than
            // the view.
            if ( lineWidth <= this.layout.width || 0 == text.length() ) {
                i++;
                text = lastLine;

                // If the line contains a new line we need to jump to a new line.
                if ( -1 != text.indexOf( '\n' ) ) {
                    // nextWord leaves the newline at the end of the word, so only the newline is
                    // cut. A lone "\n" word gives an empty line, so "\n\n" leaves a blank line.
                    text = text.substring( 0, text.indexOf( '\n' ) );
                    startNewLine = true;
                }
            } else {
                startNewLine = true;
            }

            if ( startNewLine ) {
                startNewLine = false;
                // Create a new line item from the given parent text.
                TextItem newLine = new TextItem();
                newLine.copyFrom( item ); 
                if ( isIndented ) {
                    // Indented blocks are always drawn left-aligned.
                    newLine.anchor = Graphics.LEFT;
                    // Only indent if we do not indent the very
                    // first line of the current block... otherwise 
                    // the indentation is done by the underlying anchor 
                    if ( !isFirstLine ) {
                        newLine.xOffset = indentWidth;
                    }
                }

                // A glue char at a break is shown as a hyphen, e.g. "ciga-". An underscore joins
                // words without a split and is shown as a space.
                String t = text.replace( '|', '-' );
                t = t.replace( '_', ' ' );
                // A word ending in "-|" would show two hyphens; one is dropped.
                if ( t.endsWith( "--" ) ) {
                    t = t.substring( 0, t.length() - 1 );
                }
                newLine.addLine( t );

                // Add the new line to the complete line buffer.
                this.lines.addElement( newLine );
                isFirstLine = false;
                text = "";
            }
        } while ( i < wCount );

        // A last word ending in a newline has already emitted its line.
        if ( -1 != lastLine.indexOf( '\n' ) ) {
            return;
        }

        // Add the remaining text as the last line.
        TextItem newLine = new TextItem();
        // Every item adds this line or one in the loop, so lines is non-empty whenever the page has
        // an item.
        newLine.copyFrom( item );
        if ( isIndented ) {
            newLine.anchor = Graphics.LEFT;
            // Only indent if we do not indent the very
            // first line of the current block... otherwise 
            // the indentation is done by the underlying anchor 
            if ( !isFirstLine ) {
                newLine.xOffset = indentWidth;
            }
        }

        String t = lastLine.replace( '_', ' ' );
        newLine.addLine( t );
        this.lines.addElement( newLine );
    }

    /**
     * Splits a given text into separated word. Also includes the glue char ('|') into the words 
     * to let span words over several lines if they glued to an other word.  
     * 
     * @param item
     * @return The words of the text; at least one.
     */
    private Vector splitWords( TextItem item ) {
        Vector v = new Vector();
        String strToSplit = item.getText();
        // wordPos is shared state and restarts for each item.
        this.wordPos = 0;

        // Break the given line into pieces that are separated by a space.
        int count = strToSplit.length();
        // The do-while returns at least one word, even for empty text, so wrapLine may read
        // element 0. Example: "ciga|rettes you\n" gives "ciga|", "rettes", "you\n".
        do {
            v.addElement( this.nextWord( strToSplit ) );
        } while ( this.wordPos < count );

        return v;
    }

    /**
     * Tries to return the next word whereby space, \n and glue chars ('|') are considered
     * as word delimiter. The latest two though are included in the result.
     * 
     * @param lineContent
     * @return The next word.
     */
    private String nextWord( String lineContent ) {
        String result = null;
        int i = this.wordPos;
        int length = lineContent.length();
        char ch = 0;
        while ( i < length ) {
            ch = lineContent.charAt( i );
            if ( ' ' == ch ) {
                // A space ends a word and is dropped. A newline or glue char stays in the word.
                result = lineContent.substring( this.wordPos, i );
                this.wordPos = i + 1;
                break;
            } else if ( '\n' == ch ) {
                result = lineContent.substring( this.wordPos, i + 1 );
                this.wordPos = i + 1;
                break;
            } else if ( '|' == ch ) {
                result = lineContent.substring( this.wordPos, i + 1 );
                this.wordPos = i + 1;
                break;
            }

            i++;
        }

        if ( null == result ) {
            // When no delimiter is left, the rest of the text is the word.
            result = lineContent.substring( this.wordPos );
            this.wordPos = lineContent.length();
        }

        return result;
    }

    /**
     * Sets the given buttons to the page flipping buttons.
     * @param left
     * @param right
     * @param up
     * @param down
     */
    public final void setButtons( ButtonItem left, ButtonItem right, ButtonItem up, ButtonItem down ) {
        // The index order left, right, up, down matches buttonEnabled and handleKey. A null entry
        // means no button.
        this.buttons[ 0 ] = left;
        this.buttons[ 1 ] = right;
        this.buttons[ 2 ] = up;
        this.buttons[ 3 ] = down;
    }

    /**
     * Updates the state of all buttons depending on the current scroll offset, 
     * total number of lines, current page and total number of pages. 
     */
    private void updateButtonStates() {
        
        // if the top line equals the offset we cannot scroll up...
        this.buttonEnabled[ 2 ] = (this.scrollOffset > 0);
        // if the last visible line is the last item of the list we cannot scroll down...
        this.buttonEnabled[ 3 ] = (this.lastVisibleLine < (this.lines.size() - 1));
        // if on first page we cannot turn back 
        this.buttonEnabled[ 0 ] = (this.pageIndex > 0);
        // if we are at the last page we cannot turn forward
        this.buttonEnabled[ 1 ] = (this.pageIndex < (this.pages.size() - 1));

        // Enable or disable buttons according the calculated state.
        for ( int i = 0; i < 4; i++ ) {
            if ( null != this.buttons[ i ] ) {
                if ( true == this.buttonEnabled[ i ] ) {
                    // If hidden -- back to default
                    if ( 4 == this.buttons[ i ].state ) {
                        this.buttons[ i ].state = 0;
                    }
                } else {
                    // If in default state -- hide
                    if ( 0 == this.buttons[ i ].state ) {
                        this.buttons[ i ].state = 4;
                    }
                }
            }
        }
    }

    /**
     * Draws all of the four page turn buttons.
     * @param g
     */
    private void paintButtons( Graphics g ) {
        // Must run after paintLines, because the scroll-down check reads the lastVisibleLine value
        // that paintLines stores.
        this.updateButtonStates();
            
        // Draw each of the available buttons.
        for ( int i = 0; i < 4; i++ ) {
            if ( null != this.buttons[ i ] ) {
                this.buttons[ i ].paint( g, 0, 0 );
            }
        }
    }
    
    public final void clearAll() {
        // addLine then starts again on a fresh first page, from its top.
        this.pageIndex = 0;
        this.scrollOffset = 0;
        this.pages.removeAllElements();
        this.lines.removeAllElements();
    }
    
    // Implemented for compatibility to superclass.
    public final int getMinContentWidth() {
        return 0;
    }

    public final int getMinContentHeight() {
        return 0;
    }

    public final int getPrefContentWidth( int height ) {
        return 0;
    }

    public final int getPrefContentHeight( int width ) {
        return 0;
    }

}
