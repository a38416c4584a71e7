/*
 * Checks that TeamColors.teamColors returns four colour slots with the unused ones 0, that names
 * match regardless of case and a trailing variant tag, and that an unknown name gets a two-colour
 * fallback.
 */
package app.teamcolors;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Color;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamColorsTest {

    @Test
    public void teamColoursGiveTwoToFourColoursAndAFallback() {
        assertArrayEquals(new int[] { Color.rgb(219, 0, 7), Color.rgb(255, 255, 255), 0, 0 },
                TeamColors.teamColors("Arsenal"));
        assertArrayEquals(new int[] { Color.rgb(200, 16, 46), Color.rgb(255, 255, 255), Color.rgb(246, 235, 97), 0 },
                TeamColors.teamColors("liverpool (triple)"));
        assertArrayEquals(new int[] { Color.rgb(0, 77, 152), Color.rgb(168, 19, 62), Color.rgb(255, 237, 2), Color.rgb(219, 0, 48) },
                TeamColors.teamColors("FC Barcelona (Quad)"));
        assertArrayEquals(new int[] { Color.rgb(0, 77, 152), Color.rgb(168, 19, 62), 0, 0 },
                TeamColors.teamColors("no such team"));
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertArrayEquals(new int[] { Color.rgb(0, 140, 69), Color.rgb(244, 245, 240), Color.rgb(205, 33, 42), 0 },
                    TeamColors.teamColors("Italy"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
