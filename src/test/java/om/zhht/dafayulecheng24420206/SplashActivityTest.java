/*
 * Robolectric tests of the splash screen: each serves settings through AppHost, launches the
 * splash and checks which screen it starts and when, what it writes to ConfigPreferences, and what
 * the JPush and StatService classes log. Those classes write to logcat under their own tags, so
 * ShadowLog is how the tests see the push alias being set, refused or retried, and statistics
 * being started.
 */
package om.zhht.dafayulecheng24420206;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import cn.jpush.android.api.TagAliasCallback;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import om.zhht.dafayulecheng24420206.Activity.GuideActivity;
import om.zhht.dafayulecheng24420206.Activity.SplashActivity;
import om.zhht.dafayulecheng24420206.Activity.WebViewMainActivity;
import om.zhht.dafayulecheng24420206.config.ConfigPreferences;
import om.zhht.dafayulecheng24420206.http.UrlConstant;
import om.zhht.dafayulecheng24420206.update.VersionDialogActivity;
import om.zhht.dafayulecheng24420206.utils.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Code 5 opens the update dialog where code 1 does not, as the two tests below show.
     */
    private static final String UPDATE = "{\"update_state\":{\"code\":5,\"url\":\"https://server.example/app.apk\"}}";

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    /**
     * Compares class names, so an intent with no component throws NullPointerException here.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Robolectric's drawable shadow gives the resource id the loading image was created from.
     */
    private static int loadingRes(SplashActivity splash) {
        return shadowOf(((ImageView) splash.findViewById(R.id.loadingIv)).getDrawable()).getCreatedFromResId();
    }

    /** Starts the app on a device with this id, until the push alias has been handed on. */
    private static SplashActivity startWithDeviceId(String id) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The shadowed TelephonyManager supplies the id that the splash passes on as the push
        // alias.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
        AppHost.serve(AppHost.EXAMPLE_SETTINGS);
        SplashActivity splash = AppHost.launchSplash();
        AppHost.runUntil(() -> false, 100);
        return splash;
    }

    @Test
    public void storesEverySettingAndOpensMainScreen() throws Exception {
        AppHost.serve(AppHost.EXAMPLE_SETTINGS);
        SplashActivity splash = AppHost.launchSplash();
        assertEquals(R.mipmap.loading, loadingRes(splash));
        // Nothing is started within the first 1400, then the main screen within 3000 more, which
        // fits the 1.5 s wait.
        assertNull("waits 1.5 s first", AppHost.nextStarted(1400));

        assertOpens(MainActivity.class, AppHost.nextStarted(3000));
        assertTrue(splash.isFinishing());
        ConfigPreferences config = ConfigPreferences.getInstance(splash);
        assertEquals("#1E88E5", config.getAppColor());
        assertEquals("123456789", config.getQqGroup());
        assertEquals("qq-group-key-example", config.getQqGroupKey());
        assertEquals("澳门旅游攻略：景点、线路与酒店，一册在手。", config.getAppAbout());
        assertEquals("https://m.server.example/home", config.getSkipUrl());
        assertEquals("充值", config.getPayText());
        assertEquals("https://pay.server.example/", config.getPayUrl());
        assertEquals(2, config.getLiaisonType());
        assertEquals("sid-example", config.getSid());
        assertEquals("https://chat.server.example/room", config.getChatroomUrl());
        assertEquals("[{\"name\":\"客服\",\"url\":\"https://help.server.example/\"}]", config.getJumpUrl());
        assertEquals("澳门旅游攻略", config.getShareTitle());
        assertEquals("景点、线路与酒店", config.getShareDesc());
        assertEquals("https://server.example/icon.png", config.getShareIcon());
        assertEquals("https://server.example/download", config.getShareUrl());
        assertFalse(config.getIsSkip());
        // The stored server is the address that answered, here the first in BASE_URL_LIST.
        assertEquals(UrlConstant.BASE_URL_LIST[0], config.getServerUrl());
    }

    @Test
    public void movesToTheNextAddressOnAnErrorOrBadJson() throws Exception {
        // Served in BASE_URL_LIST order: the first is stopped, so its request errors, and the
        // second returns cut-off JSON, so only the third yields settings and index 2 is stored.
        HttpServer[] servers = AppHost.serve(AppHost.EXAMPLE_SETTINGS, AppHost.file("{\"color\": "),
                AppHost.EXAMPLE_SETTINGS);
        servers[0].stop(0);
        SplashActivity splash = AppHost.launchSplash();
        assertOpens(MainActivity.class, AppHost.nextStarted(5000));
        assertEquals(UrlConstant.BASE_URL_LIST[2], ConfigPreferences.getInstance(splash).getServerUrl());
    }

    @Test
    public void skipModeOpensTheGuideFirst() throws Exception {
        AppHost.serve(AppHost.settings("{\"skip\":true}"));
        SplashActivity splash = AppHost.launchSplash();
        assertOpens(GuideActivity.class, AppHost.nextStarted(3000));
        assertTrue(ConfigPreferences.getInstance(splash).getIsSkip());
    }

    @Test
    public void higherUpdateCodeOpensTheUpdateDialogThreeSecondsLater() throws Exception {
        AppHost.serve(AppHost.settings(UPDATE));
        AppHost.launchSplash();
        // Main screen within 3000, nothing in the next 2900, then the dialog in the 200 after
        // that: about three seconds between them.
        assertOpens(MainActivity.class, AppHost.nextStarted(3000));
        assertNull(AppHost.nextStarted(2900));
        Intent dialog = AppHost.nextStarted(200);
        assertOpens(VersionDialogActivity.class, dialog);
        assertEquals("https://server.example/app.apk", dialog.getStringExtra("downloadUrl"));
        assertTrue(dialog.getBooleanExtra("isForce", false));
        assertEquals(5, dialog.getIntExtra("code", 0));
    }

    @Test
    public void noUpdatePromptWithoutHigherCodeOrUrl() throws Exception {
        // Two cases with no prompt: a lower code 1 with a URL, and code 5 with an empty URL; each
        // starts from a fresh reset.
        for (String state : new String[]{"{\"code\":1,\"url\":\"https://server.example/app.apk\"}",
                "{\"code\":5,\"url\":\"\"}"}) {
            AppHost.reset();
            AppHost.serve(AppHost.settings("{\"update_state\":" + state + "}"));
            AppHost.launchSplash();
            assertOpens(MainActivity.class, AppHost.nextStarted(3000));
            // The case string is the failure message, naming which one prompted.
            assertNull(state, AppHost.nextStarted(5000));
        }
    }

    @Test
    public void validDeviceIdBecomesThePushAlias() throws Exception {
        startWithDeviceId("864590030211234");
        // The first JPush line holds the id as alias and null tags, as the JPush class formats it.
        assertEquals("alias 864590030211234, tags null", ShadowLog.getLogsForTag("JPush").get(0).msg);
    }

    @Test
    public void invalidDeviceIdIsOnlyLogged() throws Exception {
        // An id with a space is refused before any JPush call; only the app's own tag logs the
        // format message.
        startWithDeviceId("8645 9003");
        assertTrue(ShadowLog.getLogsForTag("JPush").isEmpty());
        assertEquals("alias格式不对", ShadowLog.getLogsForTag(Log.TAG).get(0).msg);
    }

    @Test
    public void aliasTimeoutRetriesAfterSixtySecondsWhenOnline() throws Exception {
        SplashActivity splash = startWithDeviceId("864590030211234");
        // The callback is read by reflection and answered with 6002 by hand, since the JPush class
        // on the test classpath answers only 0.
        Field callback = SplashActivity.class.getDeclaredField("mAliasCallback");
        callback.setAccessible(true);
        ((TagAliasCallback) callback.get(splash)).gotResult(6002, "864590030211234", null);
        // One alias call after 59000 and two after 1100 more shows that the retry waits about 60
        // s.
        AppHost.runUntil(() -> false, 59000);
        assertEquals(1, ShadowLog.getLogsForTag("JPush").size());
        AppHost.runUntil(() -> false, 1100);
        assertEquals(2, ShadowLog.getLogsForTag("JPush").size());
    }

    @Test
    public void startsStatistics() throws Exception {
        AppHost.serve(AppHost.EXAMPLE_SETTINGS);
        AppHost.launchSplash();
        // Exactly one StatService line: statistics are started once per launch.
        assertEquals(1, ShadowLog.getLogsForTag("StatService").size());
    }
}
