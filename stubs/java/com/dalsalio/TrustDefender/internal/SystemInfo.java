package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal SystemInfo (not in the tree): only what the package's own files call. */

final class SystemInfo {
    static final class Build {
        static final class Version {
            static final int sdkInt = android.os.Build.VERSION.SDK_INT;
        }
    }

    static final class Telephony {
        /** The telephony classes are looked up by name; without them nothing is read. */
        static boolean isAvailable() {
            try {
                Class.forName("android.telephony.SubscriptionManager");
                return true;
            } catch (Throwable t) {
                return false;
            }
        }
    }
}
