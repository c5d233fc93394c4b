// Stand-in for recyclerview-animators' AnimationAdapter (shrunk name).
package d.a.a.a;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public abstract class b_2 extends RecyclerView.d_2 {
    private final RecyclerView.d_2 w;
    private int last = -1;
    public int d = 300; // duration, ms

    public b_2(RecyclerView.d_2 wrapped) {
        w = wrapped;
        w.registerDataSetObserver(new DataSetObserver() {
            @Override public void onChanged() { notifyDataSetChanged(); }
            @Override public void onInvalidated() { notifyDataSetInvalidated(); }
        });
    }

    @Override public int a() { return w.a(); }
    @Override public RecyclerView.z f(ViewGroup p, int type) { return w.f(p, type); }

    @Override
    public void e(RecyclerView.z holder, int position) {
        w.e(holder, position);
        if (position > last) animateIn(holder.a); // first appearance only
        last = Math.max(last, position);
    }

    protected abstract void animateIn(View view);
}
