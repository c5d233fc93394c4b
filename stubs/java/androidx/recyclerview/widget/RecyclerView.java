// Stand-in for androidx.recyclerview's RecyclerView (shrunk names), built on the framework's GridView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {

    /** The item-touch listeners: each touch goes to them first. */
    public final List<o> p_2 = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (o listener : p_2) {
            // Every event reaches a(), and true consumes it; b() and c() are never called, while
            // the library sends the rest of a claimed gesture to b().
            if (listener.a(this, event)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /** The child under a point, or null. */
    public View C(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        return position < 0 ? null : getChildAt(position - getFirstVisiblePosition());
    }

    /**
     * Reads the tag set by z's constructor; the library keeps the holder in layout params.
     */
    public static z L(View child) {
        return (z) child.getTag();
    }

    /** Adapter: a() the count, f() creates a holder, e() binds it. */
    public abstract static class d_2 extends BaseAdapter {

        public abstract int a();

        public abstract z f(ViewGroup parent, int viewType);

        public abstract void e(z holder, int position);

        @Override
        public int getCount() {
            return a();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            z holder = convertView == null ? f(parent, 0) : L(convertView);
            holder.position = position;
            e(holder, position);
            return holder.a;
        }
    }

    /** View holder. */
    public abstract static class z {

        public final View a;
        int position = -1;

        public z(View itemView) {
            a = itemView;
            itemView.setTag(this);
        }

        /** The adapter position. */
        public int e() {
            return position;
        }
    }

    /** Item-touch listener. */
    public interface o {

        boolean a(RecyclerView rv, MotionEvent event);

        void b(RecyclerView rv, MotionEvent event);

        void c(boolean disallowIntercept);
    }
}
