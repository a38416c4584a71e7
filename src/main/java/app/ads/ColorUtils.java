/*
 * Color helpers on top of android.graphics.Color: hex string parsing, HSV conversion forced to
 * full alpha, and RGB building with each channel masked to eight bits.
 */
package app.ads;

import android.graphics.Color;

public class ColorUtils extends Color 
{
	public static final int TRANSPARENT = Color.argb(0, 0, 0, 0);
	
	/**
	 * Channels are read from the end, so "#80FF0000" gives alpha 128 and red 255. Alpha is parsed
	 * only when eight digits remain after an optional '#', otherwise it is 255, and lengths
	 * outside 6 to 9 give TRANSPARENT.
	 */
	public static int parseHexColor(String argb)
	{
		String str;
		int result;
		int r, g, b, a;
		

		if (argb.length() < 6 || argb.length() > 9)
			return Color.TRANSPARENT;
		
		if (argb.startsWith("#", 0)) str = argb.substring(1);
		else str = argb;
		
		b = Integer.parseInt(str.substring(str.length()-2, str.length()), 16);
		g = Integer.parseInt(str.substring(str.length()-4, str.length()-2), 16);
		r = Integer.parseInt(str.substring(str.length()-6, str.length()-4), 16);
		a = 255;
		
		if (str.length() == 8)
			a = Integer.parseInt(
					str.substring(str.length()-8, str.length()-6), 16);
		
		result = Color.argb(a, r, g, b);
		
		return result;
	}
	
	public static int hsvToOpaqueColor(float hue, float sat, float val)
	{
		return HSVToColor(new float[] {hue, sat, val}) & 0x00ffffff | 
				0xff << 24;
	}
	
	public static void colorToHSV(int col, float[] hsv)
	{ RGBToHSV(Color.red(col), Color.green(col), Color.blue(col), hsv); }
	
	/**
	 * Masking keeps the low byte, so 256 becomes 0 and -1 becomes 255.
	 */
	public static int rgb(int r, int g, int b)
	{ return Color.rgb(r & 0xff, g & 0xff, b & 0xff); }
}
