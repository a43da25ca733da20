/*
 * Robolectric tests that start the app at its splash screen with settings served through AppHost,
 * launch the screens from the intents it starts and press their buttons. Each test begins from
 * AppHost.reset(); two of them reset again and start the splash a second time, and their last
 * assertions depend on what the first start stored.
 */
package om.zhht.dafayulecheng24420206;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import om.zhht.dafayulecheng24420206.Activity.GuideActivity;
import om.zhht.dafayulecheng24420206.Activity.SplashActivity;
import om.zhht.dafayulecheng24420206.Activity.WebViewMainActivity;
import om.zhht.dafayulecheng24420206.update.VersionDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens that start-up opens: update dialog, guide and web view.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    /**
     * Takes the WebView as the first child of the content view; any other first child makes the
     * cast throw ClassCastException.
     */
    private static String webPage(WebViewMainActivity web) {
        return shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0))
                .getLastLoadedUrl();
    }

    @Test
    public void forcedUpdateIsTakenAndNotOfferedAgainForItsCode() throws Exception {
        // Code 5 with a URL opens a forced dialog: it has no cancel button, and Back leaves it
        // open.
        AppHost.serve(AppHost.settings("{\"update_state\":{\"code\":5,\"url\":\"https://server.example/app.apk\"}}"));
        AppHost.launchSplash();
        // The first intent, the main screen, is dropped; the dialog is the next one.
        AppHost.nextStarted(3000);
        VersionDialogActivity dialog = AppHost.launch(VersionDialogActivity.class, AppHost.nextStarted(3500));
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelBtn).getVisibility());
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());

        dialog.findViewById(R.id.updateBtn).performClick();
        Intent download = AppHost.nextStarted(100);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://server.example/app.apk", download.getDataString());
        assertTrue(dialog.isFinishing());

        // On a second start nothing follows the first screen, so the update taken above is not
        // offered again for code 5.
        AppHost.reset();
        AppHost.launchSplash();
        AppHost.nextStarted(3000);
        assertNull(AppHost.nextStarted(5000));
    }

    @Test
    public void leavingTheGuideOpensTheStoredPageAndTheNextStartGoesStraightThere() throws Exception {
        AppHost.serve(AppHost.settings("{\"skip\":true}"));
        AppHost.launchSplash();
        GuideActivity guide = AppHost.launch(GuideActivity.class, AppHost.nextStarted(3000));
        guide.findViewById(R.id.startBtn).performClick();
        assertTrue(guide.isFinishing());
        WebViewMainActivity web = AppHost.launch(WebViewMainActivity.class, AppHost.nextStarted(100));
        assertEquals("https://m.server.example/home", webPage(web));

        // Once the guide has been left, the splash shows the other loading image and opens the web
        // screen directly.
        AppHost.reset();
        SplashActivity splash = AppHost.launchSplash();
        assertEquals(R.mipmap.loading_weinisiren, shadowOf(((ImageView) splash.findViewById(R.id.loadingIv))
                .getDrawable()).getCreatedFromResId());
        assertEquals(WebViewMainActivity.class.getName(), AppHost.nextStarted(3000).getComponent().getClassName());
    }

    @Test
    public void withNoServerAnsweringTheWebViewShowsTheBuiltInPage() throws Exception {
        // The server is stopped before launch, so no settings arrive and the web screen falls back
        // to its built-in address.
        AppHost.serve(AppHost.EXAMPLE_SETTINGS)[0].stop(0);
        AppHost.launchSplash();
        WebViewMainActivity web = AppHost.launch(WebViewMainActivity.class, AppHost.nextStarted(3000));
        assertEquals("https://m.server.example/", webPage(web));
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
