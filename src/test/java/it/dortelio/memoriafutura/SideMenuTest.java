/*
 * Drives the side menu of the sections screen and of the page it opens, and each test starts from
 * a fresh 2019 sections screen. The slider's translation stands for the menu state and is checked
 * after AppStart.settle lets the 250 ms animation finish. The second test walks the menu's
 * entries: a section row starts mWebView, and on that page the year label, "cambia anno" and the
 * e-book row each start a different screen.
 */
package it.dortelio.memoriafutura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu on the screens that the app reaches after a year is chosen. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    /** Chooses 2019 on the start screen and opens the screen that the tap starts. */
    static Activity sectionsOf2019() {
        Activity home = AppStart.launch();
        ((RecyclerView) home.findViewById(R.id.recycleView)).getChildAt(0).performClick();
        // The tap only records an intent; open builds the activity that the intent names.
        return AppStart.open(shadowOf(home).getNextStartedActivity());
    }

    private static boolean open(Activity screen) {
        return screen.findViewById(R.id.cl_slider).getTranslationX() < 0;
    }

    @Test
    public void theMenuSlidesOpenAndShut() {
        Activity sections = sectionsOf2019();
        // The width is read before opening, because the slide distance is minus this width.
        int width = sections.findViewById(R.id.menuView).getWidth();

        sections.findViewById(R.id.iv_btnmenu).performClick();
        AppStart.settle();
        // The width must be positive, because a zero width would make the expected -0 match a
        // closed slider.
        assertTrue(width > 0);
        assertEquals(-width, sections.findViewById(R.id.cl_slider).getTranslationX(), 0.5f);

        // The menu's own close button must bring the slider back to 0.
        sections.findViewById(R.id.iv_close).performClick();
        AppStart.settle();
        assertEquals(0, sections.findViewById(R.id.cl_slider).getTranslationX(), 0.5f);

        sections.findViewById(R.id.iv_btnmenu).performClick();
        AppStart.settle();
        sections.onBackPressed();
        AppStart.settle();
        // Back with the menu open only shuts the menu; the screen must not finish.
        assertTrue(!open(sections) && !sections.isFinishing());

        // A menu left open is shut when the screen comes back.
        sections.findViewById(R.id.iv_btnmenu).performClick();
        AppStart.settle();
        // onResume is called directly on the running screen while the menu is open.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(sections);
        AppStart.settle();
        assertTrue(!open(sections));
    }

    @Test
    public void theMenuListsTheSectionsAndOpensThem() {
        Activity sections = sectionsOf2019();
        ListView list = sections.findViewById(R.id.lv_hidemenu);

        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Foto-Storiche", ((TextView) list.getChildAt(0).findViewById(R.id.tv_itemhidemenu)).getText());
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_itemhidemenu)).getDrawable());

        // Row 1 is Video, matching the order of the tiles.
        shadowOf(list).performItemClick(1);
        Intent page = shadowOf(sections).getNextStartedActivity();
        assertEquals(mWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/2019/video", page.getStringExtra("link"));
        assertEquals("Video", page.getStringExtra("title"));

        // From the page: the year label, "cambia anno" and the e-book entry.
        Activity web = AppStart.open(page);
        web.findViewById(R.id.tv_anno_hidemenu).performClick();
        assertEquals(SecondaryHome.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        web.findViewById(R.id.tv_cambianno_hidemenu).performClick();
        assertEquals(PrimaryHome.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // A fresh page is opened, because the e-book row finishes the screen it is tapped on.
        Activity again = AppStart.open(page);
        shadowOf((ListView) again.findViewById(R.id.lv_hidemenu)).performItemClick(2);
        Intent ebook = shadowOf(again).getNextStartedActivity();
        // The e-book row starts FullscreenWebview rather than another mWebView page.
        assertEquals(FullscreenWebview.class.getName(), ebook.getComponent().getClassName());
        assertEquals("https://example.org/2019/e-book", ebook.getStringExtra("link"));
        assertTrue(again.isFinishing());
    }
}
