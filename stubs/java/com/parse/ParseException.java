// Stand-in for the Parse Android SDK's ParseException, written for this app.
package com.parse;

public class ParseException extends Exception {

    private final int code;

    public ParseException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A failure that did not come from the server; its code is -1. */
    public ParseException(Throwable cause) {
        super(cause);
        code = -1;
    }

    public int getCode() {
        return code;
    }
}
