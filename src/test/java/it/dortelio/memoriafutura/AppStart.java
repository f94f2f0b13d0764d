package it.dortelio.memoriafutura;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as Android does: Robolectric creates the application named in
 * the manifest, then the launcher activity found from the manifest opens. Run by the README's start
 * command; its name keeps it out of the normal test run. The tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity home = launch();
        System.out.println("Start screen: " + home.getClass().getSimpleName());
        System.out.println("Years: " + years(home));
        boolean menu = home.findViewById(R.id.iv_btnmenu).getVisibility() == View.VISIBLE;
        System.out.println("Menu button: " + (menu ? "shown" : "hidden"));
    }

    /** Opens the launcher activity of the manifest. */
    public static Activity launch() {
        Context ctx = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the launcher activity from the manifest. Changing the
        // launcher therefore changes where every test starts.
        return open(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()));
    }

    /** Opens the activity that intent names, as Android would for a started intent. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible in that order, as
            // Android does for a started activity.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Lets layout and pending animations finish before callers read sizes or translations.
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what the main looper has due within a second: layout passes and animations. */
    public static void settle() {
        // One second covers the 250 ms menu slide with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The years that the start screen's grid shows. */
    public static List<String> years(Activity home) {
        RecyclerView grid = home.findViewById(R.id.recycleView);
        List<String> years = new ArrayList<>();
        // Only the children the grid has laid out are read, so years off screen are left out.
        for (int i = 0; i < grid.getChildCount(); i++)
            years.add(((TextView) grid.getChildAt(i).findViewById(R.id.text)).getText().toString());
        return years;
    }
}
