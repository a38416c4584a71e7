/*
 * Pairs a left/top position with a Size, so swapping transposes the whole rectangle and equality
 * needs all four fields to match.
 */
package app.ads;

/**
 * Adds a position (left, top) that swaps and compares along with the size.
 */
public class Dimensions2D extends Size
{
    public int left = 0;
    public int top = 0;

    public Dimensions2D()
    { super(0, 0); }

    public Dimensions2D(int left, int top, int width, int height)
    { super(width, height); this.left = left; this.top = top; }

    /**
     * For left 1, top 2, width 30, height 40, swap gives left 2, top 1, width 40, height 30.
     */
    public void swap()
    { super.swap(); int t = this.left; this.left = this.top; this.top = t; }

    public boolean equals(Object compObj)
    {
	if (compObj == null)
	    return false;

	if (compObj == this)
	    return true;

	// The cast throws ClassCastException when compObj is not a Dimensions2D.
	Dimensions2D comp = (Dimensions2D) compObj;

	return (comp.width == this.width && comp.height == this.height &&
		comp.left == this.left && comp.top == this.top);
    }
}
