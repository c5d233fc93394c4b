/*
 * Robolectric tests of the main screen against a local Parse Server whose sample gives three rows
 * and two visible categories after the All tab. Loads finish off the main thread and post back to
 * it, so every wait goes through await, which sleeps and idles the main looper; launch waits for
 * the category tabs and openTab for a gallery's rows. Helpers read the tab strip's TextViews and
 * cut the media prefix from video URLs, so lists compare by file name and query.
 */
package com.renvemex.livewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.wallpaper.gallery.GalleryFragment;
import app.wallpaper.gallery.WallpaperAdapter;
import app.wallpaper.model.Wallpaper;

import com.parse.Parse;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Needs the Parse Server of stubs/parse-server with its sample. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest {

    /**
     * Prefix of the sample media URLs; videos() strips exactly this many characters, so each row
     * compares as, for example, sample.mp4?w=1.
     */
    private static final String MEDIA = "http://127.0.0.1:1337/media/";

    /** Runs what the loads post to the main thread until the check holds, for at most 5 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds of 100 ms, about 5 s; on timeout it returns quietly and leaves the
        // failure to the caller's next assertion. Idling after each sleep runs the callbacks the
        // loads posted meanwhile.
        for (int wait = 0; wait < 50 && !done.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // More than one child means the categories arrived, since the All tab exists without them;
        // when they never arrive, as with the silent server, this waits the full 5 s.
        await(() -> tabs(activity).getChildCount() > 1);
        return activity;
    }

    private static ViewGroup tabs(MainActivity activity) {
        return (ViewGroup) activity.tabLayout.getChildAt(0);
    }

    private static List<String> tabTitles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs(activity).getChildCount(); i++) {
            titles.add(((TextView) tabs(activity).getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** Taps a tab and returns its gallery once it lists rows. */
    private static GalleryFragment openTab(MainActivity activity, int tab) throws InterruptedException {
        tabs(activity).getChildAt(tab).performClick();
        GalleryFragment gallery = (GalleryFragment) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().m(tab);
        // Rows arrive asynchronously, so the gallery is returned only once its list fills or 5 s
        // pass.
        await(() -> !gallery.adapter.wallpapers.isEmpty());
        return gallery;
    }

    private static List<String> videos(GalleryFragment gallery) {
        List<String> videos = new ArrayList<>();
        for (Wallpaper wallpaper : gallery.adapter.wallpapers) {
            videos.add(wallpaper.videoUrl.substring(MEDIA.length()));
        }
        return videos;
    }

    @Test
    public void tabsAreTheVisibleCategoriesInIdOrder() throws Exception {
        assertEquals(Arrays.asList("All", "Nature", "City"), tabTitles(launch()));
    }

    @Test
    public void unreachableServerLeavesOnlyTheFirstTab() throws Exception {
        // A server that takes connections and never answers, closed after 10 s: startup and the
        // gallery do not wait for it. Closing it fails the pending requests.
        ServerSocket silent = new ServerSocket(0);
        // The lambda returns null, so it is a Callable and may throw the IOException that close
        // declares; a Runnable could not.
        Executors.newSingleThreadScheduledExecutor().schedule(() -> { silent.close(); return null; }, 10, TimeUnit.SECONDS);
        // Points Parse at the silent socket, so every request hangs until it closes.
        Parse.initialize("livewallpapers", "livewallpapers-client-key", "http://127.0.0.1:" + silent.getLocalPort() + "/parse/");
        MainActivity activity = launch();
        // launch gives up after 5 s, before the 10 s close, so an open socket here shows that
        // startup did not wait for an answer.
        assertFalse(silent.isClosed());
        silent.close();
        assertEquals(Arrays.asList("All"), tabTitles(activity));
        GalleryFragment all = openTab(activity, 0);
        assertTrue(all.adapter.wallpapers.isEmpty());

        // The failed load is not kept: a recreated view loads again.
        Parse.initialize("livewallpapers", "livewallpapers-client-key", "http://127.0.0.1:1337/parse/");
        // Calling D directly rebuilds the view without going through a lifecycle.
        all.D(activity.getLayoutInflater(), null, null);
        await(() -> !all.adapter.wallpapers.isEmpty());
        assertEquals(3, all.adapter.wallpapers.size());
    }

    @Test
    public void galleriesListTheirRows() throws Exception {
        MainActivity activity = launch();
        GalleryFragment all = openTab(activity, 0);
        // Compared as sets: the All tab's order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("sample.mp4?w=1", "sample.mp4?w=2", "sample.mp4?w=3")), new HashSet<>(videos(all)));
        ParseQuery<ParseObject> pinned = new ParseQuery<>("VW_Wallpapers");
        // The builder is set directly to query the local datastore's default pin, where the
        // gallery must have pinned the three rows it showed.
        pinned.builder.isFromLocalDatastore = true;
        pinned.builder.pinName = "_default";
        assertEquals(3, pinned.find().size());
        // A recreated view shows the same list.
        List<String> shown = videos(all);
        all.D(activity.getLayoutInflater(), null, null);
        assertEquals(shown, videos(all));

        // Category tabs have exact orders: row 3 leads both Nature and City.
        assertEquals(Arrays.asList("sample.mp4?w=3", "sample.mp4?w=1"), videos(openTab(activity, 1)));
        assertEquals(Arrays.asList("sample.mp4?w=3", "sample.mp4?w=2"), videos(openTab(activity, 2)));
    }

    @Test
    public void categoryTabNeedsTheLocalDatastore() throws Exception {
        MainActivity activity = launch();
        openTab(activity, 0);
        // Switching the flag off after the All tab loaded makes the Nature tab's load fail; the
        // failure is expected off the test thread, so it is caught through the default
        // uncaught-exception handler, restored right after.
        Parse.isLocalDatastoreEnabled = false;
        Throwable[] uncaught = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught[0] = error);
        // No rows arrive, so this waits the full 5 s before the handler is restored.
        openTab(activity, 1);
        Thread.setDefaultUncaughtExceptionHandler(previous);
        assertTrue(uncaught[0] instanceof IllegalStateException);
    }

    @Test
    public void thumbnailFallsBackToTheImage() throws Exception {
        MainActivity activity = launch();
        WallpaperAdapter adapter = new WallpaperAdapter(activity);
        // Each row has one loadable PNG: the first in its fourth argument, the second only in its
        // sixth, its fourth naming a file the server lacks. Both cells must still end with a
        // bitmap.
        adapter.wallpapers.add(new Wallpaper(null, 0, null, MEDIA + "sample.png", "", ""));
        adapter.wallpapers.add(new Wallpaper(null, 0, null, MEDIA + "missing.png", "", MEDIA + "sample.png"));
        FrameLayout parent = new FrameLayout(activity);
        for (int i = 0; i < 2; i++) {
            ImageView cell = (ImageView) adapter.getView(i, null, parent);
            await(() -> cell.getDrawable() != null);
            assertTrue(cell.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void tapOpensThePreviewAfterTheInterstitial() throws Exception {
        GalleryFragment all = openTab(launch(), 0);
        RecyclerView grid = all.recyclerView;
        // The second cell, index 1, so its wallpaper is adapter row 1.
        View cell = grid.getChildAt(1);
        float x = cell.getLeft() + 10, y = cell.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point, 10 px inside the cell's corner, make a
        // tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        VideoView video = preview.findViewById(R.id.video);
        assertEquals(all.adapter.wallpapers.get(1).videoUrl, shadowOf(video).getVideoURIString());
        assertTrue(all.interstitialAd.a());

        all.adapter.wallpapers.add(new Wallpaper(null, 0, null, MEDIA + "sample.png", "", ""));
        // Showing the added row must leave the first preview as the latest dialog: no second
        // dialog opens.
        GalleryFragment.showVideoPreview(all, all.adapter.wallpapers.size() - 1);
        assertSame(preview, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ownVideoIsStoredAndPreviewed() throws Exception {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        // In the DrawerLayout stub q shows the drawer child and n reports whether it is visible;
        // the first child of nav_view is then clicked.
        activity.drawerLayout.q(Gravity.START);
        ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0).performClick();
        assertFalse(activity.drawerLayout.n(Gravity.START));
        // The click must close the drawer and start the picker for a result with request code 100,
        // the code onActivityResult is given below.
        assertEquals(100, shadow.getNextStartedActivityForResult().requestCode);
        shadow.clearNextStartedActivities();

        // This content URI yields no path here, so nothing is stored and no activity starts.
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/9")));
        assertNull(shadow.getNextStartedActivity());
        assertNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("selectedVideoPath", null));

        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/own.mp4")));
        assertEquals("/sdcard/own.mp4", PreferenceManager.getDefaultSharedPreferences(activity).getString("selectedVideoPath", null));
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadow.getNextStartedActivity().getAction());

        // Without a live wallpaper preview, the chooser is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "Chooser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), chooser);
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/own.mp4")));
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void backClosesTheDrawerThenShowsTheExitAd() throws Exception {
        MainActivity activity = launch();
        activity.drawerLayout.q(Gravity.START);
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.n(Gravity.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerTakesTheAdaptiveSize() throws Exception {
        MainActivity activity = launch();
        assertSame(activity.adView, ((ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildAt(0));
        // At Robolectric's default density a dp is one pixel, so the w360dp qualifier gives a 360
        // px wide banner.
        assertEquals(360, activity.adView.getWidth());
        assertEquals(56, activity.adView.getHeight());

        // adSize is private, so it is called by reflection after each qualifier change.
        Method adSize = MainActivity.class.getDeclaredMethod("adSize");
        adSize.setAccessible(true);
        // Each case pairs a screen qualifier with the expected width x height; the width follows
        // the screen, and the last case keeps 360 but lowers the screen height, expecting 50
        // instead of the 56 above.
        String[][] cases = {{"w700dp-h800dp", "700x87"}, {"w640dp-h800dp", "640x81"}, {"w600dp-h800dp", "600x77"},
                {"w500dp-h800dp", "500x68"}, {"w360dp-h300dp", "360x50"}};
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers(c[0]);
            c.e.b.c.a.f_2 size = (c.e.b.c.a.f_2) adSize.invoke(activity);
            assertEquals(c[0], c[1], size.width + "x" + size.height);
        }
    }

    @Test
    public void rateDialogShowsOnEveryFourthLaunch() throws Exception {
        // State kept between launches within the test counts them; only launch 4 must show a
        // c.d.a.d_2 dialog.
        for (int launch = 1; launch <= 4; launch++) {
            launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("launch " + launch, launch == 4, dialog instanceof c.d.a.d_2 && dialog.isShowing());
        }
    }
}
