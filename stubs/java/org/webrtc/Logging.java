// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry): only the members this
// app calls. There is no native WebRTC library here: logs to android.util.Log.
package org.webrtc;

import android.util.Log;

public class Logging {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
