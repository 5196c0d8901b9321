/*
 * Robolectric tests of the two manuals opened from the menu. Each shows a pager of page images, a
 * strip of at most ten numbered labels, and previous and next buttons that jump a whole group of
 * ten. Labels count pages from 1; pager items count from 0.
 */
package com.quanoren;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManualTest {

    private Activity open(int tile, Class<? extends Activity> screen) {
        return Screens.open(Robolectric.setupActivity(Activity_Manual.class), tile, screen).get();
    }

    /** The strip's labels, the highlighted one in brackets. */
    private static String strip(Activity manual) {
        LinearLayout strip = manual.findViewById(R.id.view_lin_indicator);
        // A label counts as highlighted only when its background is a ColorDrawable of the blue
        // colour resource.
        int blue = manual.getColor(R.color.blue);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView label = (TextView) strip.getChildAt(i);
            boolean lit = label.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) label.getBackground()).getColor() == blue;
            labels.append(lit ? "[" + label.getText() + "]" : label.getText()).append(' ');
        }
        // trim drops the space after the last label.
        return labels.toString().trim();
    }

    /**
     * Gives < when previous is visible and > when next is: > on the first group, <> in the middle,
     * < on the last.
     */
    private static String buttons(Activity manual) {
        return (manual.findViewById(R.id.image_previous).getVisibility() == View.VISIBLE ? "<" : "")
                + (manual.findViewById(R.id.image_next).getVisibility() == View.VISIBLE ? ">" : "");
    }

    private static void tap(Activity manual, int id, int times) {
        for (int i = 0; i < times; i++) {
            manual.findViewById(id).performClick();
        }
    }

    @Test
    public void broilerGuidePagesThroughGroupsOfTen() {
        Activity guide = open(R.id.rlayout_broilermanual, Activity_read_broiler.class);
        ViewPager pager = guide.findViewById(R.id.myviewpager);
        assertEquals(66, pager.getAdapter().getCount());
        assertEquals("[1] 2 3 4 5 6 7 8 9 10", strip(guide));
        assertEquals(">", buttons(guide));

        ((LinearLayout) guide.findViewById(R.id.view_lin_indicator)).getChildAt(4).performClick();
        // Tapping the fifth label (child 4) moves to item 4, which the strip shows as [5].
        assertEquals(4, pager.getCurrentItem());
        assertEquals("1 2 3 4 [5] 6 7 8 9 10", strip(guide));

        tap(guide, R.id.image_next, 1);
        // Next goes to the start of the following group, item 10, not to item 5.
        assertEquals(10, pager.getCurrentItem());
        assertEquals("[11] 12 13 14 15 16 17 18 19 20", strip(guide));
        assertEquals("<>", buttons(guide));

        tap(guide, R.id.image_next, 5);
        // Five more taps go to 20, 30, 40, 50 and 60. The last group holds only 66 - 60 = 6
        // labels, and next is hidden.
        assertEquals(60, pager.getCurrentItem());
        assertEquals("[61] 62 63 64 65 66", strip(guide));
        assertEquals("<", buttons(guide));

        tap(guide, R.id.image_previous, 1);
        // Previous goes to the start of the group before, item 50.
        assertEquals(50, pager.getCurrentItem());
        assertEquals("[51] 52 53 54 55 56 57 58 59 60", strip(guide));
        assertEquals("<>", buttons(guide));
    }

    @Test
    public void layerManualEndsAtPage65() {
        Activity manual = open(R.id.rlayout_layermanual, Activity_layer_maual.class);
        ViewPager pager = manual.findViewById(R.id.myviewpager1);
        assertEquals(65, pager.getAdapter().getCount());
        tap(manual, R.id.image_next, 6);
        // Six taps from item 0 reach 60; 65 pages leave five labels, 61 to 65.
        assertEquals(60, pager.getCurrentItem());
        assertEquals("[61] 62 63 64 65", strip(manual));
        assertEquals("<", buttons(manual));
    }
}
