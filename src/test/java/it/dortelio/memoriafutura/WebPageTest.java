/*
 * Opens a 2019 section page through its tile and drives the WebView's clients by hand. The tests
 * check what the page shows, how back moves through its history, what it downloads, and how
 * full-screen video and the full-screen e-book page are handed off. Robolectric's WebView records
 * loads and script calls instead of running them, so each test calls onPageFinished,
 * onLoadResource, the download listener or the chrome client itself, then reads the shadow's
 * records. GlobalContext carries lastUrl and embeddedVideo between the screens.
 */
package it.dortelio.memoriafutura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

/** A section's page, its downloads, full-screen video and the full-screen page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /** Opens the page of 2019's section at position, tapped on its tile. */
    private static Activity page(int position) {
        Activity sections = SideMenuTest.sectionsOf2019();
        ((LinearLayout) sections.findViewById(R.id.ll_items)).getChildAt(position)
                .findViewById(R.id.ll_item).performClick();
        // Builds the page from the intent that the tile tap recorded.
        return AppStart.open(shadowOf(sections).getNextStartedActivity());
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    private static WebResourceRequest request(String url) {
        // Only getUrl answers, and every other method returns null. A method with a primitive
        // return type, such as isForMainFrame, would throw NullPointerException on unboxing, so
        // the client may read nothing but the URL here.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    @Test
    public void thePageLoadsBehindTheProgressViewAndHidesBanners() {
        Activity page = page(1);
        WebView view = page.findViewById(R.id.webview);

        // Position 1 is Video, so its link is the one loaded.
        assertEquals("https://example.org/2019/video", web(page).getLastLoadedUrl());
        // Until the page finishes, the progress view covers it and the WebView stays gone. The
        // full-screen button stays hidden on any page that is not the e-book.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_progress).getVisibility());
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_fullscreen).getVisibility());

        web(page).getWebViewClient().onPageFinished(view, "https://example.org/2019/video");
        assertEquals(View.GONE, page.findViewById(R.id.cl_progress).getVisibility());
        assertEquals(View.VISIBLE, view.getVisibility());

        web(page).getWebViewClient().onLoadResource(view, "https://example.org/style.css");
        // Each resource load runs a script; the test only checks that the script names
        // footer-rosso.
        assertTrue(web(page).getLastEvaluatedJavascript().contains("footer-rosso"));
    }

    @Test
    public void aPageWithoutExtrasKeepsItsMenuAndLoadsNothing() {
        Activity sections = SideMenuTest.sectionsOf2019();
        // The intent carries no extras. No URL is loaded and JavaScript stays off, but the menu
        // still lists the year's three sections.
        Activity page = AppStart.open(new Intent(sections, mWebView.class));

        assertNull(web(page).getLastLoadedUrl());
        assertFalse(((WebView) page.findViewById(R.id.webview)).getSettings().getJavaScriptEnabled());
        assertEquals(3, ((ListView) page.findViewById(R.id.lv_hidemenu)).getAdapter().getCount());
    }

    @Test
    public void backStepsThroughThePagesBeforeLeaving() {
        Activity page = page(1);
        WebView view = page.findViewById(R.id.webview);
        WebViewClient client = web(page).getWebViewClient();
        client.onPageFinished(view, "https://example.org/2019/video");
        // The user follows a link on the page.
        web(page).setCanGoBack(true);
        client.onPageFinished(view, "https://example.org/2019/video/1");

        page.findViewById(R.id.ib_btnback).performClick();
        // With history present, the back button steps back once and the page stays open.
        assertEquals(1, web(page).getGoBackInvocations());
        assertFalse(page.isFinishing());

        client.onPageFinished(view, "https://example.org/2019/video");
        // The shadow still reports history. What stops a second goBack is the finished URL being
        // the section link again, so back leaves the page and empties lastUrl.
        page.onBackPressed();
        assertEquals(1, web(page).getGoBackInvocations());
        assertTrue(page.isFinishing());
        assertEquals("", GlobalContext.getInstance().lastUrl);
    }

    @Test
    public void thePageResumesWhenTheScreenReturns() {
        Activity page = page(1);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        // Pause and resume of the screen must reach the WebView.
        assertTrue(web(page).wasOnPauseCalled());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        assertTrue(web(page).wasOnResumeCalled());
    }

    @Test
    public void theEbookFullScreenButtonOpensTheOriginalLink() {
        Activity page = page(2);
        WebView view = page.findViewById(R.id.webview);
        // A finished URL under the e-book link, here /2, shows the full-screen button.
        web(page).getWebViewClient().onPageFinished(view, "https://example.org/2019/e-book/2");

        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_fullscreen).getVisibility());
        page.findViewById(R.id.iv_fullscreen).performClick();
        Activity full = AppStart.open(shadowOf(page).getNextStartedActivity());

        assertTrue(full instanceof FullscreenWebview);
        // The full-screen page loads the section's link, not the /2 URL that was showing, and has
        // JavaScript on.
        assertEquals("https://example.org/2019/e-book", web(full).getLastLoadedUrl());
        assertTrue(((WebView) full.findViewById(R.id.webview)).getSettings().getJavaScriptEnabled());
        // Its back button finishes it.
        full.findViewById(R.id.ib_btnback).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void archivesGoToTheDownloadsFolderAfterThePermission() {
        Activity page = page(1);
        WebView view = page.findViewById(R.id.webview);
        WebViewClient client = web(page).getWebViewClient();
        ShadowDownloadManager downloads =
                shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE));

        // An ordinary page URL returns false, so the WebView loads it. An .epub URL returns true
        // and first asks for WRITE_EXTERNAL_STORAGE.
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://example.org/2019/altro")));
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://example.org/files/libro.epub")));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial for request code 1 enqueues nothing.
        assertEquals(0, downloads.getRequestCount());

        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A grant enqueues the pending archive, saved in Download under its last path segment,
        // libro.epub.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request kept = downloads.getRequest(0);
        assertEquals(Uri.parse("https://example.org/files/libro.epub"), shadowOf(kept).getUri());
        assertTrue(shadowOf(kept).getDestination().getPath().endsWith("/Download/libro.epub"));

        // Once granted, a download that the page starts goes at once; other files are left alone.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        web(page).getDownloadListener().onDownloadStart("https://example.org/files/foto.pdf", "", "", "", 0);
        web(page).getDownloadListener().onDownloadStart("https://example.org/files/foto.zip", "", "", "", 0);
        // With the permission held, the two listener calls raise the count from 1 to 2, so exactly
        // one of them is enqueued.
        assertEquals(2, downloads.getRequestCount());
    }

    @Test
    public void theVideoIsHandedToTheFullScreenActivity() {
        Activity page = page(1);
        View video = new View(page);
        // Showing a custom view stores it in GlobalContext and starts the player activity.
        web(page).getWebChromeClient().onShowCustomView(video, () -> { });

        assertSame(video, GlobalContext.getInstance().embeddedVideo);
        Intent handover = shadowOf(page).getNextStartedActivity();
        Activity player = AppStart.open(handover);
        assertTrue(player instanceof FullScreenActivity);
        // The player puts that same view first into its frame.
        assertSame(video, ((FrameLayout) player.findViewById(R.id.framalayout)).getChildAt(0));

        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        // Back finishes the player, and its pause clears embeddedVideo so the shared field no
        // longer holds the view.
        assertNull(GlobalContext.getInstance().embeddedVideo);
    }
}
