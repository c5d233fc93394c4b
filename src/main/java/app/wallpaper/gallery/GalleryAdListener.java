/*
 * After g fires, requests the next interstitial and opens the preview for the position that the
 * fragment stored when the tap was handled.
 */
package app.wallpaper.gallery;

import c.e.b.c.a.c_2;
import c.e.b.c.a.e_2;

public class GalleryAdListener extends c_2 {

    public final GalleryFragment fragment;

    public GalleryAdListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void g() {
        // Load the next interstitial.
        fragment.interstitialAd.b(new e_2(new e_2.a_2()));

        // Show the video.
        GalleryFragment.showVideoPreview(fragment, fragment.selectedPosition);
    }

}
