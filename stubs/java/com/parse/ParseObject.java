// Stand-in for the Parse Android SDK's class ParseObject, written for this app.
package com.parse;

import bolts.Task;
import java.util.*;

public class ParseObject {
    // In-memory local datastore: pin name -> pinned objects.
    private static final Map<String, List<ParseObject>> pins = new LinkedHashMap<>();

    public final Object mutex = new Object();
    // Fields as the server sent them (JSON arrays as List, objects as Map).
    public final Map<String, Object> estimatedData = new LinkedHashMap<>();
    final String className;
    String objectId;

    public ParseObject(String className) {
        this.className = className;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getInt(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public String getString(String key) {
        Object v = get(key);
        return v instanceof String ? (String) v : null;
    }

    private Object get(String key) {
        synchronized (mutex) {
            return estimatedData.get(key);
        }
    }

    public void checkGetAccess(String key) {
        // Objects here are always fully fetched, so any key may be read.
    }

    // includeChildren is ignored: nested values are plain Maps/Lists, not ParseObjects.
    public static <T extends ParseObject> Task<Void> pinAllInBackground(String name, List<T> objects, boolean includeChildren) {
        synchronized (pins) {
            List<ParseObject> list = pins.computeIfAbsent(name, k -> new ArrayList<>());
            list.removeAll(objects);
            list.addAll(objects);
        }
        return Task.forResult(null);
    }

    public static Task<Void> unpinAllInBackground(String name) {
        synchronized (pins) {
            pins.remove(name);
        }
        return Task.forResult(null);
    }

    // Objects pinned under pinName (any pin when null), each once.
    static List<ParseObject> pinned(String pinName) {
        Set<ParseObject> found = new LinkedHashSet<>();
        synchronized (pins) {
            pins.forEach((name, list) -> {
                if (pinName == null || pinName.equals(name)) found.addAll(list);
            });
        }
        return new ArrayList<>(found);
    }
}
