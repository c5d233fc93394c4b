// Stand-in for the Parse Android SDK's class PointerOrLocalIdEncoder, written for this app.
package com.parse;

import java.util.List;
import org.json.JSONArray;

public class PointerOrLocalIdEncoder {
    public static final PointerOrLocalIdEncoder INSTANCE = new PointerOrLocalIdEncoder();

    /** A List becomes a JSONArray (nested Lists/Maps wrapped likewise); anything else is returned as is. */
    public Object encode(Object value) {
        return value instanceof List ? new JSONArray((List<?>) value) : value;
    }
}
