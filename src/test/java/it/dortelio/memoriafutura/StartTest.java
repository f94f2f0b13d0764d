/*
 * Starts the app fresh in each test and checks the year grid, what a year tap stores and starts,
 * and how a stored year is picked up again after a new application start. In the test feed, 2019
 * and 2020 open sections and 2021 opens nothing.
 */
package it.dortelio.memoriafutura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;

/** The start, the year grid and the stored year. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheFeedYearsWithoutMenu() {
        Activity home = AppStart.launch();

        assertTrue(home instanceof PrimaryHome);
        // The grid lists the feed's years in feed order.
        assertEquals(Arrays.asList("2019", "2020", "2021"), AppStart.years(home));
        // No year has been chosen yet, so the menu button is gone.
        assertEquals(View.GONE, home.findViewById(R.id.iv_btnmenu).getVisibility());
    }

    @Test
    public void tappingAYearWithSectionsStoresItAndOpensItsSections() {
        Activity home = AppStart.launch();
        ((RecyclerView) home.findViewById(R.id.recycleView)).getChildAt(1).performClick();

        // Grid position 1 is 2020. It is saved under "year_selected" and becomes singleSource's
        // argomento.
        assertEquals("2020", Utility.leggishared("year_selected", home));
        assertEquals("2020", GlobalContext.getInstance().singleSource.argomento);
        assertEquals(SecondaryHome.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The start screen finishes after it starts the sections screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void tappingAYearWithoutSectionsDoesNothing() {
        Activity home = AppStart.launch();
        ((RecyclerView) home.findViewById(R.id.recycleView)).getChildAt(2).performClick();

        assertNull(Utility.leggishared("year_selected", home));
        // singleSource stays unset when the tapped year has no sections.
        assertNull(GlobalContext.getInstance().singleSource);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aStoredYearSurvivesANewStartAndShowsTheMenu() {
        Application first = RuntimeEnvironment.getApplication();
        Utility.salvashared("year_selected", first, "2019");

        // A new application object on the same storage, started as Android starts it.
        GlobalContext restarted = new GlobalContext();
        // attach is not public, so it is called by reflection. Passing the first application's
        // base context makes both objects read one preferences file.
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ClassParameter.from(Context.class, first.getBaseContext()));
        restarted.onCreate();

        // The stored year alone must be enough for onCreate to rebuild singleSource.
        assertEquals("2019", GlobalContext.getInstance().singleSource.argomento);
        Activity home = AppStart.launch();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_btnmenu).getVisibility());
        // With a year stored, the start screen shows the menu button and the menu's year label.
        assertEquals("2019", ((TextView) home.findViewById(R.id.tv_anno_hidemenu)).getText().toString());
    }
}
