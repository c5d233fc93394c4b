/*
 * Resolves the launcher through the package manager, as a device would, rather than naming
 * MainActivity, then reads the same tab strip and pager adapter the tests use; the output goes to
 * stdout and a PNG file.
 */
package com.renvemex.livewallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.wallpaper.gallery.GalleryFragment;
import app.wallpaper.model.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: the host's part of the README's start command. It starts the launcher activity, lets
 * the main looper run, prints the tabs and the open tab's list, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The cast below assumes the launcher is MainActivity and fails with ClassCastException
        // otherwise.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        // A fixed 30 rounds of 100 ms, about 3 s, with no condition to wait for: slow loads may
        // still be missing from the output.
        for (int i = 0; i < 30; i++) {
            // Thumbnails load off the main thread and are set through the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ViewGroup tabs = (ViewGroup) activity.tabLayout.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("tab " + i + ": " + ((TextView) tabs.getChildAt(i)).getText());
        }
        // m(0) is taken as the first tab's gallery, the tab that is open after launch.
        Fragment open = ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().m(0);
        for (Wallpaper wallpaper : ((GalleryFragment) open).adapter.wallpapers) {
            System.out.println("open tab lists: " + wallpaper.videoUrl);
        }

        View screen = activity.getWindow().getDecorView();
        // Drawing into a bitmap gives real pixels only in the NATIVE graphics mode set on the
        // class; the bitmap matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist; the path is relative to
        // the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }
}
