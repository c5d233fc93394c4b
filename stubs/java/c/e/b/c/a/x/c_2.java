// Stand-in for AdMob's OnInitializationCompleteListener (shrunk name).
package c.e.b.c.a.x;

public interface c_2 {

    void a(b_2 status);
}
