// Stand-in for the Parse Android SDK's ParseObject, written for this app; its local datastore is kept in memory.
package com.parse;

import bolts.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParseObject {

    /** The local datastore: pin name → pinned objects. */
    private static final Map<String, List<ParseObject>> pins = new LinkedHashMap<>();

    public final Object mutex = new Object();
    /** The fields as the server sent them, JSON arrays as Lists. */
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
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String key) {
        Object value = get(key);
        return value instanceof String ? (String) value : null;
    }

    private Object get(String key) {
        synchronized (mutex) {
            return estimatedData.get(key);
        }
    }

    public void checkGetAccess(String key) {
        // Objects here are always fully fetched, so any key may be read.
    }

    /** Children are not pinned apart: nested values are plain Maps and Lists here. */
    public static <T extends ParseObject> Task<Void> pinAllInBackground(String name, List<T> objects, boolean includeChildren) {
        synchronized (pins) {
            List<ParseObject> pinned = pins.computeIfAbsent(name, key -> new ArrayList<>());
            pinned.removeAll(objects);
            pinned.addAll(objects);
        }
        // This stub pins before returning and gives an already completed task, while the Parse SDK
        // pins in the background.
        return Task.forResult(null);
    }

    public static Task<Void> unpinAllInBackground(String name) {
        synchronized (pins) {
            pins.remove(name);
        }
        return Task.forResult(null);
    }

    /** The objects pinned under pinName, or under any pin when it is null, each once. */
    static List<ParseObject> pinned(String pinName) {
        Set<ParseObject> found = new LinkedHashSet<>();
        synchronized (pins) {
            pins.forEach((name, objects) -> {
                if (pinName == null || pinName.equals(name)) {
                    found.addAll(objects);
                }
            });
        }
        return new ArrayList<>(found);
    }
}
