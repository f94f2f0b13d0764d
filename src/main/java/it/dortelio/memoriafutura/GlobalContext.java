package it.dortelio.memoriafutura;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;

/**
 * Application subclass that holds data shared across screens. getInstance returns null until
 * onCreate has run.
 */
public class GlobalContext extends Application {



    public ArrayList<Engine> totalSource;
    public Engine singleSource;
    public String lastUrl;
    public View enbededVideo;


    private static GlobalContext instance;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created, so views built in constructors can use getInstance.
        instance = this;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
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
