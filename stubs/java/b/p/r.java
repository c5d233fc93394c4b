// Stand-in for androidx.lifecycle's Observer (shrunk names).
package b.p;

public interface r<T> {

    void a(T value);
}
