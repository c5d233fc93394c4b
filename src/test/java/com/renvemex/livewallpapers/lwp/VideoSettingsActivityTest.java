/*
 * Robolectric tests of the video settings screen: picking a video through the pref_openVideo item,
 * the picker and the stored path, then the scaling list's summary and stored value. Listeners are
 * called directly rather than through clicks.
 */
package com.renvemex.livewallpapers.lwp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoSettingsActivityTest {

    @Test
    public void pickingAVideoShowsTheAdThenStoresThePickedPath() {
        VideoSettingsActivity activity = Robolectric.buildActivity(VideoSettingsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Setting up the activity must already have asked for permission to read storage.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);

        Preference pick = activity.findPreference("pref_openVideo");
        // Calling the click listener directly skips the preference's own click handling.
        pick.getOnPreferenceClickListener().onPreferenceClick(pick);

        // The loaded interstitial showed and closed: the next one is loaded and the picker opened.
        assertEquals(true, activity.interstitialAd.a());
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        assertEquals("video/*", picker.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());

        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/clip.mp4")));
        assertEquals("/sdcard/clip.mp4", PreferenceManager.getDefaultSharedPreferences(activity).getString("selectedVideoPath", null));
    }

    @Test
    public void scalingModeShowsItsEntry() {
        VideoSettingsActivity activity = Robolectric.buildActivity(VideoSettingsActivity.class).setup().get();
        ListPreference scaling = activity.scalingPreference;
        assertEquals("Fit", scaling.getSummary());

        // A direct call skips the framework step that persists an accepted value, so the stored
        // "2" checked below comes from the listener itself.
        scaling.getOnPreferenceChangeListener().onPreferenceChange(scaling, "2");

        // The summary shows the entry for value 2, not the value.
        assertEquals("Fit with cropping", scaling.getSummary());
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_scaling_mode", null));
    }
}
