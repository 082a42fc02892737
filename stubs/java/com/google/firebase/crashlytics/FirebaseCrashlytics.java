// Stand-in for Firebase Crashlytics (not served by the registry): only the members this app calls.
// Nothing is uploaded: logs, keys and exceptions go to the local log only.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.d(TAG, "collection enabled: " + enabled);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, boolean value) {
        Log.d(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, int value) {
        Log.d(TAG, key + "=" + value);
    }
}
