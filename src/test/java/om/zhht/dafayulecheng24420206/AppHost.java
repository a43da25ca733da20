package om.zhht.dafayulecheng24420206;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import om.zhht.dafayulecheng24420206.Activity.SplashActivity;
import om.zhht.dafayulecheng24420206.config.ConfigPreferences;
import om.zhht.dafayulecheng24420206.http.UrlConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import settingsserver.SettingsServer;

/**
 * The host's part: serves settings, launches screens as Android does and runs the clock.
 */
public class AppHost {

    public static final Path EXAMPLE_SETTINGS = Paths.get("stubs/settings-example.json");

    /** A phone's process starts afresh: the preferences singleton is made again. */
    public static void reset() throws Exception {
        Field instance = ConfigPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A settings file with these contents. */
    public static Path file(String contents) throws Exception {
        Path file = Files.createTempFile("settings", ".json");
        Files.write(file, contents.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The example settings with the fields of the given JSON object changed. */
    public static Path settings(String changes) throws Exception {
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(EXAMPLE_SETTINGS),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonParser.parseString(changes).getAsJsonObject().entrySet()
                .forEach(change -> json.add(change.getKey(), change.getValue()));
        return file(json.toString());
    }

    /** Starts a settings stand-in for each file and points the app at them, in order. */
    public static HttpServer[] serve(Path... settingsFiles) throws Exception {
        HttpServer[] servers = new HttpServer[settingsFiles.length];
        UrlConstant.BASE_URL_LIST = new String[settingsFiles.length];
        for (int i = 0; i < settingsFiles.length; i++) {
            servers[i] = SettingsServer.start(settingsFiles[i], 0);
            UrlConstant.BASE_URL_LIST[i] = SettingsServer.baseUrl(servers[i]);
        }
        return servers;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static SplashActivity launchSplash() {
        return launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /** Runs the main looper, letting the clock and real time pass, until the condition holds. */
    public static boolean runUntil(BooleanSupplier condition, long maxClockMs) throws InterruptedException {
        for (long ms = 0; ms < maxClockMs; ms += 50) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        return condition.getAsBoolean();
    }

    /** The next screen the app asked for, waiting up to the given clock time for it. */
    public static Intent nextStarted(long maxClockMs) throws InterruptedException {
        final Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                maxClockMs);
        return next[0];
    }
}
