// Stand-in for androidx.lifecycle's ViewModelProvider.OnRequeryFactory (shrunk names): told when a stored model is reused.
package b.p;

public class e0 {

    public void b(z model) {
    }
}
