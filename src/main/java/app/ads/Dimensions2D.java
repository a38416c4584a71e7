package app.ads;

/**
 * Adds a second width/height pair that swaps and compares along with the main one.
 */
public class Dimensions2D extends Size
{
    public int altWidth = 0;
    public int altHeight = 0;

    public Dimensions2D()
    { super(0, 0); }

    public Dimensions2D(int altWidth, int altHeight, int width, int height)
    { super(width, height); this.altWidth = altWidth; this.altHeight = altHeight; }

    public void swap()
    { super.swap(); int t = this.altWidth; this.altWidth = this.altHeight; this.altHeight = t; }

    /**
     * Casts without a type check, so comparing with a non-Dimensions2D throws ClassCastException.
     */
    public boolean equals(Object compObj)
    {
	if (compObj == null)
	    return false;

	if (compObj == this)
	    return true;

	Dimensions2D comp = (Dimensions2D) compObj;

	return (comp.width == this.width && comp.height == this.height &&
		comp.altWidth == this.altWidth && comp.altHeight == this.altHeight);
    }
}
