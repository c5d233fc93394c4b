// Stand-in for androidx.collection's SimpleArrayMap (shrunk names): keys and values in insertion order.
package b.f;

import java.util.Arrays;
import java.util.Objects;

public class h<K, V> {

    /** The size. */
    public int d;
    private Object[] keys, values;

    public h(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    public V put(K key, V value) {
        // A linear search keeps insertion order, so indices follow insertion; androidx's
        // SimpleArrayMap keeps entries sorted by key hash.
        for (int i = 0; i < d; i++) {
            if (Objects.equals(keys[i], key)) {
                V old = l(i);
                values[i] = value;
                return old;
            }
        }
        if (d == keys.length) {
            keys = Arrays.copyOf(keys, d * 2 + 4);
            values = Arrays.copyOf(values, d * 2 + 4);
        }
        keys[d] = key;
        values[d++] = value;
        return null;
    }

    @SuppressWarnings("unchecked")
    public K h(int index) {
        return (K) keys[index];
    }

    @SuppressWarnings("unchecked")
    public V l(int index) {
        return (V) values[index];
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < d; i++) {
            builder.append(i > 0 ? ", " : "").append(keys[i]).append('=').append(values[i]);
        }
        return builder.append('}').toString();
    }
}
