// Stand-in for recyclerview-animators' AnimationAdapter (shrunk name): wraps an adapter and animates each item's view when it first shows.
package d.a.a.a;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b_2 extends RecyclerView.d_2 {

    private final RecyclerView.d_2 wrapped;
    private int lastAnimated = -1;
    /** The duration in milliseconds. */
    public int d = 300;

    public b_2(RecyclerView.d_2 wrapped) {
        this.wrapped = wrapped;
        // The wrapped adapter's data changes reach the list.
        wrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int a() {
        return wrapped.a();
    }

    @Override
    public RecyclerView.z f(ViewGroup parent, int viewType) {
        return wrapped.f(parent, viewType);
    }

    @Override
    public void e(RecyclerView.z holder, int position) {
        wrapped.e(holder, position);
        // A view at or below the last animated position is bound as it is, unlike
        // recyclerview-animators, which then resets its scale, alpha and translation.
        if (position > lastAnimated) {
            animate(holder.a);
            lastAnimated = position;
        }
    }

    protected abstract void animate(View view);
}
