// Stand-in for AdMob's AdView banner (shrunk name), an ad service: no network; a loaded ad is a grey box of the ad size.
package c.e.b.c.a;

import android.content.Context;
import android.view.View;

public class h extends View {

    private f_2 size;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 size) {
        this.size = size;
        requestLayout();
    }

    /** Loads an ad. */
    public void a(e_2 request) {
        // This stub loads without checking the size or ad unit id; AdMob's AdView throws
        // IllegalStateException when either is unset.
        setBackgroundColor(0xFF9E9E9E);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (size == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
    }
}
