// Stand-in for androidx.lifecycle's ViewModelProvider.Factory (shrunk names).
package b.p;

public interface b0 {

    <T extends z> T a(Class<T> modelClass);
}
