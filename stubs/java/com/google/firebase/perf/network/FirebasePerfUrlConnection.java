// Stand-in for Firebase Performance Monitoring (not served by the registry): only the members this
// app calls. No tracing: the connection is returned unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
