/*
 * Robolectric tests: one writes an ExtendableSavedState with two named bundles through a Parcel
 * and reads it back through CREATOR, checking count, order, contents and toString; the other
 * checks what c.e.b.d.y.a_2's constructor leaves on a SwipeDismissBehavior.
 */
package app.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    private static ExtendableSavedState roundTrip(ExtendableSavedState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Reading must start where writing began; without the rewind, CREATOR would read past the
        // written data.
        parcel.setDataPosition(0);
        return ExtendableSavedState.CREATOR.createFromParcel(parcel);
    }

    private static ExtendableSavedState empty() {
        Parcel parcel = Parcel.obtain();
        // A hand-written parcel, a null parcelable then a zero int, which the test expects CREATOR
        // to read as a state with no entries.
        parcel.writeParcelable(null, 0);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        return ExtendableSavedState.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void namedBundlesSurviveAParcel() {
        ExtendableSavedState state = empty();
        assertEquals(0, roundTrip(state).states.d);
        for (String name : new String[]{"first", "second"}) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            state.states.put(name, bundle);
        }

        ExtendableSavedState copy = roundTrip(state);

        assertEquals(2, copy.states.d);
        // Insertion order must survive the parcel: "second" was put last, so it is expected at
        // index 1.
        assertEquals("second", copy.states.h(1));
        assertEquals("second", copy.states.l(1).getString("name"));
        assertTrue(copy.toString(), copy.toString().matches("ExtendableSavedState\\{[0-9a-f]+ states=\\{first=Bundle.*, second=Bundle.*}}"));
    }

    @Test
    public void swipeParametersAreSet() {
        SwipeDismissBehavior<?> behavior = new SwipeDismissBehavior<>();
        // The new object is dropped; only what its constructor did to the behavior is checked.
        new c.e.b.d.y.a_2(behavior);
        assertEquals(0.1F, behavior.e, 0F);
        assertEquals(0.6F, behavior.f, 0F);
        assertEquals(0, behavior.c_4);
    }
}
