/*
 * Loads the address from the intent's "link" extra into a full-window WebView with JavaScript on.
 * Its back button acts like the system back key. HideMenu starts it for the e-book menu entry and
 * finishes its own host activity.
 */
package it.dortelio.memoriafutura;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

public class FullscreenWebview extends AppCompatActivity {
    private WebView mwebview;
    private Context ctx=this;


   private AppCompatImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_fullscreen);
        getWindow().setStatusBarColor(ContextCompat.getColor(ctx, R.color.colorPrimaryDark));

        mwebview = findViewById(R.id.webview);

        // Clearing the cache, including disk files, on each start makes the page load fresh
        // instead of from an earlier visit.
        mwebview.clearCache(true);
        mwebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mwebview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        mwebview.setWebViewClient(new WebViewClient());


        // Precondition: the starting intent must carry extras with a "link" string, and HideMenu
        // always puts one.
        mwebview.loadUrl(getIntent().getExtras().getString("link"));


        btnBack= findViewById(R.id.ib_btnback);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }
}
