// Stand-in for androidx.fragment's FragmentPagerAdapter (shrunk names): pages and their titles on a FragmentManager.
package b.n.b;

import android.database.DataSetObservable;

import androidx.fragment.app.Fragment;

public abstract class w {

    public final r manager;
    public final DataSetObservable observers = new DataSetObservable();

    public w(r manager) {
        this.manager = manager;
    }

    /** The page count. */
    public abstract int c();

    /** The fragment of a page. */
    public abstract Fragment m(int position);

    /** The title of a page. */
    public abstract CharSequence e(int position);

    /** Tells the observers that pages were added. */
    public void h() {
        observers.notifyChanged();
    }
}
