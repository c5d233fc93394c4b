// Stand-in for the Parse Android SDK's PointerOrLocalIdEncoder, written for this app.
package com.parse;

import org.json.JSONArray;

import java.util.List;

public class PointerOrLocalIdEncoder {

    public static final PointerOrLocalIdEncoder INSTANCE = new PointerOrLocalIdEncoder();

    /** A List becomes a JSONArray, its elements encoded the same way; other values stay as they are. */
    public Object encode(Object value) {
        // A ParseObject passes through unchanged here, while the Parse SDK's encoder writes it as
        // a pointer or local-id object.
        return value instanceof List ? new JSONArray((List<?>) value) : value;
    }
}
