// Stand-in for the Parse Android SDK's Parse, written for this app.
package com.parse;

import android.content.Context;

public class Parse {

    public static boolean isLocalDatastoreEnabled;
    static String applicationId, clientKey, server;

    public static void enableLocalDatastore(Context context) {
        isLocalDatastoreEnabled = true;
    }

    /** The server URL ends with "/". */
    public static void initialize(String applicationId, String clientKey, String server) {
        Parse.applicationId = applicationId;
        Parse.clientKey = clientKey;
        Parse.server = server;
    }
}
