// Stand-in for the Akamai BMP SDK's error reporter that app.security's classes call (not in the tree,
// not served): writes the exception to the Android log.
package app.security;

import android.util.Log;

final class ErrorReporter {

    private ErrorReporter() {
    }

    static void logException(Throwable error) {
        Log.e("ErrorReporter", "exception", error);
    }
}
