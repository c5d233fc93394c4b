// Stand-in for androidx.fragment's FragmentManager (shrunk name b.n.b.r), for one activity.
package b.n.b;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.b.c.j;

public class r {

    private final j activity;

    public r(j activity) {
        this.activity = activity;
    }

    /** Runs the fragment's lifecycle and puts its view into the container with that id (0: none). */
    public void add(int containerId, Fragment fragment) {
        ViewGroup container = containerId == 0 ? null : activity.findViewById(containerId);
        fragment.attach(activity, container);
    }
}
