/*
 * Each test resets the preferences singleton, serves the example settings, runs the splash and
 * builds MainActivity from the intent it starts, so the screen holds what start-up stored. Helpers
 * find tabs by fragment tag and click list rows through the adapter. The clock is driven by looper
 * idling, or frame by frame for the pull-to-refresh animation.
 */
package om.zhht.dafayulecheng24420206;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.Duration;

import om.zhht.dafayulecheng24420206.Activity.AboutAPPActivity;
import om.zhht.dafayulecheng24420206.Activity.HotelDetailActivity;
import om.zhht.dafayulecheng24420206.Activity.LineDetailActivity;
import om.zhht.dafayulecheng24420206.utils.ScreenUtil;
import om.zhht.dafayulecheng24420206.utils.SystemUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The main screen as start-up opens it (skip false): tabs, lists, details, about, status bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fragment tags of the three tabs; index i here matches NAV[i], and index 0 is the tab shown
     * first.
     */
    private static final String[] TAGS = {"radidersFrament", "lineFrament", "hotelFrament"};
    private static final int[] NAV = {R.id.navRadidersBtn, R.id.navLineBtn, R.id.navHotelBtn};

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Without this, ConfigPreferences would keep the values saved by an earlier test.
        AppHost.reset();
        AppHost.serve(AppHost.EXAMPLE_SETTINGS);
        AppHost.launchSplash();
        // Waits up to 3000 ms of clock for the splash to ask for the next screen, then builds that
        // screen from the same intent; setup takes it through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class, AppHost.nextStarted(3000)).setup();
        main = controller.get();
    }

    /**
     * Looks tabs up by tag, so it still finds them after the activity is recreated.
     */
    private Fragment tab(int index) {
        return main.getSupportFragmentManager().findFragmentByTag(TAGS[index]);
    }

    /**
     * Each tab must be visible, and its nav button selected, exactly when it is the one at index.
     * For example, index 2 wants hotelFrament visible and navHotelBtn selected, and the other two
     * neither.
     */
    private void assertShowsOnly(int index) {
        for (int i = 0; i < TAGS.length; i++) {
            assertEquals(TAGS[i], i == index, tab(i).isVisible());
            assertEquals(TAGS[i], i == index, main.findViewById(NAV[i]).isSelected());
        }
    }

    private ListView list(int index) {
        return (ListView) tab(index).getView().findViewById(R.id.listView);
    }

    private Intent clickItem(int index, int position) throws Exception {
        ListView listView = list(index);
        // Builds the row through the adapter with no convert view, so a row not laid out on screen
        // can be clicked too; the position doubles as the id. Returns the started intent, or null
        // after 100 ms.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        return AppHost.nextStarted(100);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A finger pulls the tab's list down; the clock then runs frame by frame, as ultra-ptr needs. */
    private PtrFrameLayout pull(int index) {
        // Switching to the tab first makes its frame the one shown; 100 ms of frames lets the
        // switch finish.
        main.findViewById(NAV[index]).performClick();
        runFrames(100);
        PtrFrameLayout frame = (PtrFrameLayout) tab(index).getView().findViewById(R.id.ptrFrameLayout);
        long t = SystemClock.uptimeMillis();
        // Down at y 10, then twenty moves in 20 px steps to y 400, then up there: a 390 px pull,
        // which the assert below requires to start a refresh.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(frame.isRefreshing());
        return frame;
    }

    /**
     * Each 16 ms frame runs at most 20 pending main-looper tasks, so a task that keeps posting
     * itself cannot hold the loop forever, and then moves the clock on 16 ms. For example,
     * runFrames(1400) makes 88 frames, 1408 ms.
     */
    private static void runFrames(long ms) {
        for (long t = 0; t < ms; t += 16) {
            for (int i = 0; i < 20 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        }
    }

    @Test
    public void eachNavButtonShowsOnlyItsTab() {
        assertShowsOnly(0);
        // Visits tabs 1, 2 and back to 0, idling the looper after each click so the work the click
        // posts runs before the check.
        for (int index : new int[]{1, 2, 0}) {
            main.findViewById(NAV[index]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertShowsOnly(index);
        }
    }

    @Test
    public void recreatedMainScreenFindsItsTabsByTag() {
        main = controller.recreate().get();
        // Three children means the recreated screen reused its restored tabs rather than adding a
        // second set.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.fragment_container)).getChildCount());
        main.findViewById(R.id.navLineBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShowsOnly(1);
    }

    @Test
    public void raidersListShowsItsRowsAndAPictureRowsBackgroundOnceLoaded() throws Exception {
        ListView listView = list(0);
        // Five rows, as the raiders tab builds them; row 0 is a picture row and row 1 the first
        // item row.
        assertEquals(5, listView.getCount());
        View pictureRow = listView.getChildAt(0);
        assertEquals("出行交通：港珠澳大桥与口岸通关", ((TextView) listView.getChildAt(1).findViewById(R.id.nameTv)).getText());
        // The picture loads asynchronously, so the test waits up to 5000 ms of clock, with real
        // sleeps in between, for the background to appear.
        assertTrue(AppHost.runUntil(() -> pictureRow.findViewById(R.id.bgIv).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.VISIBLE, pictureRow.findViewById(R.id.bgView).getVisibility());
    }

    @Test
    public void linesTabShowsAWideHeaderOverFiveLinesAndOpensTheTappedOne() throws Exception {
        ListView listView = list(1);
        // A header plus five lines; the header spans the screen at 16:9, so a width of 1080 gives
        // a height of 607 by integer division.
        assertEquals(6, listView.getCount());
        View header = listView.getAdapter().getView(0, null, listView).findViewById(R.id.headerImageIv);
        int width = ScreenUtil.getCurrentScreenWidth(main);
        assertEquals(width, header.getLayoutParams().width);
        assertEquals(width * 9 / 16, header.getLayoutParams().height);

        // Position 3, counting the header at 0, is the third line.
        Activity detail = AppHost.launch(LineDetailActivity.class, clickItem(1, 3));
        assertEquals("影汇之星", text(detail, R.id.titleTv));
        assertEquals("【影汇之星】澳门新濠影汇 世界首个“8”字形摩天轮", text(detail, R.id.desTv));
    }

    @Test
    public void hotelsTabOpensTheTappedHotel() throws Exception {
        assertEquals(5, list(2).getCount());
        Activity detail = AppHost.launch(HotelDetailActivity.class, clickItem(2, 1));
        assertEquals("葡京酒店", text(detail, R.id.titleTv));
        assertTrue(text(detail, R.id.desTv).startsWith("酒店被誉为澳门的“象征”"));
    }

    @Test
    public void pullToRefreshEndsAfterOneAndAHalfSeconds() {
        // Only the lines and hotels tabs are pulled. After 88 frames (1408 ms) the frame is still
        // refreshing, and after 63 more (2416 ms in all) it has stopped.
        for (int index : new int[]{1, 2}) {
            PtrFrameLayout frame = pull(index);
            runFrames(1400);
            assertTrue(TAGS[index], frame.isRefreshing());
            runFrames(1000);
            assertFalse(TAGS[index], frame.isRefreshing());
        }
    }

    @Test
    public void aboutOnEachTabShowsTheStoredAboutText() throws Exception {
        for (int index = 0; index < TAGS.length; index++) {
            // Each tab has its own about view; the text comes from the served example settings
            // through start-up.
            tab(index).getView().findViewById(R.id.aboutTv).performClick();
            Activity about = AppHost.launch(AboutAPPActivity.class, AppHost.nextStarted(100));
            assertEquals("澳门旅游攻略：景点、线路与酒店，一册在手。", text(about, R.id.aboutTextTv));
        }
    }

    @Test
    public void eachTabGivesItsStatusBarViewTheStatusBarsHeight() {
        int height = SystemUtil.getStatusBarHeight(main);
        // With a height of 0, a view left unsized would still match, so the height must be
        // positive.
        assertTrue(height > 0);
        for (int i = 0; i < TAGS.length; i++) {
            View statusBar = tab(i).getView().findViewById(R.id.statusBarView);
            assertNotNull(statusBar);
            assertEquals(TAGS[i], height, statusBar.getLayoutParams().height);
            assertEquals(TAGS[i], View.VISIBLE, statusBar.getVisibility());
        }
    }
}
