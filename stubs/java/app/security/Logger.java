// Stand-in for the Akamai BMP SDK's logger that app.security's classes call (not in the tree, not
// served): writes to the Android log.
package app.security;

import android.util.Log;

final class Logger {

    private Logger() {
    }

    static void d(String tag, String message) {
        Log.d(tag, message);
    }

    static void i(String tag, String message) {
        Log.i(tag, message);
    }

    static void w(String tag, String message) {
        Log.w(tag, message);
    }

    static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
