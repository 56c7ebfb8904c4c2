/*
 * Cuts one horizontal image strip into equal frames at construction, then draws them at a fixed
 * anchor and pixel offset. Drawing and size queries read the frames vector by index.
 */
import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SpriteStrip {

  public Vector frames   = new Vector();

  private int anchor  = 0, offsetX = 0, offsetY  = 0;

  public SpriteStrip(String path, int numFrames, int anchor, int offX, int offY) throws IOException {
    // Load from a source strip
    loadFrames(path, numFrames);
    this.anchor  = anchor;
    this.offsetX = offX;
    this.offsetY = offY;
  }

  public final int getFrameCount() {
    return frames.size();
  }

  private void loadFrames(String path, int numFrames) throws IOException {
    Image img = Image.createImage(path);
    // Integer division drops leftover columns: a 100 px strip split into 3 frames gives 33 px
    // frames and ignores the last column.
    int frameWidth = img.getWidth() / numFrames;
    int frameHeight = img.getHeight();
    for(int i = 0; i < numFrames; i++) {
      Image frame;
      if(DeviceConfig.useDirectUtils) {
	// A blank image created with ARGB 0 starts fully transparent; drawing the strip shifted left
	// by i * frameWidth puts frame i at its origin and clips the rest.
	frame = DirectUtils.createImage(frameWidth, frameHeight, 0);
	// Now throw the bloody png in
	frame.getGraphics().drawImage(img, -i*frameWidth, 0, Graphics.TOP | Graphics.LEFT);
      } else {
	frame = Image.createImage(img, i * frameWidth, 0, frameWidth, frameHeight, Sprite.TRANS_NONE);
      }
      frames.addElement( frame );
    }
  }

  // Methods offering access to the same drawing functions as Sprite
  public final void drawFrame(Graphics g, int fr, int x, int y) { g.drawImage((Image) frames.elementAt(fr),
									      x + offsetX, y + offsetY, anchor); }
  /**
   * Offsets are added to the point before the anchor is applied.
   */
  public final void drawFirstFrame(Graphics g, int x, int y) { g.drawImage((Image) frames.elementAt(0), x + offsetX, y + offsetY, anchor); }

  public final Image getFrame(int i) {
    return (Image) frames.elementAt(i);
  }

  /**
   * Sizes come from frame 0, since every frame is cut to the same width and height.
   */
  public final int getFrameWidth() { return ((Image) frames.elementAt(0)).getWidth(); }
  public final int getFrameHeight() { return ((Image) frames.elementAt(0)).getHeight(); }

}
