// Stand-in for AppBrain's ad ids (shrunk name).
package c.b;

public class a_2 {

    /** The exit ad. */
    public static final a_2 j = new a_2();
}
