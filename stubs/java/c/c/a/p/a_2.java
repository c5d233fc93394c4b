// Stand-in for Glide's request options (shrunk name): kept, as this stand-in neither caches nor decodes GIFs.
package c.c.a.p;

import c.c.a.l.u.k;

import java.util.HashMap;

public class a_2 {

    private final HashMap<Object, Object> options = new HashMap<>();

    /** Sets the disk cache strategy. */
    public a_2 d(k strategy) {
        options.put(k.class, strategy);
        return this;
    }

    public a_2 j(Object option, Object value) {
        options.put(option, value);
        return this;
    }
}
