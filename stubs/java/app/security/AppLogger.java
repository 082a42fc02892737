// Stand-in for the Akamai BMP SDK's second logger that app.security's classes call (not in the tree,
// not served): writes to the Android log.
package app.security;

import android.util.Log;

final class AppLogger {

    private AppLogger() {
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

    static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    static void e(String tag, String message) {
        Log.e(tag, message);
    }

    static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
