/*
 * Robolectric tests of the wallpaper service's engine and its MediaPlayer, inspected through
 * ShadowMediaPlayer. setUp makes every source a 1000 ms clip and creates the service; startEngine
 * creates an engine and hands it a surface, after which the player should be playing. Preferences
 * written before or after the start must reach the engine and the service.
 */
package com.renvemex.livewallpapers.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.SurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServiceTest {

    private VideoWallpaperService service;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // MediaInfo(1000, 0) gives every source a duration of 1000 ms and a preparation delay of
        // 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        service = Robolectric.setupService(VideoWallpaperService.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(service);
    }

    private VideoWallpaperService.WallpaperEngine startEngine() {
        VideoWallpaperService.WallpaperEngine engine = (VideoWallpaperService.WallpaperEngine) service.onCreateEngine();
        // The surface is handed over by hand, as the system would after creating one.
        engine.surfaceCreated(new SurfaceView(service).getHolder());
        return engine;
    }

    private DataSource fileSource(String path) {
        // DataSource compares by value, so the expected source is rebuilt from the same path.
        return DataSource.toDataSource(service.getApplicationContext(), Uri.fromFile(new File(path)));
    }

    @Test
    public void withoutAStoredPathThePlaceholderLoops() {
        VideoWallpaperService.WallpaperEngine engine = startEngine();
        ShadowMediaPlayer player = shadowOf(engine.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(engine.mediaPlayer.isLooping());
        assertFalse(player.getDataSource().toString().contains("content") || player.getDataSource().toString().contains("file:"));

        // Hiding pauses the player and showing starts the same player again.
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        engine.onVisibilityChanged(true);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        engine.onDestroy();
        // Destroy must clear the field, not only release the player.
        assertNull(engine.mediaPlayer);
    }

    @Test
    public void storedPathAndSettingsReachTheEngine() {
        // commit writes synchronously, so the values are in place before the engine starts.
        prefs.edit().putString("selectedVideoPath", "/sdcard/a.mp4").putBoolean("pref_sound", true).commit();
        VideoWallpaperService.WallpaperEngine engine = startEngine();
        assertEquals(fileSource("/sdcard/a.mp4"), shadowOf(engine.mediaPlayer).getDataSource());
        assertTrue(service.soundEnabled);

        // Changed while running: the engine must play the new file and keep playing.
        prefs.edit().putString("selectedVideoPath", "/sdcard/b.mp4").commit();
        assertEquals(fileSource("/sdcard/b.mp4"), shadowOf(engine.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(engine.mediaPlayer).getState());

        prefs.edit().putString("pref_scaling_mode", "2").commit();
        // The stored string "2" is expected to be parsed into the int field.
        assertEquals(2, service.scalingMode);
    }
}
