// Stand-in for Glide's request options (shrunk name): stored, not acted on.
package c.c.a.p;

import c.c.a.l.u.k;
import java.util.HashMap;

public class a_2 {
    private k strategy;
    private final HashMap<Object, Object> options = new HashMap<>();

    public a_2 d(k s) { strategy = s; return this; }
    public a_2 j(Object option, Object value) { options.put(option, value); return this; }
}
