// Stand-in for androidx.fragment's BackStackRecord (shrunk name b.n.b.a_2): a transaction of adds.
package b.n.b;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private final r manager;
    private final List<Object[]> adds = new ArrayList<>();

    public a_2(r manager) {
        this.manager = manager;
    }

    /** Records an add of the fragment into the container with that id; the tag and operation are not kept. */
    public void e(int containerId, Fragment fragment, String tag, int op) {
        adds.add(new Object[]{containerId, fragment});
    }

    /** Commits; the result is the back stack id, -1 as nothing goes on the back stack. */
    public int h(boolean allowStateLoss) {
        // This stub runs the adds at once, while androidx schedules a commit for the main thread.
        for (Object[] add : adds) {
            manager.add((Integer) add[0], (Fragment) add[1]);
        }
        adds.clear();
        return -1;
    }
}
