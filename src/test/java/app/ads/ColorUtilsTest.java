/*
 * Checks parseHexColor on a six-digit RGB string and an eight-digit ARGB string. A three-digit
 * string comes back transparent.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {

    @Test
    public void parsesTeamHexColours() {
        assertEquals(Color.rgb(0xC8, 0x10, 0x2E), ColorUtils.parseHexColor("#C8102E"));
        assertEquals(Color.argb(0x80, 0xFF, 0, 0), ColorUtils.parseHexColor("#80FF0000"));
        // A short form is not expanded.
        assertEquals(Color.TRANSPARENT, ColorUtils.parseHexColor("#FFF"));
    }
}
