package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class jy, not in the tree: only what the package's own files call. */
import android.view.View;

final class jy {
    /** The view's package name, empty for none. */
    static String a(View view) {
        Package pkg = view.getClass().getPackage();
        return pkg == null ? "" : pkg.getName();
    }

    static boolean a(String s) {
        return s == null || s.isEmpty();
    }
}
