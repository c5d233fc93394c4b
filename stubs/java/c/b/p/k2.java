// Stand-in for AppBrain's remote settings (shrunk name): no remote, so the default.
package c.b.p;

public class k2 {
    public static double a(String key, double defaultValue) {
        return defaultValue;
    }
}
