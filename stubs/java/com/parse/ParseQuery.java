// Stand-in for the Parse Android SDK's ParseQuery, written for this app: finds on the server over HTTP or in the local datastore.
package com.parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public class ParseQuery<T extends ParseObject> {

    public static class State {

        public static class Builder {

            /** key → value, or key → map of "$op" → value. */
            public final Map<String, Object> where = new LinkedHashMap<>();
            /** Keys, "-" for descending. */
            public final List<String> order = new ArrayList<>();
            public int limit = -1;
            public boolean isFromLocalDatastore;
            public String pinName;

            /** Adds where[key][op] = value, keeping the other operators on key. */
            @SuppressWarnings("unchecked")
            public Builder addConditionInternal(String key, String op, Object value) {
                Map<String, Object> ops = new LinkedHashMap<>();
                if (where.get(key) instanceof Map) {
                    ops.putAll((Map<String, Object>) where.get(key));
                }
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
        if (!builder.isFromLocalDatastore) {
            return (List<T>) fetch();
        }
        List<ParseObject> found = new ArrayList<>();
        for (ParseObject object : ParseObject.pinned(builder.pinName)) {
            boolean matches = className.equals(object.className);
            for (Map.Entry<String, Object> condition : builder.where.entrySet()) {
                matches = matches && matches(object.estimatedData.get(condition.getKey()), condition.getValue());
            }
            if (matches) {
                found.add(object);
            }
        }
        found.sort((a, b) -> {
            for (String key : builder.order) {
                boolean descending = key.startsWith("-");
                String field = descending ? key.substring(1) : key;
                int c = compare(a.estimatedData.get(field), b.estimatedData.get(field));
                if (c != 0) {
                    return descending ? -c : c;
                }
            }
            return 0;
        });
        int count = builder.limit < 0 ? found.size() : Math.min(builder.limit, found.size());
        return new ArrayList<>((List<T>) found.subList(0, count));
    }

    /** GET classes/className; any failure is a ParseException, with the server's code when it sent one. */
    @SuppressWarnings("unchecked")
    private List<ParseObject> fetch() throws ParseException {
        try {
            String url = Parse.server + "classes/" + className + "?where="
                    + URLEncoder.encode(new JSONObject(builder.where).toString(), "UTF-8");
            if (!builder.order.isEmpty()) {
                url += "&order=" + URLEncoder.encode(String.join(",", builder.order), "UTF-8");
            }
            if (builder.limit != -1) {
                url += "&limit=" + builder.limit;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("X-Parse-Application-Id", Parse.applicationId);
            connection.setRequestProperty("X-Parse-Client-Key", Parse.clientKey);
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), "UTF-8");
            connection.disconnect();
            if (status / 100 != 2) {
                JSONObject error = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
                throw error.has("code") ? new ParseException(error.getInt("code"), error.optString("error"))
                        : new ParseException(-1, "HTTP " + status + " " + body);
            }
            List<ParseObject> found = new ArrayList<>();
            for (Object result : (List<?>) plain(new JSONObject(body).getJSONArray("results"))) {
                ParseObject object = new ParseObject(className);
                // Server values are kept as plain maps and lists, so a pointer, date or other
                // typed field stays a map here, unlike the Parse SDK, which decodes such fields
                // into ParseObject and Date values.
                object.estimatedData.putAll((Map<String, Object>) result);
                object.objectId = (String) object.estimatedData.get("objectId");
                found.add(object);
            }
            return found;
        } catch (ParseException e) {
            throw e;
        } catch (Exception e) {
            throw new ParseException(e);
        }
    }

    /** JSONObject as a Map, JSONArray as a List, JSONObject.NULL as null. */
    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(plain(((JSONArray) value).get(i)));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) value).get(key)));
            }
            return map;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** A value equals the field or is one of its elements; "$regex" matches a string field. */
    private static boolean matches(Object field, Object wanted) throws ParseException {
        if (!(wanted instanceof Map)) {
            if (field instanceof List) {
                for (Object element : (List<?>) field) {
                    if (same(element, wanted)) {
                        return true;
                    }
                }
            }
            return same(field, wanted);
        }
        for (Map.Entry<?, ?> op : ((Map<?, ?>) wanted).entrySet()) {
            if (!"$regex".equals(op.getKey())) {
                // Only $regex is handled here, and any other operator throws, $options included,
                // unlike the Parse SDK, whose local-datastore queries also evaluate comparison and
                // set operators such as $lt, $gt, $in and $exists, and apply the i and m flags
                // given in $options.
                throw new ParseException(-1, "Unsupported operator " + op.getKey());
            }
            if (!(field instanceof String && Pattern.compile((String) op.getValue()).matcher((String) field).find())) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    /** Null first, numbers by value, other values (such as dates as strings) naturally. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
