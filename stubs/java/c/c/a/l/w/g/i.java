// Stand-in for Glide's GIF options (shrunk name).
package c.c.a.l.w.g;

public class i {

    /** The "disable GIF animation" option. */
    public static final String b = "disable_gif_animation";
}
