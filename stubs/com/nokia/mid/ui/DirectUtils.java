/*
 * Stand-in for the Nokia UI API's DirectUtils, which no package registry serves. It holds only
 * the member that SmokeFree calls, written for MIDP 2.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DirectUtils {

	/**
	 * A mutable image of the given size filled with the colour. MIDP 2's mutable images have no
	 * alpha channel, so the colour's alpha byte is dropped.
	 */
	public static Image createImage( int width, int height, int argb ) {
		Image image = Image.createImage( width, height );
		Graphics g = image.getGraphics();
		g.setColor( argb & 0xffffff );
		g.fillRect( 0, 0, width, height );
		return image;
	}
}
