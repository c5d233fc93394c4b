// Stand-in for androidx.lifecycle's ViewModel (shrunk names).
package b.p;

public abstract class z {

    /** Called when the model is cleared. */
    public void a() {
    }
}
