/**
 * Holds a rectangle as left, top, width and height; the four-argument constructor derives width
 * and height from the right and bottom edges.
 */
public final class Bounds
{
	public int left;
	public int top;
	public int width;
	public int height;

	public Bounds()
	{
		left = 0;
		top = 0;
	}

	public Bounds( int left, int top, int right, int bottom )
	{
		this.left = left;
		this.top = top;
		width = right - left;
		height = bottom - top;
	}
}
