package com.ralnevio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/**
 * A random id made on first use and kept in the app's preferences, so the same device reports the
 * same id across runs. A null context gives null.
 */
public class UserIdUtil {

    private static final String PREFS_NAME = "com.ralnevio.common.user";
    private static final String KEY_USER_ID = "userId";

    public static synchronized String getUserId(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String userId = preferences.getString(KEY_USER_ID, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_USER_ID, userId).apply();
        }
        return userId;
    }
}
