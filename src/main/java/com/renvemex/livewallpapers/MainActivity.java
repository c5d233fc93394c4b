/*
 * Builds the main screen: a toolbar, a start-side drawer, a scrollable tab strip bound to a pager,
 * a banner placed in ad_view_container, a rating dialog and a manager that onBackPressed consults.
 * The pager opens with one shuffled GalleryFragment for category 0. The other tabs are appended on
 * the main thread once a background query returns the visible categories. Drawer items close the
 * drawer and go through onOptionsItemSelected, whose video item opens a picker with request code
 * 100. onActivityResult saves the chosen path under selectedVideoPath in the default shared
 * preferences, where VideoWallpaperService reads it. It then asks the system to make that service
 * the live wallpaper.
 */
package com.renvemex.livewallpapers;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.wallpaper.gallery.GalleryFragment;
import app.wallpaper.model.Category;

import b.b.c.j;
import b.b.e.a.d_2;
import b.n.b.r;
import b.n.b.w;

import c.b.k;
import c.b.l;
import c.b.p.k2;
import c.e.b.c.a.e_2;
import c.e.b.c.a.f_2;
import c.e.b.c.a.h;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends j implements NavigationView.a_2 {

    public TabLayout tabLayout;
    /**
     * Read by onBackPressed and by the drawer item handler, so onCreate must have run before
     * either is used.
     */
    public DrawerLayout drawerLayout;
    public h adView;
    /**
     * Assigned as the last step of onCreate; onBackPressed consults it only after the drawer and
     * back-stack checks.
     */
    public k interstitialManager;

    public FrameLayout adViewContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        r().y(toolbar);

        ViewPager viewPager = findViewById(R.id.view_pager);
        // adapter() returns at once holding only the first tab; the category tabs are added later,
        // when the query finishes.
        viewPager.setAdapter(adapter());

        tabLayout = findViewById(R.id.tabs);
        // The tabs are created from the adapter's titles, so the adapter is set on the pager
        // before the strip is bound to it.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        b.b.c.c_2 drawerToggle = new b.b.c.c_2(this, drawerLayout, toolbar, R.string.navigation_drawer, R.string.navigation_drawer);

        // Register the toggle as a drawer listener and sync its indicator with the drawer state
        if (drawerLayout.u == null) {
            drawerLayout.u = new ArrayList<>();
        }
        drawerLayout.u.add(drawerToggle);
        drawerToggle.e(drawerToggle.b.n(Gravity.START) ? 1.0F : 0.0F);
        d_2 arrowDrawable = drawerToggle.c;
        int contentDescription = drawerToggle.b.n(Gravity.START) ? drawerToggle.e : drawerToggle.d;
        if (!drawerToggle.f && !drawerToggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            // Setting f right after logging means this warning appears at most once for this
            // toggle.
            drawerToggle.f = true;
        }
        drawerToggle.a.a(arrowDrawable, contentDescription);

        navigationView.setNavigationItemSelectedListener(this);

        // The callback ignores the status, and any exception thrown here is discarded, so the rest
        // of onCreate runs either way.
        try {
            c.d.a.a_2.a(this, new c.e.b.c.a.x.c_2() {
                @Override
                public void a(c.e.b.c.a.x.b_2 initializationStatus) {
                }
            });
        } catch (Exception e) {

        }

        //Request write permission

        if (b.i.c.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 23) {
            // Request code 112 is kept apart from 100, the code used for the video picker.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }

        adViewContainer = findViewById(R.id.ad_view_container);

        //Ad mob

        adView = new h(this);
        adView.setAdUnitId(getString(R.string.ads_ban_id));
        adViewContainer.addView(adView);

        e_2 adRequest = new e_2(new e_2.a_2());
        f_2 adSize = adSize();
        adView.setAdSize(adSize);
        adView.a(adRequest);

        // create Rate Dialog
        c.d.a.d_2.a_2 builder = new c.d.a.d_2.a_2(MainActivity.this);

        builder.n = 3f;
        builder.m = 4;

        builder.e = "market://details?id=" + getPackageName();

        builder.l = new c.d.a.d_2.a_2.a_3() {
        };
        new c.d.a.d_2(builder.a, builder).show();

        //Appbrain
        k manager = k.b();
        manager.d(c.b.a_2.j);
        // Finish the activity when the interstitial is closed on exit
        if (manager.a.a != null) {
            Log.println(Log.ERROR, "AppBrain", "You should only call either setListener() or setFinishOnExit() once");
        }
        // The check above only logs; the new l replaces whatever listener was already stored.
        manager.a.a = new l(manager, this);
        manager.c(this);
        // Kept so onBackPressed can reach the same manager later.
        interstitialManager = manager;
    }

    // Adaptive banner size computed from the screen width and height
    private f_2 adSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        // Width in dp, truncated: for example, 1080 px at density 2.625 gives 411.4, stored as
        // 411.
        int adWidth = (int) (adWidthPixels / density);

        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Height in dp, rounded: for example, 2280 px at density 2.625 gives 868.57, which
            // rounds to 869.
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            // -1 marks missing resources, metrics or configuration and selects the fixed f_2.o
            // size below.
            screenHeight = -1;
        }

        f_2 size;
        if (screenHeight == -1) {
            size = f_2.o;
        } else {
            // Capped at 90 and at 15% of the screen height: for 869 dp, 15% rounds to 130, so the
            // cap is 90.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int bannerHeight;
            // Widths above 655 scale 728:90, 633 to 655 get 81, 527 to 632 scale 468:60, 433 to
            // 526 get 68, and the rest scale 320:50. For 411: 411/320*50 = 64.2, which rounds to
            // 64.
            if (adWidth > 655) {
                bannerHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                bannerHeight = 81;
            } else if (adWidth > 526) {
                bannerHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                bannerHeight = 68;
            } else {
                bannerHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The height is clipped to maxHeight but never goes below 50. For 411 wide this gives
            // min(64, 90) = 64, so the size is 411 by 64.
            size = new f_2(adWidth, Math.max(Math.min(bannerHeight, maxHeight), 50));
        }
        // Set on both paths, including the f_2.o fallback.
        size.d = true;
        return size;
    }

    private TabPagerAdapter adapter() {
        TabPagerAdapter adapter = new TabPagerAdapter(n());

        Fragment allFragment = new GalleryFragment();

        Bundle bundle = new Bundle();
        // Category id 0 with shuffling on is used only for this first tab; the category tabs below
        // pass shuffled false.
        bundle.putInt("category_id", 0);
        bundle.putBoolean("shuffled", true);
        allFragment.V(bundle);

        String title = getString(R.string.app_tab);
        // fragments and titles are always appended in pairs, so an index into one matches the same
        // index in the other.
        adapter.fragments.add(allFragment);
        adapter.titles.add(title);

        // The categories load on the serial background executor, so startup does not wait for the
        // server. Their tabs are added on the main thread when the query returns.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final List<Category> categories = new ArrayList<>();
                try {
                    // Only rows with is_visible true are returned, ascending by category_id, and
                    // the tabs appear in that order.
                    ParseQuery<ParseObject> dbCategories = ParseQuery.getQuery("VW_Category")
                            .whereEqualTo("is_visible", true)
                            .orderByAscending("category_id");

                    for (ParseObject parseObject : dbCategories.find()) {
                        categories.add(new Category(parseObject.getInt("category_id"), parseObject.getString("name")));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The adapter's lists are changed only on the main thread, the same thread on
                // which the pager reads them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (Category category : categories) {
                            int categoryId = category.categoryId;

                            Fragment fragment = new GalleryFragment();

                            Bundle bundle = new Bundle();
                            bundle.putInt("category_id", categoryId);
                            bundle.putBoolean("shuffled", false);
                            fragment.V(bundle);

                            String title = category.categoryName;
                            adapter.fragments.add(fragment);
                            adapter.titles.add(title);
                        }
                        // Called once after all pairs are appended, even when the list is empty.
                        adapter.h();
                    }
                });
            }
        });

        return adapter;
    }

    @Override
    public void onBackPressed() {

        // Order of checks: an open drawer is closed first, then any back-stack entry is handled.
        // After that, a true result from interstitialManager.a keeps the activity open, and only a
        // false result falls through to the default back handling.
        if (drawerLayout.n(Gravity.START)) {
            drawerLayout.b(Gravity.START);
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (interstitialManager.a(this, k2.a("iskip", 0.0))) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Request code 100 is the one onActivityResult matches.
        if (id == R.id.action_open_video) {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_video)), 100);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A drawer item closes the drawer and is handled like the same toolbar item.
     */
    @Override
    public boolean a(MenuItem item) {
        drawerLayout.b(Gravity.START);
        return onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 100) {
            Uri selectedVideo = data.getData();
            // A null path skips both saving the path and the wallpaper change.
            String selectedVideoPath = c.e.b.d.a_2.k(this, selectedVideo);

            if (selectedVideoPath != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString("selectedVideoPath", selectedVideoPath);
                // commit() writes synchronously, so the new path is stored before the wallpaper
                // screen starts and the service's preference listener can read it.
                editor.commit();

                try {
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(this, getPackageName() + ".lwp.VideoWallpaperService"));
                    intent.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
                    startActivity(intent);
                } catch (Exception e) {

                    // Any failure of the direct request falls back to the general live wallpaper
                    // chooser; if no activity handles that either, a toast is shown.
                    try {
                        //Open the live wallpaper chooser
                        Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        Toast.makeText(MainActivity.this, "Your phone not support live wallpaper", Toast.LENGTH_SHORT).show();
                        exception.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * Serves pages from two parallel lists filled by adapter(): c returns the fragment count, m
     * returns the fragment at a position and e returns the title at the same position.
     */
    public class TabPagerAdapter extends w {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(r fm) {
            super(fm);
        }

        @Override
        public int c() {
            return fragments.size();
        }

        @Override
        public Fragment m(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence e(int position) {
            return titles.get(position);
        }
    }
}
