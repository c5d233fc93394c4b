// Stand-in for Glide's request options (shrunk name): this stand-in neither caches nor decodes GIFs, so the options change nothing.
package c.c.a.p;

import c.c.a.l.u.k;

public class a_2 {

    /** Sets the disk cache strategy. */
    public a_2 d(k strategy) {
        return this;
    }

    public a_2 j(Object option, Object value) {
        return this;
    }
}
