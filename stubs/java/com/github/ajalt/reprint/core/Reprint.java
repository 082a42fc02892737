// Stand-in for Reprint (com.github.ajalt.reprint:core, not served by the registry): only the members
// this app calls. No fingerprint module is registered here, so no hardware is reported.
package com.github.ajalt.reprint.core;

import android.content.Context;

public final class Reprint {

    private Reprint() {
    }

    public static void initialize(Context context) {
    }

    public static boolean isHardwarePresent() {
        return false;
    }

    public static boolean hasFingerprintRegistered() {
        return false;
    }

    public static void cancelAuthentication() {
    }
}
