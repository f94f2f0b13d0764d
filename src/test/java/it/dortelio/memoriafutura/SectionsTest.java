/*
 * Reaches the 2019 sections screen through the start screen. It then checks the tiles against the
 * feed's menu: their count, their titles in order, an icon request on each tile, and the page a
 * tap opens.
 */
package it.dortelio.memoriafutura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sections of the chosen year. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    @Test
    public void oneTilePerSectionOpensItsPage() {
        Activity sections = SideMenuTest.sectionsOf2019();
        LinearLayout tiles = sections.findViewById(R.id.ll_items);

        // There are three tiles because the 2019 feed lists three sections, one tile each.
        assertEquals(3, tiles.getChildCount());
        String[] titles = {"Foto-Storiche", "Video", "E-book"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tiles.getChildAt(i).findViewById(R.id.tv_titleItem)).getText());
            // Glide keeps its request for the icon on the image view.
            assertNotNull(tiles.getChildAt(i).findViewById(R.id.iv_bgItem)
                    .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        }

        // The click goes to the inner ll_item view. The third tile is position 2, so the E-book
        // entry's link and title must be the extras.
        tiles.getChildAt(2).findViewById(R.id.ll_item).performClick();
        Intent page = shadowOf(sections).getNextStartedActivity();
        assertEquals(mWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/2019/e-book", page.getStringExtra("link"));
        assertEquals("E-book", page.getStringExtra("title"));
    }
}
