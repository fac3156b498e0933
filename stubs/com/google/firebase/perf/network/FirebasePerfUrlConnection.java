// Stand-in for Firebase Performance's FirebasePerfUrlConnection: no monitoring, the connection is handed back.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
