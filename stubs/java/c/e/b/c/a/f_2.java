// Stand-in for AdMob's AdSize (shrunk name).
package c.e.b.c.a;

public class f_2 {

    /** The invalid size, for a screen that is not known. */
    public static final f_2 o = new f_2(0, 0);

    /** In dp. */
    public final int width, height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
