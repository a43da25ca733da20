/*
 * Runs the app from the splash with settings served from the file the settings property names, or
 * the example file when it is unset. It then follows every started intent: it launches that
 * screen, lets it run 500 more, and prints the screen's visible text and web page URLs. It stops
 * when no new screen is started within 6000.
 */
package om.zhht.dafayulecheng24420206;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone does, against the settings stand-in serving -Dsettings (the example
 * by default), and prints each screen it reaches and what that screen shows.
 * Not a test: mvn test -Dtest=StartApp [-Dsettings=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.serve(Paths.get(System.getProperty("settings", AppHost.EXAMPLE_SETTINGS.toString())));
        Activity screen = AppHost.launchSplash();
        print(screen);
        Intent next;
        while ((next = AppHost.nextStarted(6000)) != null) {
            screen = AppHost.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            AppHost.runUntil(() -> false, 500);
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Depth first over shown views: a WebView or a TextView with text is printed and not descended
     * into, other groups print their children, and any other view prints nothing.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println("   web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
