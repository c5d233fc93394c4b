// Stand-in for AppBrain's remote settings (shrunk name): with no remote here, each setting is its default.
package c.b.p;

public class k2 {

    public static double a(String key, double defaultValue) {
        return defaultValue;
    }
}
