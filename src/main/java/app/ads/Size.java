/*
 * Holds a width and height; equals casts its argument to Size, so comparing with any other type
 * throws ClassCastException.
 */
package app.ads;

public class Size 
{
	public int width = 0;
	public int height = 0;
	
	public Size(int width, int height)
	{ this.width = width; this.height = height; }
	
	/**
	 * The int product overflows for very large sides.
	 */
	public int area()
	{ return width*height; }
	
	public void swap()
	{ int t = height; height = width; width = t; }
	
	public boolean equals(Object compObj)
	{
		if (compObj == null)
			return false;

		if (compObj == this)
			return true;

		Size comp = (Size) compObj;

		return (comp.width == this.width && comp.height == this.height);
	}
}
