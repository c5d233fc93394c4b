// Stand-in for androidx.lifecycle's ViewModelStore (shrunk names).
package b.p;

import java.util.HashMap;

public class f0 {

    public final HashMap<String, z> a = new HashMap<>();
}
