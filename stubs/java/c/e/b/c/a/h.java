// Stand-in for AdMob's AdView banner (shrunk name): no network; a grey placeholder.
package c.e.b.c.a;

import android.content.Context;
import android.view.View;

public class h extends View {
    private f_2 size;

    public h(Context context) { super(context); }
    public void setAdUnitId(String id) {}
    public void setAdSize(f_2 s) { size = s; requestLayout(); }

    public void a(e_2 request) {
        setBackgroundColor(0xFF9E9E9E);
    }

    @Override
    protected void onMeasure(int ws, int hs) {
        if (size == null) { super.onMeasure(ws, hs); return; }
        float px = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * px), Math.round(size.height * px));
    }
}
