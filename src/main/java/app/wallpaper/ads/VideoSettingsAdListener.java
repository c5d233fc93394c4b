/*
 * After its g callback fires, requests a fresh interstitial for the activity and then opens the
 * video picker, so the next ad is ready for the next pick.
 */
package app.wallpaper.ads;

import c.e.b.c.a.c_2;
import c.e.b.c.a.e_2;

import com.renvemex.livewallpapers.lwp.VideoSettingsActivity;

public class VideoSettingsAdListener extends c_2 {

    public final VideoSettingsActivity activity;

    public VideoSettingsAdListener(VideoSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g() {
        // Load the next interstitial.
        activity.interstitialAd.b(new e_2(new e_2.a_2()));

        VideoSettingsActivity.openVideoPicker(activity);
    }

}
