/*
 * Application subclass that parses the bundled feed once at start and keeps app-wide state, which
 * activities and views reach through getInstance(). That state is the full list of year entries,
 * the entry for the stored year, the last URL and a view handed to FullScreenActivity.
 */
package it.dortelio.memoriafutura;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class GlobalContext extends Application {



    public ArrayList<Engine> totalSource;
    public Engine singleSource;
    public String lastUrl;
    public View embeddedVideo;


    private static GlobalContext instance;
    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set only here, so getInstance() returns null until the application's
        // onCreate has run.
        instance = this;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // The feed ships with the app and is in memory before any activity opens.
        totalSource = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.feed),
                StandardCharsets.UTF_8), new TypeToken<ArrayList<Engine>>() {}.getType());
        // A stored year needs its entry in singleSource, which the screens' menus read.
        String year = Utility.leggishared("year_selected", this);
        // With no stored year, equals(null) is false for every entry, so singleSource stays null.
        // If two entries share the year, the last one wins.
        for (Engine engine : totalSource)
            if (engine.argomento.equals(year))
                singleSource = engine;
    }



    public GlobalContext() {

    }

    public static GlobalContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return this;
    }
}
