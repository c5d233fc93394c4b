// Stand-in for androidx.customview's AbsSavedState (shrunk names): it reads the super state first.
package b.k.a;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {

    /** The super state. */
    public final Parcelable b_4;

    public a_2(Parcel in, ClassLoader loader) {
        // A null super state stays null here; androidx's AbsSavedState uses its EMPTY_STATE
        // instead.
        b_4 = in.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
