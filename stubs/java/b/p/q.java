// Stand-in for androidx.lifecycle's MutableLiveData (shrunk names).
package b.p;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class q<T> {

    private final List<r<T>> observers = new ArrayList<>();
    private T value;
    private boolean set;

    /** Sets the value and delivers it to the observers. */
    public void h(T value) {
        this.value = value;
        set = true;
        for (r<T> observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }

    /** Sets the value from any thread: h runs on the main thread. */
    public void i(final T value) {
        new Handler(Looper.getMainLooper()).post(() -> h(value));
    }

    /** Adds an observer and delivers the current value at once when one is set. */
    public void d(Object owner, r<T> observer) {
        // The owner is ignored, so observers are never removed and get values in any lifecycle
        // state, unlike LiveData.
        observers.add(observer);
        if (set) {
            observer.a(value);
        }
    }
}
