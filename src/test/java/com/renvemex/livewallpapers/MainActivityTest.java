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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Needs the Parse Server of stubs/parse-server with its sample. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest {

    private static final String MEDIA = "http://127.0.0.1:1337/media/";

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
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

    /** Taps a tab and returns its gallery. */
    private static GalleryFragment openTab(MainActivity activity, int tab) {
        tabs(activity).getChildAt(tab).performClick();
        return (GalleryFragment) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().m(tab);
    }

    private static List<String> videos(GalleryFragment gallery) {
        List<String> videos = new ArrayList<>();
        for (Wallpaper wallpaper : gallery.adapter.wallpapers) {
            videos.add(wallpaper.videoUrl.substring(MEDIA.length()));
        }
        return videos;
    }

    @Test
    public void tabsAreTheVisibleCategoriesInIdOrder() {
        assertEquals(Arrays.asList("All", "Nature", "City"), tabTitles(launch()));
    }

    @Test
    public void unreachableServerLeavesOnlyTheFirstTab() {
        Parse.initialize("livewallpapers", "livewallpapers-client-key", "http://127.0.0.1:9/parse/");
        MainActivity activity = launch();
        assertEquals(Arrays.asList("All"), tabTitles(activity));
        assertTrue(openTab(activity, 0).adapter.wallpapers.isEmpty());
    }

    @Test
    public void galleriesListTheirRows() throws Exception {
        MainActivity activity = launch();
        GalleryFragment all = openTab(activity, 0);
        assertEquals(new HashSet<>(Arrays.asList("sample.mp4?w=1", "sample.mp4?w=2", "sample.mp4?w=3")), new HashSet<>(videos(all)));
        ParseQuery<ParseObject> pinned = new ParseQuery<>("VW_Wallpapers");
        pinned.builder.isFromLocalDatastore = true;
        pinned.builder.pinName = "_default";
        assertEquals(3, pinned.find().size());

        assertEquals(Arrays.asList("sample.mp4?w=3", "sample.mp4?w=1"), videos(openTab(activity, 1)));
        assertEquals(Arrays.asList("sample.mp4?w=3", "sample.mp4?w=2"), videos(openTab(activity, 2)));
    }

    @Test(expected = IllegalStateException.class)
    public void categoryTabNeedsTheLocalDatastore() {
        MainActivity activity = launch();
        Parse.isLocalDatastoreEnabled = false;
        openTab(activity, 1);
    }

    @Test
    public void thumbnailFallsBackToTheImage() throws Exception {
        MainActivity activity = launch();
        WallpaperAdapter adapter = new WallpaperAdapter(activity);
        adapter.wallpapers.add(new Wallpaper(null, 0, null, MEDIA + "sample.png", "", ""));
        adapter.wallpapers.add(new Wallpaper(null, 0, null, MEDIA + "missing.png", "", MEDIA + "sample.png"));
        FrameLayout parent = new FrameLayout(activity);
        for (int i = 0; i < 2; i++) {
            ImageView cell = (ImageView) adapter.getView(i, null, parent);
            for (int wait = 0; wait < 50 && cell.getDrawable() == null; wait++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(cell.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void tapOpensThePreviewAfterTheInterstitial() {
        GalleryFragment all = openTab(launch(), 0);
        RecyclerView grid = all.recyclerView;
        View cell = grid.getChildAt(1);
        float x = cell.getLeft() + 10, y = cell.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        VideoView video = preview.findViewById(R.id.video);
        assertEquals(all.adapter.wallpapers.get(1).videoUrl, shadowOf(video).getVideoURIString());
        assertTrue(all.interstitialAd.a());

        all.adapter.wallpapers.add(new Wallpaper(null, 0, null, MEDIA + "sample.png", "", ""));
        GalleryFragment.showVideoPreview(all, all.adapter.wallpapers.size() - 1);
        assertSame(preview, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ownVideoIsStoredAndPreviewed() {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        activity.drawerLayout.q(Gravity.START);
        ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0).performClick();
        assertFalse(activity.drawerLayout.n(Gravity.START));
        assertEquals(100, shadow.getNextStartedActivityForResult().requestCode);
        shadow.clearNextStartedActivities();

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
    public void backClosesTheDrawerThenShowsTheExitAd() {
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
        assertEquals(360, activity.adView.getWidth());
        assertEquals(56, activity.adView.getHeight());

        Method adSize = MainActivity.class.getDeclaredMethod("adSize");
        adSize.setAccessible(true);
        String[][] cases = {{"w700dp-h800dp", "700x87"}, {"w640dp-h800dp", "640x81"}, {"w600dp-h800dp", "600x77"},
                {"w500dp-h800dp", "500x68"}, {"w360dp-h300dp", "360x50"}};
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers(c[0]);
            c.e.b.c.a.f_2 size = (c.e.b.c.a.f_2) adSize.invoke(activity);
            assertEquals(c[0], c[1], size.width + "x" + size.height);
        }
    }

    @Test
    public void rateDialogShowsOnEveryFourthLaunch() {
        for (int launch = 1; launch <= 4; launch++) {
            launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("launch " + launch, launch == 4, dialog instanceof c.d.a.d_2 && dialog.isShowing());
        }
    }
}
