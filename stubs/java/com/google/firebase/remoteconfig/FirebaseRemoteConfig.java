// Stand-in for Firebase Remote Config (not served by the registry): only the members this app
// calls. There is no Remote Config backend: the values are the defaults set here (read from the
// <defaultsMap> XML resource), and a fetch fails.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            Map<String, String> read = new HashMap<>();
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            try {
                String tag = null;
                String key = null;
                String value = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                        if ("entry".equals(tag)) {
                            key = null;
                            value = null;
                        }
                    } else if (event == XmlPullParser.TEXT) {
                        if ("key".equals(tag)) {
                            key = parser.getText();
                        } else if ("value".equals(tag)) {
                            value = parser.getText();
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName()) && key != null && value != null) {
                            read.put(key, value);
                        }
                        tag = null;
                    }
                }
            } finally {
                parser.close();
            }
            synchronized (defaults) {
                defaults.putAll(read);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** No backend to fetch from: the task fails and the defaults stay in use. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IllegalStateException("Firebase Remote Config backend is not available"));
    }

    /** The default for key, or "" when there is none. */
    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value != null ? value : "";
        }
    }

    /** Like Firebase: "1", "true", "t", "yes", "y" and "on" (any case) are true; anything else is false. */
    public boolean getBoolean(String key) {
        return getString(key).toLowerCase(java.util.Locale.ROOT).matches("1|true|t|yes|y|on");
    }

    /** The default read as a number, or 0 when there is none or it is not a number. */
    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
