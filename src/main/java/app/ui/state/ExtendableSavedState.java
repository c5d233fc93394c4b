/*
 * Parcelable saved state that writes its parent's data first and then a map of name-to-Bundle
 * entries. The map is written as a count, then a key array, then a matching Bundle array. CREATOR
 * rebuilds the object through the constructor, which reads those three items back in the same
 * order that writeToParcel wrote them. A change to either side must be matched on the other.
 */
package app.ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.f.h;

/**
 * Saved state that additionally keeps a map of named Bundles.
 */
public class ExtendableSavedState extends b.k.a.a_2 {

    /**
     * A ClassLoaderCreator lets the platform pass a class loader; the one-argument variant passes
     * null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    /** The saved Bundles, keyed by name. */
    public final h<String, Bundle> states;

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // The constructor reads the map only after super(in, loader), matching writeToParcel,
        // which writes b_4 before the count.
        int size = in.readInt();
        String[] keys = new String[size];
        // Parcel.readStringArray fills an array of a given size and needs that size to equal the
        // written length, so the count has to come first.
        in.readStringArray(keys);
        Bundle[] values = new Bundle[size];
        in.readTypedArray(values, Bundle.CREATOR);
        states = new h<>(size);
        for (int i = 0; i < size; i++) {
            String key = keys[i];
            Bundle value = values[i];
            states.put(key, value);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This goes out before the count, so it stays ahead of the map data that the constructor
        // reads after super.
        out.writeParcelable(b_4, flags);

        // The value of states.d is written as the count and bounds both arrays and the loop.
        final int size = states.d;
        out.writeInt(size);

        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];

        // Keys and values that share an index form one pair; for two entries "a" and "b", this
        // writes 2, then ["a","b"], then their Bundles in the same order.
        for (int i = 0; i < size; i++) {
            keys[i] = states.h(i);
            values[i] = states.l(i);
        }

        out.writeStringArray(keys);
        out.writeTypedArray(values, 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The identity hash in hex tells instances apart even when their maps print the same.
        builder.append("ExtendableSavedState{").append(Integer.toHexString(System.identityHashCode(this)))
                .append(" states");
        builder.append('=');
        builder.append(states);
        builder.append("}");
        return builder.toString();
    }

}
