// Stand-in for AdMob's AdListener (shrunk name).
package c.e.b.c.a;

public abstract class c_2 {

    /** An ad closed. */
    public void g() {
    }
}
