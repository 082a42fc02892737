// Stand-in for the onboarding SDK's com.zenmeto.sdk.logger.AppLogger (not in the tree, not served): the
// logging calls the tree's zenmeto files make. Messages go to android.util.Log only; nothing is uploaded.
package com.zenmeto.sdk.logger;

import android.util.Log;

public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    private volatile boolean show = true;

    private AppLogger() {
    }

    public static AppLogger get() {
        return INSTANCE;
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void configure(LoggerConfig config) {
        show = config.show;
    }

    public void d(String tag, String message) {
        if (show) Log.d(tag, String.valueOf(message));
    }

    public void debug(String tag, String message) {
        d(tag, message);
    }

    public void log(String tag, String message) {
        d(tag, message);
    }

    public void info(String tag, String message) {
        if (show) Log.i(tag, String.valueOf(message));
    }

    public void warn(String tag, String message) {
        if (show) Log.w(tag, String.valueOf(message));
    }

    public void warning(String tag, String message) {
        warn(tag, message);
    }

    public void error(String tag, String message) {
        if (show) Log.e(tag, String.valueOf(message));
    }
}
