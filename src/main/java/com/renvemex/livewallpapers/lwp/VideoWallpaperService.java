/*
 * Plays a looping video as the live wallpaper. Each engine registers for preference changes when
 * constructed and unregisters in onDestroy. When its surface is created, it reads the scaling
 * mode, sound flag and video path into fields of the service, which all engines share. It then
 * attaches a MediaPlayer to the surface and calls startPlayback. The player is paused when the
 * wallpaper is hidden, started when it is shown and released when the surface is destroyed. A new
 * selectedVideoPath restarts playback, and a new scaling mode is applied to the current player.
 */
package com.renvemex.livewallpapers.lwp;

import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public class VideoWallpaperService extends WallpaperService {

    /**
     * Shared by all engines; every engine constructor and surfaceCreated call reassigns it.
     */
    public SharedPreferences prefs;

    public boolean soundEnabled = false;
    public int scalingMode = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    /**
     * These defaults apply until surfaceCreated reads preferences; an empty path makes
     * startPlayback use the bundled placeholder.mp4.
     */
    public String videoPath = "";

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }


    public class WallpaperEngine extends Engine implements
            SurfaceHolder.Callback,
            SharedPreferences.OnSharedPreferenceChangeListener {

        public MediaPlayer mediaPlayer = null;
        public SurfaceHolder surfaceHolder = null;

        public WallpaperEngine() {
            super();
            prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Paired with the unregister call in onDestroy.
            prefs.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(false);
            // The engine receives its own surface callbacks, and each of them also forwards to the
            // matching Engine method.
            surfaceHolder.addCallback(this);
        }

        @Override
        public void onDestroy() {
            // Unregistering first means no later preference change can reach startPlayback once
            // the player is released.
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            super.onDestroy();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
            onSurfaceCreated(holder);

            prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            if (prefs != null) {
                // The list value is stored as a string and parsed to an int, so "2" becomes 2, the
                // cropping scale mode. A non-numeric value throws NumberFormatException, which is
                // not caught here.
                scalingMode = Integer.parseInt(prefs.getString("pref_scaling_mode", String.valueOf(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)));
                soundEnabled = prefs.getBoolean("pref_sound", false);
                videoPath = prefs.getString("selectedVideoPath", "");
            }

            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } else {
                mediaPlayer = new MediaPlayer();
            }

            mediaPlayer.setSurface(surfaceHolder.getSurface());

            // Only these two exceptions are caught here; startPlayback handles IOException itself.
            try {
                startPlayback();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            onSurfaceDestroyed(surfaceHolder);

            // Released and cleared, so the next surfaceCreated starts from null.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);

            if (!visible) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (key.equals("pref_scaling_mode")) {
                scalingMode = Integer.parseInt(prefs.getString("pref_scaling_mode", String.valueOf(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)));

                if (mediaPlayer != null) {
                    try {
                        // Any exception is ignored; the mode is still kept in scalingMode and
                        // applied by the next startPlayback.
                        mediaPlayer.setVideoScalingMode(scalingMode);
                    } catch (Exception e) {

                    }
                }
            } else if (key.equals("selectedVideoPath")) {
                videoPath = prefs.getString("selectedVideoPath", "");

                // Restarts the current player with the new file; soundEnabled and scalingMode keep
                // their current values.
                startPlayback();
            }
        }

        public final void startPlayback() {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.setLooping(true);

                    if (videoPath.isEmpty()) {

                        //No path chosen: play the bundled placeholder video

                        AssetFileDescriptor afd = getAssets().openFd("placeholder.mp4");
                        // The offset and length pick the asset's byte range within the file that
                        // the descriptor refers to, so all three must be passed.
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        afd.close();
                    } else {

                        //Otherwise play the chosen video file

                        Uri videoPathUri = Uri.fromFile(new File(videoPath));

                        mediaPlayer.setDataSource(getApplicationContext(), videoPathUri);
                    }

                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.setVideoScalingMode(scalingMode);
                        } catch (Exception e) {

                        }
                    }

                    if (mediaPlayer != null) {
                        // Full volume on both channels when sound is enabled, silence otherwise;
                        // the flag is read only in surfaceCreated.
                        if (soundEnabled) {
                            mediaPlayer.setVolume(1, 1);
                        } else {
                            mediaPlayer.setVolume(0, 0);
                        }
                    }

                    // prepare() blocks until the player is ready; an IOException from it or from
                    // opening the source is logged and playback does not start.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
