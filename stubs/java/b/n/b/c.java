// Stand-in for androidx.fragment's DialogFragment (shrunk names): once added, it shows its view in a Dialog.
package b.n.b;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class c extends Fragment {

    /** Dismissed, shown by the caller, view destroyed, back stack id. */
    public boolean g0, h0, f0;
    public int d0;

    @Override
    protected void show(ViewGroup container) {
        // This stub neither keeps nor dismisses the Dialog, unlike androidx's DialogFragment.
        Dialog dialog = new Dialog(f());
        dialog.setContentView(getView());
        dialog.show();
    }
}
