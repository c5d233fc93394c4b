/*
 * Gallery screen that loads wallpaper rows through a Parse query, publishes them into a holder
 * kept in a GalleryViewModel, and shows their thumbnails in a two-column grid. C reads the
 * category and shuffle flag and gets or creates the view model. D builds the adapter and starts
 * the load only when the model has no holder yet; it then observes the holder, prepares the
 * interstitial and installs the click listener. A tap stores the position and shows the
 * interstitial when a() is true; GalleryAdListener then opens the preview. Otherwise the tap calls
 * showVideoPreview directly.
 */
package app.wallpaper.gallery;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.model.Wallpaper;

import b.n.b.r;
import b.p.b0;
import b.p.c0;
import b.p.e0;
import b.p.f0;
import b.p.q;
import b.p.z;

import c.e.b.c.a.e_2;
import c.e.b.c.a.l;

import com.renvemex.livewallpapers.R;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.PointerOrLocalIdEncoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class GalleryFragment extends Fragment {

    public View rootView;
    /**
     * A value of 0 means all categories, loaded from the server and pinned locally; any other
     * value reads the local datastore, and a positive value also filters by that category.
     */
    public int categoryId;
    /**
     * When true, the loaded list is shuffled before it is published, so the grid order differs
     * from newest-first.
     */
    public boolean shuffled = false;

    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    /**
     * Stored on tap so that GalleryAdListener can open the same item after the ad.
     */
    public int selectedPosition;

    public l interstitialAd;
    public GalleryViewModel viewModel;

    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);

        // Without g_3, categoryId stays 0 and shuffled stays false: all categories, newest first.
        if (this.g_3 != null) {
            categoryId = this.g_3.getInt("category_id");
            shuffled = this.g_3.getBoolean("shuffled");
        }

        // Get the ViewModel.
        f0 store = j();
        b0 factory = i();
        String canonicalName = GalleryViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which have no stable key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Other lookups that build this same string find the same instance in the store.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        z model = store.a.get(key);
        // An existing GalleryViewModel is reused; a factory that is an e0 is handed it through b.
        if (GalleryViewModel.class.isInstance(model)) {
            if (factory instanceof e0) {
                ((e0) factory).b(model);
            }
        } else {
            // A c0 factory is also given the key; any other factory gets only the class.
            model = factory instanceof c0 ? ((c0) factory).c(key, GalleryViewModel.class) : factory.a(GalleryViewModel.class);
            z previous = store.a.put(key, model);
            // Whatever was stored under the key before is replaced, and its a() is called.
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (GalleryViewModel) model;
    }

    @Override
    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the caller attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);

        // Initialize the recycler view adapter.
        Context context = k();
        adapter = new WallpaperAdapter(context);

        // Observe the LiveData and populate the recycler view.
        b.p.r<List<Wallpaper>> observer = new b.p.r<List<Wallpaper>>() {
            @Override
            public void a(final List<Wallpaper> wallpapers) {
                // A null delivery is skipped and leaves the grid as it is.
                if (wallpapers != null) {
                    // Appends rather than replaces, so every non-null delivery adds to what the
                    // adapter already holds. The value stays, so a recreated view gets the list
                    // again.
                    adapter.wallpapers.addAll(wallpapers);
                    adapter.notifyDataSetChanged();
                }
            }
        };

        // Load the wallpapers once, or again after a failed load: from the local datastore for a
        // category, otherwise from the server, pinning the results locally.
        if (viewModel.wallpapers == null) {
            // The holder is created before the task starts, so the observer below can attach at
            // once, and a second D call skips the load.
            viewModel.wallpapers = new q<>();
            ParseQuery<ParseObject> query = new ParseQuery<>("VW_Wallpapers");
            if (categoryId > 0) {
                // Only rows tied to this category are kept; a category of 0 gets no filter.
                query.builder.where.put("categories", categoryId);
            }
            query.builder.where.put("is_visible", Boolean.TRUE);
            // Keeps rows whose video_url starts with the literal text http; Pattern.quote stops
            // any regex characters in it from being read as syntax.
            query.builder.addConditionInternal("video_url", "$regex", "^" + Pattern.quote("http"));
            ParseQuery.State.Builder builder = query.builder;
            // The resulting "-createdAt" sorts newest first.
            String order = String.format("-%s", "createdAt");
            builder.order.clear();
            builder.order.add(order);
            // At most 1000 rows come back, so any older rows past that are not shown.
            query.builder.limit = 1000;
            // The load runs on the serial background executor, so the main thread does not wait
            // for the server, and a category page's load runs after the pinning of an earlier
            // all-categories load. The list is posted to the main thread.
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    ArrayList<Wallpaper> list = new ArrayList<>();
                    try {
                        // Category pages read only the local datastore; they need it enabled, or
                        // this throws before find runs.
                        if (categoryId != 0) {
                            ParseQuery.State.Builder localBuilder = query.builder;
                            if (!Parse.isLocalDatastoreEnabled) {
                                throw new IllegalStateException("Method requires Local Datastore. Please refer to `Parse#enableLocalDatastore(Context)`.");
                            }
                            localBuilder.isFromLocalDatastore = true;
                            localBuilder.pinName = null;
                        }
                        List<ParseObject> objects = query.find();
                        for (ParseObject object : objects) {
                            String objectId = object.getObjectId();
                            int remoteId = object.getInt("wallpaper_id");
                            JSONArray categories;
                            // Reads categories under the object's mutex; a List is encoded to a
                            // JSONArray, and any other value yields null.
                            synchronized (object.mutex) {
                                object.checkGetAccess("categories");
                                Object value = object.estimatedData.get("categories");
                                if (value instanceof List) {
                                    value = PointerOrLocalIdEncoder.INSTANCE.encode(value);
                                }
                                if (!(value instanceof JSONArray)) {
                                    categories = null;
                                } else {
                                    categories = (JSONArray) value;
                                }
                            }
                            String imageUrl = object.getString("image_url");
                            String videoUrl = object.getString("video_url");
                            String thumbnailUrl = object.getString("thumbnail_url");
                            list.add(new Wallpaper(objectId, remoteId, categories, imageUrl, videoUrl, thumbnailUrl));
                        }
                        // Only the all-categories load replaces the "_default" pins. Unpinning
                        // first and then pinning the fresh rows, each passed to c.e.b.d.a_2.wait,
                        // leaves exactly this result pinned for later category pages.
                        if (categoryId == 0) {
                            c.e.b.d.a_2.wait(ParseObject.unpinAllInBackground("_default"));
                            c.e.b.d.a_2.wait(ParseObject.pinAllInBackground("_default", objects, true));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // Nothing is published, so the next view creation loads again. The model is
                        // cleared on the main thread, which reads it.
                        new Handler(Looper.getMainLooper()).post(() -> viewModel.wallpapers = null);
                        return;
                    }
                    // Shuffling happens after pinning and affects only the published list.
                    if (shuffled) {
                        Collections.shuffle(list);
                    }
                    viewModel.wallpapers.i(list);
                }
            });
        }

        viewModel.wallpapers.d(f(), observer);

        // Initialize the recycler view.
        recyclerView = rootView.findViewById(R.id.rv_wallpapers);

        // Use a two-column grid layout.
        // The second argument is the number of columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Load the first interstitial ad. It will load the other ones later.
        interstitialAd = new l(f());
        // The ad unit id comes from the ads_int_id string resource.
        interstitialAd.d(r().getString(R.string.ads_int_id));
        interstitialAd.b(new e_2(new e_2.a_2()));
        // Set after the first load request; the listener asks for each later ad itself.
        interstitialAd.c(new GalleryAdListener(this));

        // Bind the adapter to the RecyclerView.
        int animationDuration = 1000;
        // The adapter is wrapped in d.a.a.a.a_2, and its d field is set to 1000.
        d.a.a.a.b_2 wrappedAdapter = new d.a.a.a.a_2(adapter);
        wrappedAdapter.d = animationDuration;
        recyclerView.setAdapter(wrappedAdapter);

        recyclerView.p_2.add(new WallpaperAdapter.RecyclerItemClickListener(k(), recyclerView, new WallpaperAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                selectedPosition = position;
                // When a() is false, the preview opens straight away instead of waiting for
                // GalleryAdListener.
                if (interstitialAd.a()) {
                    interstitialAd.f();
                } else {
                    showVideoPreview(GalleryFragment.this, selectedPosition);
                }
            }

            @Override
            public void onLongItemClick(View v, int position) {
                // Long presses are ignored.
            }
        }));

        return rootView;
    }

    @Override
    public void A(Bundle savedInstanceState) {
        D = true;
    }

    /**
     * The position must index the adapter's list; a -1 from the click listener when no holder is
     * found would throw here.
     */
    public static void showVideoPreview(GalleryFragment fragment, int position) {
        Wallpaper wallpaper = fragment.adapter.wallpapers.get(position);

        Bundle bundle = new Bundle();
        // preview_url is always put; video_url is added only when a video exists.
        bundle.putString("preview_url", wallpaper.previewUrl);

        r fragmentManager = fragment.f().n();

        b.n.b.a_2 transaction = new b.n.b.a_2(fragmentManager);
        // A null or empty videoUrl opens nothing, and the bundle is dropped.
        if (wallpaper.videoUrl != null && !wallpaper.videoUrl.isEmpty()) {
            // Show the video fragment.
            bundle.putString("video_url", wallpaper.videoUrl);
            VideoDialogFragment videoFragment = new VideoDialogFragment();
            videoFragment.V(bundle);
            videoFragment.g0 = false;
            videoFragment.h0 = true;
            // The fragment is added with the tag "video" and container id 0.
            transaction.e(0, videoFragment, "video", 1);

            videoFragment.f0 = false;
            videoFragment.d0 = transaction.h(false);
        }
    }

}
