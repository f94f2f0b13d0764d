package it.dortelio.memoriafutura;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Helpers shared by the screens: the stored choices, opening a screen and the sliding side menu.
 */
public class Utility {

    /**
     * The application id names the preferences file, so every screen reads and writes the same
     * store.
     */
    private static final String PREFERENCES = BuildConfig.APPLICATION_ID;

    /**
     * Keeps value under key in the app's SharedPreferences, so it survives a restart.
     */
    public static void salvashared(String key, Context ctx, String value) {
        // commit() writes synchronously, so a value is stored before the next start reads it.
        ctx.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * Returns the value stored under key, or null when nothing was stored.
     */
    public static String leggishared(String key, Context ctx) {
        return ctx.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void makeIntent(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * Slides cl_slider left by the menu's width to uncover the menu that lies under it, or back to
     * 0 when it is open. A negative translation means open.
     */
    public static void ShowHideMenu(Context ctx, ConstraintLayout cl_slider, HideMenu menu) {
        // Example: with a 300 px menu, a closed slider goes to -300 and an open one returns to 0.
        float translation = cl_slider.getTranslationX() < 0 ? 0 : -menu.getWidth();
        cl_slider.animate().translationX(translation).setDuration(250);
    }
}
