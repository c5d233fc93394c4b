/*
 * Runs at process start; the datastore must be enabled before Parse.initialize, which takes the
 * app id, client key and server URL from string resources.
 */
package com.renvemex.livewallpapers;

import android.app.Application;

import com.parse.Parse;

/**
 * Enables the local datastore that the category tabs read, and points Parse at the server.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.enableLocalDatastore(this);
        Parse.initialize(getString(R.string.parse_app_id), getString(R.string.parse_client_key),
                getString(R.string.parse_server_url));
    }
}
