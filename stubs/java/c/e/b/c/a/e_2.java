// Stand-in for AdMob's AdRequest (shrunk name).
package c.e.b.c.a;

public class e_2 {

    public e_2(a_2 builder) {
    }

    /** The builder. */
    public static class a_2 {
    }
}
