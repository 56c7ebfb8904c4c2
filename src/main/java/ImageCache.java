/*
 * Keeps loaded images and sprite strips in one static table keyed by resource path, and draws a
 * bar built from head, repeated and tail images, a translucent white overlay and a checkerboard.
 * Strips are loaded once per path and fetched later with getSpriteStrip. Plain images are reloaded
 * on every call and replace the stored entry.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ImageCache {

  /**
   * Holds either an Image or a SpriteStrip per path; getSpriteStrip casts, so a path stored by
   * loadImage cannot be read back as a strip.
   */
  private static Hashtable cache = new Hashtable();

  public static void loadSpriteStrip(String path, int numFrames,
      int anchor, int offX, int offY) {
    // Any existing entry under the path, image or strip, prevents a reload.
    if(null != cache.get(path))
      return;

      try {
      cache.put(path, new SpriteStrip( path, numFrames, anchor, offX, offY ) );
    }
    catch(IOException e) {
        // A strip that fails to load is simply left out of the cache
    }
  }

  /**
   * On failure the trace is printed, nothing is stored and null is returned.
   */
  public static Image loadImage(String path) {
    Image img = null;
    try {
      img = Image.createImage(path);
      cache.put(path, img);
    }
    catch(IOException e) {
      e.printStackTrace();
    }
    return img;
  }

  public static SpriteStrip getSpriteStrip(String path) {
    return (SpriteStrip) cache.get(path);
  }

  public static final void drawRepeatedBar(Graphics g, Image headPart, Image repPart, Image tailPart, int x, int y, int barWidth) {
    int wLeft = barWidth;
    int headPieceWidth = 0;
    int tailPieceWidth = 0;
    // repPart is required because its width is read first; head and tail may be null.
    int repPieceWidth  = repPart.getWidth();

    int currX = x;

    // If there's a head part, draw it on the left
    if(headPart != null) {
      g.drawImage(headPart, x, y, Graphics.TOP | Graphics.LEFT);
      headPieceWidth = headPart.getWidth();
      wLeft -= headPieceWidth;
      currX += headPieceWidth;
    }

    // If there's a tail part, draw it on the right
    if(tailPart != null) {
      // Right-aligns the tail so its right edge meets x + barWidth; repeated pieces fill only the
      // gap left between head and tail.
      g.drawImage(tailPart, x + barWidth - tailPart.getWidth(), y, Graphics.TOP | Graphics.LEFT);
      tailPieceWidth = tailPart.getWidth();
      wLeft -= tailPieceWidth;
    }

    // Repeat rep part in full while it fits, then the rest
    int i = 0;
    for(; i + repPieceWidth <= wLeft; i += repPieceWidth)
      g.drawImage(repPart, currX + i, y, Graphics.TOP | Graphics.LEFT);
    // With wLeft 80 and a 30 px piece, pieces go at 0 and 30, and the first 20 px of a piece at 60.
    int diff = wLeft - i;
    if(diff != 0)
      g.drawRegion(repPart, 0, 0, diff, repPart.getHeight(), Sprite.TRANS_NONE, currX + i, y, Graphics.TOP | Graphics.LEFT);
  }

  public final static void drawTranslucentWhite(Graphics g, int width, int height) {
    final int quarterWidth = width / 4;
    // Four vertical blocks of translucency
    final int[] rgb2 = new int[quarterWidth * height];
    // 0x7fffffff is white at about half alpha, blended because processAlpha is true; one
    // quarter-width buffer is drawn four times side by side, so with width 10 only 8 columns are
    // covered.
    for(int i = 0, len = rgb2.length; i < len; rgb2[i++] = 0x7fffffff);
    g.drawRGB(rgb2, 0, quarterWidth, 0,            0, quarterWidth, height, true);
    g.drawRGB(rgb2, 0, quarterWidth, quarterWidth, 0, quarterWidth, height, true);
    g.drawRGB(rgb2, 0, quarterWidth, quarterWidth * 2, 0,            quarterWidth, height, true);
    g.drawRGB(rgb2, 0, quarterWidth, quarterWidth * 3, 0,            quarterWidth, height, true);
  }

  public final static void drawCheckerboard(Graphics g, int width, int height) {
    final int halfWidth = width / 2, halfHeight = height / 2;
    // One quadrant of opaque black (0xff000000) and fully transparent (0xffffff, alpha 0) pixels
    // is built once and tiled into all four quadrants.
    final int[] rgb = new int[halfWidth * halfHeight];
    boolean evenRow = true;
      for(int i = 0, len = rgb.length; i < len; i += 2) {
        // evenRow starts true and flips at i 0, so with halfWidth 4 the first row reads black,
        // clear, black, clear and the next clear, black, clear, black.
        if(i % halfWidth == 0) {
          evenRow = !evenRow;
        }
        if(evenRow) {
          rgb[i] = 0xffffff;
          rgb[i+1] = 0xff000000;
        }
        else {
          rgb[i] = 0xff000000;
          rgb[i+1] = 0xffffff;
        }
      }
    g.drawRGB(rgb, 0, halfWidth, 0, 0,           halfWidth, halfHeight, true);
    g.drawRGB(rgb, 0, halfWidth, halfWidth, 0, halfWidth, halfHeight, true);
    g.drawRGB(rgb, 0, halfWidth, 0, halfHeight,    halfWidth, halfHeight, true);
    g.drawRGB(rgb, 0, halfWidth, halfWidth, halfHeight, halfWidth, halfHeight, true);
  }

}
