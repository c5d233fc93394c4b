/*
 * Builds the video dialog's view: preview_url from the g_3 bundle goes to a c.c.a request bound to
 * the preview ImageView, and the VideoView gets video_url. Only the prepared listener hides the
 * preview, so the still covers the video until playback can begin.
 */
package app.wallpaper.gallery;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import c.c.a.g;
import c.c.a.h;

import com.renvemex.livewallpapers.R;

/**
 * Shows preview_url until video_url is ready, then plays the video in a loop.
 */
public class VideoDialogFragment extends b.n.b.c {

    @Override
    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        final ImageView preview = view.findViewById(R.id.preview);

        h requestManager = c.c.a.b_2.d(k());
        g request = new g(requestManager.b_4, requestManager, Drawable.class, requestManager.c_4);
        request.G = g_3.getString("preview_url");
        request.K = true;
        request.v(preview);

        VideoView video = view.findViewById(R.id.video);
        video.setOnPreparedListener(player -> {
            player.setLooping(true);
            preview.setVisibility(View.GONE);
        });
        video.setVideoURI(Uri.parse(g_3.getString("video_url")));
        // VideoView holds a start made before preparation until the player is prepared, so
        // starting right after setVideoURI is enough.
        video.start();
        return view;
    }
}
