/*
 * Grid adapter over a mutable list of Wallpaper entries. f inflates a thumbnail cell, and e loads
 * the entry's thumbnail URL into its ImageView through c.c.a request objects, falling back to the
 * preview URL. a() reports the list size. GalleryFragment appends to wallpapers and calls
 * notifyDataSetChanged. RecyclerItemClickListener uses a GestureDetector to turn taps and long
 * presses over a cell into item callbacks that carry that cell's position.
 */
package app.wallpaper.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.model.Wallpaper;

import c.c.a.g;
import c.c.a.h;
import c.c.a.l.u.k;
import c.c.a.l.w.g.i;

import com.renvemex.livewallpapers.R;

import java.util.ArrayList;
import java.util.List;

public class WallpaperAdapter extends RecyclerView.d_2 {

    public Context context;
    /**
     * Starts empty, and the fragment appends to it, so positions passed to e and a() always refer
     * to this same list.
     */
    public List<Wallpaper> wallpapers;

    public class ThumbnailViewHolder extends RecyclerView.z {

        public ImageView thumbnail;

        public ThumbnailViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.thumbnail);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    public WallpaperAdapter(Context context) {
        this.context = context;
        wallpapers = new ArrayList<>();
    }

    @Override
    public RecyclerView.z f(ViewGroup parent, int viewType) {
        // The parent is used only for layout parameters; RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_thumbnail, parent, false);
        return new ThumbnailViewHolder(v);
    }

    @Override
    public void e(RecyclerView.z viewHolder, int position) {
        ThumbnailViewHolder tvh = (ThumbnailViewHolder) viewHolder;
        Wallpaper wallpaper = wallpapers.get(position);

        h requestManager = c.c.a.b_2.d(context);

        String url;
        // A thumbnail of null or "" falls back to previewUrl; for example, thumbnail "" and
        // preview "p.jpg" load "p.jpg".
        if (wallpaper.thumbnailUrl != null && !wallpaper.thumbnailUrl.isEmpty()) {
            url = wallpaper.thumbnailUrl;
        } else {
            url = wallpaper.previewUrl;
        }

        // Load the thumbnail (or the preview as a fallback) into the view.
        g request = new g(requestManager.b_4, requestManager, Drawable.class, requestManager.c_4);
        request.G = url;
        request.K = true;
        request.I = 0.5F;
        c.c.a.p.a_2 options = request.d(k.a);
        ((g) options.j(i.b, Boolean.TRUE)).v(tvh.thumbnail);
    }

    @Override
    public int a() {
        return wallpapers.size();
    }

    /**
     * A simple click listener for the gallery.
     */
    public static class RecyclerItemClickListener implements RecyclerView.o {

        /**
         * When this is null, neither taps nor long presses produce callbacks.
         */
        public OnItemClickListener listener;
        public GestureDetector gestureDetector;

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
            this.listener = listener;
            // Long presses go through the detector's onLongPress; taps are read from its
            // onTouchEvent result in a.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes onTouchEvent report true on the tap's up event, which
                    // is how a recognises a tap.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press outside every child calls nothing; a child with no holder
                    // reports position -1.
                    View child = recyclerView.C(e.getX(), e.getY());
                    if (child != null && listener != null) {
                        RecyclerView.z holder = RecyclerView.L(child);
                        int position = holder != null ? holder.e() : -1;
                        listener.onLongItemClick(child, position);
                    }
                }
            });
        }

        @Override
        public boolean a(RecyclerView rv, MotionEvent e) {
            View child = rv.C(e.getX(), e.getY());
            // Because of the && order, the detector sees only events over a child, and only while
            // a listener is set.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                RecyclerView.z holder = RecyclerView.L(child);
                int position = holder != null ? holder.e() : -1;
                listener.onItemClick(child, position);
            }
            // Always returning false leaves every event to the RecyclerView, so scrolling still
            // works after a tap.
            return false;
        }

        @Override
        public void b(RecyclerView rv, MotionEvent e) {}
        @Override
        public void c(boolean disallowIntercept) {}

    }

}
