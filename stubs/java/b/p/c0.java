// Stand-in for androidx.lifecycle's ViewModelProvider.KeyedFactory (shrunk names).
package b.p;

public abstract class c0 implements b0 {

    public abstract <T extends z> T c(String key, Class<T> modelClass);
}
