// Stand-in for AdMob's InitializationStatus (shrunk name).
package c.e.b.c.a.x;

public class b_2 {
}
