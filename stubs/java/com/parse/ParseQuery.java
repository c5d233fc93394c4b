// Stand-in for the Parse Android SDK's class ParseQuery, written for this app.
package com.parse;

import java.io.InputStream;
import java.net.*;
import java.util.*;
import java.util.regex.Pattern;
import org.json.*;

public class ParseQuery<T extends ParseObject> {
    public static class State {
        public static class Builder {
            public final Map<String, Object> where = new LinkedHashMap<>();
            public final List<String> order = new ArrayList<>();
            public int limit = -1;
            public boolean isFromLocalDatastore;
            public String pinName;

            // where[key][op] = value, keeping other operators already on key.
            @SuppressWarnings("unchecked")
            public Builder addConditionInternal(String key, String op, Object value) {
                Map<String, Object> ops = new LinkedHashMap<>();
                if (where.get(key) instanceof Map) ops.putAll((Map<String, Object>) where.get(key));
                ops.put(op, value);
                where.put(key, ops);
                return this;
            }
        }
    }

    public final State.Builder builder = new State.Builder();
    private final String className;

    public ParseQuery(String className) {
        this.className = className;
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<>(className);
    }

    public ParseQuery<T> whereEqualTo(String key, Object value) {
        builder.where.put(key, value);
        return this;
    }

    public ParseQuery<T> orderByAscending(String key) {
        builder.order.clear();
        builder.order.add(key);
        return this;
    }

    @SuppressWarnings("unchecked")
    public List<T> find() throws ParseException {
        if (!builder.isFromLocalDatastore) return (List<T>) fetch();
        List<ParseObject> found = new ArrayList<>();
        for (ParseObject p : ParseObject.pinned(builder.pinName)) {
            boolean ok = className.equals(p.className);
            synchronized (p.mutex) {
                for (Map.Entry<String, Object> e : builder.where.entrySet())
                    ok = ok && matches(p.estimatedData.get(e.getKey()), e.getValue());
            }
            if (ok) found.add(p);
        }
        found.sort((a, b) -> {
            for (String key : builder.order) {
                boolean desc = key.startsWith("-");
                String k = desc ? key.substring(1) : key;
                int c = compare(a.estimatedData.get(k), b.estimatedData.get(k));
                if (c != 0) return desc ? -c : c;
            }
            return 0;
        });
        int n = builder.limit < 0 ? found.size() : Math.min(builder.limit, found.size());
        return new ArrayList<>((List<T>) found.subList(0, n));
    }

    @SuppressWarnings("unchecked")
    private List<ParseObject> fetch() throws ParseException {
        try {
            String url = Parse.server + "classes/" + className + "?where="
                    + URLEncoder.encode(new JSONObject(builder.where).toString(), "UTF-8");
            if (!builder.order.isEmpty())
                url += "&order=" + URLEncoder.encode(String.join(",", builder.order), "UTF-8");
            if (builder.limit != -1) url += "&limit=" + builder.limit;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestProperty("X-Parse-Application-Id", Parse.applicationId);
            c.setRequestProperty("X-Parse-Client-Key", Parse.clientKey);
            int status = c.getResponseCode();
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), "UTF-8");
            c.disconnect();
            if (status / 100 != 2) {
                JSONObject err = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
                throw err.has("code") ? new ParseException(err.getInt("code"), err.optString("error"))
                        : new ParseException(-1, "HTTP " + status + " " + body);
            }
            List<ParseObject> found = new ArrayList<>();
            for (Object r : (List<?>) plain(new JSONObject(body).getJSONArray("results"))) {
                ParseObject p = new ParseObject(className);
                p.estimatedData.putAll((Map<String, Object>) r);
                p.objectId = (String) p.estimatedData.get("objectId");
                found.add(p);
            }
            return found;
        } catch (ParseException e) {
            throw e;
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    // JSONObject -> Map, JSONArray -> List, JSONObject.NULL -> null, recursively.
    private static Object plain(Object v) throws JSONException {
        if (v instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) v).length(); i++) list.add(plain(((JSONArray) v).get(i)));
            return list;
        }
        if (v instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> k = ((JSONObject) v).keys(); k.hasNext(); ) {
                String key = k.next();
                map.put(key, plain(((JSONObject) v).get(key)));
            }
            return map;
        }
        return v == JSONObject.NULL ? null : v;
    }

    private static boolean matches(Object field, Object want) throws ParseException {
        if (!(want instanceof Map)) {
            if (field instanceof List)
                for (Object e : (List<?>) field) if (same(e, want)) return true;
            return same(field, want);
        }
        for (Map.Entry<?, ?> op : ((Map<?, ?>) want).entrySet()) {
            if (!"$regex".equals(op.getKey()))
                throw new ParseException(-1, "Unsupported operator " + op.getKey());
            if (!(field instanceof String
                    && Pattern.compile(String.valueOf(op.getValue())).matcher((String) field).find()))
                return false;
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    // null first, numbers by value, other values (such as date strings) naturally.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }
}
