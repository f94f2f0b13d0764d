/*
 * Activity that loads the page named by the "link" extra into a WebView and surrounds it with a
 * slide-in menu, custom back handling and file downloads. conf() wires everything once from
 * onCreate. It fills the menu from global.singleSource.menu and sets a WebViewClient that hides
 * page elements by script on each resource load and counts finished pages in historyCounter.
 * onBackPressed uses that count to choose between WebView history and leaving. Links containing
 * ".zip" or ".epub" go through checkVersionBuild, which asks for storage permission if needed and
 * keeps the URL in downloadUrl until onRequestPermissionsResult, then hands it to DownloadManager.
 */
package it.dortelio.memoriafutura;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class mWebView extends AppCompatActivity implements View.OnClickListener {

    private GlobalContext global = GlobalContext.getInstance();
    private Context ctx = this;
    private Activity mActivity = this;
    private HideMenu menu;
    private WebView mwebview;
    private ConstraintLayout cl_progress, cl_slider;
    private ImageView btnBack;
    private AppCompatImageView btnFullscreen;
    private Bundle extra;

    /**
     * backAction marks that the next onPageFinished comes from goBack, so the counter is
     * decremented instead of incremented. Example: the first page finishes and the counter is 1; a
     * link finishes and it is 2; back calls goBack and that page brings it to 1; the next back
     * leaves the activity.
     */
    private boolean backAction = false;
    private int historyCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        getWindow().setStatusBarColor(ContextCompat.getColor(ctx, R.color.colorPrimaryDark));
        mwebview = findViewById(R.id.webview);
        cl_progress = findViewById(R.id.cl_progress);
        cl_slider = findViewById(R.id.cl_slider);
        btnFullscreen = findViewById(R.id.iv_fullscreen);
        menu = findViewById(R.id.menuView);
        extra = getIntent().getExtras();

        conf();

    }

    @Override
    public void onBackPressed() {

        // These are checked in order. A slider shifted to negative X goes to Utility.ShowHideMenu
        // first. Otherwise WebView history is used while more than one page is counted. Only then
        // does the activity close.
        if (cl_slider.getTranslationX() < 0) {
            Utility.ShowHideMenu(ctx, cl_slider, menu);
        } else if (historyCounter > 1) {
            backAction = true;
            mwebview.goBack();
        } else {
            super.onBackPressed();
            // global.lastUrl is cleared on leaving; onPageFinished kept it up to date while
            // browsing.
            global.lastUrl = "";
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mwebview.onResume();

        // When the screen comes back, a slider still shifted left is passed once more to
        // Utility.ShowHideMenu.
        if (cl_slider.getTranslationX() < 0) {
            Utility.ShowHideMenu(ctx, cl_slider, menu);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released together with the activity and must not be used after this call.
        mwebview.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mwebview.onPause();
    }

    /**
     * Holds the requested URL between checkVersionBuild asking for permission and the result
     * callback. A second request before the answer replaces it.
     */
    private String downloadUrl;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1 is the one sent by checkVersionBuild. A denial or an empty result
            // leaves the stored URL unused.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    downloadZipFile(downloadUrl);

                }
            }
        }
    }

    DownloadListener downloadListener = new DownloadListener() {
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // This is a substring test, so "book.epub?x=1" matches too. Any other download is
            // ignored.
            if (url.contains(".zip") || url.contains(".epub")) {

                checkVersionBuild(url);

            }
        }

    };

    void showHideMenu() {
        Utility.ShowHideMenu(ctx, cl_slider, menu);
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void conf() {

        findViewById(R.id.iv_btnmenu).setOnClickListener(this);
        findViewById(R.id.ib_btnback).setOnClickListener(this);

        // This runs before the extras check, so the menu is built even when no page is loaded.
        // global.singleSource must already be set, or this call throws a NullPointerException.
        menu.popolamenu(mActivity, ctx, global.singleSource.menu);

        // Without extras the WebView is never configured or loaded.
        if (extra == null)
            return;

        // The progress view stays visible and the WebView hidden until onPageFinished swaps them.
        cl_progress.setVisibility(View.VISIBLE);
        mwebview.setVisibility(View.GONE);
        // clearCache(true) also drops cached files on disk, so each visit fetches the page again.
        mwebview.clearCache(true);
        mwebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mwebview.getSettings().setJavaScriptEnabled(true);
        mwebview.setDownloadListener(downloadListener);
        mwebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels navigation for zip and epub links and starts the download
                // path instead. Returning false lets the WebView load every other URL itself.
                if (request.getUrl().toString().contains(".zip") || request.getUrl().toString().contains(".epub")) {

                    checkVersionBuild(request.getUrl().toString());

                    return true;
                } else
                    return false;
            }

            public void onPageFinished(WebView view, String lastUrl) {
                cl_progress.setVisibility(View.GONE);
                mwebview.setVisibility(View.VISIBLE);
                // The finished URL is published in the shared global.lastUrl so other code can
                // read it.
                global.lastUrl = lastUrl;

                if (backAction) {
                    backAction = false;
                    historyCounter--;
                } else {
                    historyCounter++;
                }
            }

            // This runs for every resource the page loads, so the scripts below repeat many times
            // per page and also reach elements added after the first pass. Their results are
            // discarded by the empty callbacks.
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Each id-based script hides one element. If the id is absent, getElementById
                // returns null and only that script fails in the page, because each one runs in
                // its own evaluateJavascript call.
                mwebview.evaluateJavascript("javascript: " +
                        "(function() {document.getElementById('smartbanner').style.display='none';})" +
                        " ();", new ValueCallback<String>() {
                    public void onReceiveValue(String value) {
                    }
                });
                mwebview.evaluateJavascript("javascript: " +
                        "(function() {document.getElementById('ca_banner').style.display='none';})" +
                        " ();", new ValueCallback<String>() {
                    public void onReceiveValue(String value) {
                    }
                });
                mwebview.evaluateJavascript("javascript: " +
                        "(function() {document.getElementById('module-112').style.display='none';})" +
                        " ();", new ValueCallback<String>() {
                    public void onReceiveValue(String value) {
                    }
                });
                mwebview.evaluateJavascript("javascript: " +
                        "(function() {document.getElementById('module-113').style.display='none';})" +
                        " ();", new ValueCallback<String>() {
                    public void onReceiveValue(String value) {
                    }
                });
                mwebview.evaluateJavascript("javascript: " +
                        "(function() {document.getElementById('cpnb').style.display='none';})" +
                        " ();", new ValueCallback<String>() {
                    public void onReceiveValue(String value) {
                    }
                });
                mwebview.evaluateJavascript("javascript: " +
                        "(function() {document.getElementById('footer#1').style.display='none';})" +
                        " ();", new ValueCallback<String>() {
                    public void onReceiveValue(String value) {
                    }
                });
                // Class-based scripts loop over every element with the class, so all matches are
                // hidden. An empty collection does nothing.
                mwebview.evaluateJavascript("javascript: " +
                        "(function() {var x = document.getElementsByClassName('uk-navbar-container'); " +
                        "var i; " +
                        "for (i = 0; i < x.length; i++) { " +
                        "x[i].style.display = 'none';" +
                        "}})" +
                        " ();", new ValueCallback<String>() {
                    public void onReceiveValue(String value) {
                    }
                });
                mwebview.evaluateJavascript("javascript: " +
                        "(function() {var x = document.getElementsByClassName('navbar'); " +
                        "var i; " +
                        "for (i = 0; i < x.length; i++) { " +
                        "x[i].style.display = 'none';" +
                        "}})" +
                        " ();", new ValueCallback<String>() {
                    public void onReceiveValue(String value) {
                    }
                });
                mwebview.evaluateJavascript("javascript: " +
                        "(function() {var x = document.getElementsByClassName('cc-window'); " +
                        "var i; " +
                        "for (i = 0; i < x.length; i++) { " +
                        "x[i].style.display = 'none';" +
                        "}})" +
                        " ();", new ValueCallback<String>() {
                    public void onReceiveValue(String value) {
                    }
                });
                mwebview.evaluateJavascript("javascript: " +
                        "(function() {var x = document.getElementsByClassName('jpanelHandle'); " +
                        "var i; " +
                        "for (i = 0; i < x.length; i++) { " +
                        "x[i].style.display = 'none';" +
                        "}})" +
                        " ();", new ValueCallback<String>() {
                    public void onReceiveValue(String value) {
                    }
                });
                mwebview.evaluateJavascript("javascript: " +
                        "(function() {var x = document.getElementsByClassName('footer-rosso'); " +
                        "var i; " +
                        "for (i = 0; i < x.length; i++) { " +
                        "x[i].style.display = 'none';" +
                        "}})" +
                        " ();", new ValueCallback<String>() {
                    public void onReceiveValue(String value) {
                    }
                });
            }


        });
        // A page's fullscreen view, such as an embedded video, is passed on through
        // global.embeddedVideo. FullScreenActivity is then started through Utility.makeIntent.
        mwebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View embeddedVideo, CustomViewCallback callback) {

                super.onShowCustomView(embeddedVideo, callback);

                global.embeddedVideo = embeddedVideo;

                Utility.makeIntent(mActivity, FullScreenActivity.class);
            }

            @Override
            public void onHideCustomView() {

                super.onHideCustomView();
            }
        });


        // The link extra is loaded once here; later pages come from navigation inside the WebView.
        String link = extra.getString("link");

        mwebview.loadUrl(link);

        // A "title" extra is required here. equalsIgnoreCase lets "E-BOOK" as well as "e-book"
        // show the fullscreen button.
        if (extra.getString("title").equalsIgnoreCase("e-book")) {
            btnFullscreen.setVisibility(View.VISIBLE);
        } else {
            btnFullscreen.setVisibility(View.GONE);
        }

        btnFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fullscreen screen gets the original link extra, not the page currently
                // shown.
                Intent i = new Intent(ctx, FullscreenWebview.class);
                i.putExtra("link", extra.getString("link"));
                startActivity(i);

            }
        });

    }

    /**
     * WRITE_EXTERNAL_STORAGE is checked first. If it is missing, the request goes out with code 1
     * and the URL is kept for onRequestPermissionsResult. Otherwise the download starts at once.
     */
    public void checkVersionBuild(String _downloadUrl) {

        // Se il permesso non è stato concesso
        if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            downloadUrl = _downloadUrl;
        }
        // Il permesso è stato concesso
        else {

            downloadZipFile(_downloadUrl);

        }
    }

    public void downloadZipFile(String url) {

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        String fileName = URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url));
        request.setDescription("Download in corso...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadManager.enqueue(request);

    }

    @Override
    public void onClick(View view) {

        // The back button goes through onBackPressed, so it follows the same slider, history and
        // exit order as the system back key.
        switch (view.getId()) {
            case R.id.ib_btnback: {

                onBackPressed();
            }
            break;
            case R.id.iv_btnmenu: {

                Utility.ShowHideMenu(ctx, cl_slider, menu);
            }
            break;
        }

    }
}
