// Stand-in for the Akamai BMP SDK's device-information helper that app.security's classes call (not
// in the tree, not served): the system's HTTP user agent and the device's Android id.
package app.security;

import android.app.Application;
import android.provider.Settings;

final class DeviceInfo {

    private DeviceInfo() {
    }

    static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    static String getAndroidId(Application application) {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
