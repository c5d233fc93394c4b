// Stand-in for Glide's DiskCacheStrategy (shrunk name).
package c.c.a.l.u;

public class k {

    /** Cache everything. */
    public static final k a = new k();
}
