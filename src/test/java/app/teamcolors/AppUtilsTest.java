/*
 * Checks AppUtils' contain and cover scaling and its gravity placement, using Dimensions2D
 * rectangles given as left, top, width, height.
 */
package app.teamcolors;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.Dimensions2D;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void containFitsInsideAndCoverFillsWithGravity() {
        Dimensions2D source = new Dimensions2D(0, 0, 100, 50);
        Dimensions2D target = new Dimensions2D(0, 0, 200, 200);
        // 100×50 into 200×200: contain uses the smaller factor, min(2, 4) = 2, giving 200×100, and
        // centring puts the top at (200 − 100) / 2 = 50.
        Dimensions2D contain = AppUtils.getContainSize(source, target, Gravity.CENTER);
        assertEquals(200, contain.width);
        assertEquals(100, contain.height);
        assertEquals(0, contain.left);
        assertEquals(50, contain.top);
        // Cover uses the larger factor, max(2, 4) = 4, giving 400×200; top-left gravity keeps the
        // result at 0,0.
        Dimensions2D cover = AppUtils.getCoverSize(source, target, Gravity.TOP | Gravity.LEFT);
        assertEquals(400, cover.width);
        assertEquals(200, cover.height);
        assertEquals(0, cover.left);
        assertEquals(0, cover.top);
        // A default, empty source scales to width 0.
        assertEquals(0, AppUtils.getContainSize(new Dimensions2D(), target, Gravity.CENTER).width);
    }

    @Test
    public void gravityPlacesAgainstTheFarEdgeOrKeepsThePosition() {
        Dimensions2D parent = new Dimensions2D(10, 20, 100, 200);
        Dimensions2D child = new Dimensions2D(5, 6, 30, 40);
        // Bottom-right places the child against the parent's far edges: left = 10 + 100 − 30 = 80
        // and top = 20 + 200 − 40 = 180.
        Dimensions2D farEdge = AppUtils.applyGravity(child, parent, Gravity.BOTTOM | Gravity.RIGHT);
        assertEquals(80, farEdge.left);
        assertEquals(180, farEdge.top);
        // Gravity 0 keeps the child's own 5,6 without adding the parent's offset.
        Dimensions2D kept = AppUtils.applyGravity(child, parent, 0);
        assertEquals(5, kept.left);
        assertEquals(6, kept.top);
    }
}
