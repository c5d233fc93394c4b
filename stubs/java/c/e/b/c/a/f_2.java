// Stand-in for AdMob's AdSize (shrunk name).
package c.e.b.c.a;

public class f_2 {
    public static final f_2 o = new f_2(0, 0); // invalid: screen unknown
    public final int width, height; // dp
    public boolean d;

    public f_2(int width, int height) { this.width = width; this.height = height; }
}
