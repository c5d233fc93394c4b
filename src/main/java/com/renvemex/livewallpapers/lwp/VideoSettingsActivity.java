/*
 * Preference screen for the video wallpaper, built from R.xml.video_settings after its defaults
 * are stored. It asks for read storage permission with request code 200 on API 23 and later. The
 * pref_openVideo entry calls interstitialAd.f() when interstitialAd.a() is true; otherwise it
 * opens a video picker with code 100. The picked path is saved under selectedVideoPath, which the
 * wallpaper engine listens for. The scaling list keeps its summary set to the current entry.
 */
package com.renvemex.livewallpapers.lwp;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import app.wallpaper.ads.VideoSettingsAdListener;

import b.i.b.b_2;

import c.e.b.c.a.e_2;
import c.e.b.c.a.l;
import c.e.b.d.a_2;

import com.renvemex.livewallpapers.R;

public class VideoSettingsActivity extends PreferenceActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    public l interstitialAd;
    public ListPreference scalingPreference;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Default setting before reading

        PreferenceManager.setDefaultValues(this.getBaseContext(), R.xml.video_settings, false);

        addPreferencesFromResource(R.xml.video_settings);

        if (Build.VERSION.SDK_INT >=23){

            if (b.i.c.a_2.a(this, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                String[] permissions = new String[1];
                permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;

                // Request read permission
                if (Build.VERSION.SDK_INT >= 23) {
                    if (this instanceof b_2.b_3) {
                        ((b_2.b_3) this).b(200);
                    }
                    requestPermissions(permissions, 200);
                } else if (this instanceof b_2.a_2) {
                    new Handler(Looper.getMainLooper()).post(new b.i.b.a_2(permissions, this, 200));
                }
            }
        }

        Preference pickVideoPreference = findPreference("pref_openVideo");
        pickVideoPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                //Show the interstitial if it is loaded, otherwise open the video picker

                if(interstitialAd.a()){
                    interstitialAd.f();
                }else {
                    openVideoPicker(VideoSettingsActivity.this);
                }

                return true;
            }
        });

        scalingPreference = (ListPreference) findPreference("pref_scaling_mode");

        // A missing or empty stored value is replaced by index 0, so getEntry below has an entry
        // to show.
        if (scalingPreference.getValue() == null || scalingPreference.getValue().isEmpty()){
            scalingPreference.setValueIndex(0);
        }

        scalingPreference.setSummary(scalingPreference.getEntry());

        scalingPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object object) {

                // The change listener runs before the new value is stored, so the value is set
                // first to make getEntry return the new entry.
                scalingPreference.setValue(object.toString());
                preference.setSummary(scalingPreference.getEntry());

                return true;
            }
        });

        interstitialAd = new l(this);
        interstitialAd.d(getResources().getString(R.string.ads_int_id));
        interstitialAd.b(new e_2(new e_2.a_2()));

        interstitialAd.c(new VideoSettingsAdListener(this));
    }

    /**
     * Static and public, taking the activity as a parameter, so it can be called from outside this
     * instance.
     */
    public static void openVideoPicker(VideoSettingsActivity videoSettingsActivity){
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        // Request code 100 is the one onActivityResult checks.
        videoSettingsActivity.startActivityForResult(Intent.createChooser(intent,

                videoSettingsActivity.getString(R.string.select_video)),100);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered in onResume and removed in onPause, so the listener is held only while the
        // screen is in the foreground.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode==100){
            Uri selectedVideo = data.getData();
            String selectedVideoPath = a_2.k(this,selectedVideo);

            if (selectedVideoPath!=null){
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString("selectedVideoPath",selectedVideoPath);
                // This change to selectedVideoPath reaches the engines in VideoWallpaperService,
                // which restart playback with the new file.
                editor.commit();
            }
        }
    }
}
