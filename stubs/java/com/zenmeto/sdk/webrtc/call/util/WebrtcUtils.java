// Stand-in for the onboarding SDK's com.zenmeto.sdk.webrtc.call.util.WebrtcUtils (not in the tree, not
// served): the video call's room and options. The room is named by the session's user id (missing: no
// identification); no call server is configured here, so the room id and URL are empty; the call options
// are video on with no bitrate cap; the stats report's values are handed on as text.
package com.zenmeto.sdk.webrtc.call.util;

import android.content.Context;

import com.zenmeto.sdk.exceptions.IdentificationNotFoundException;
import com.zenmeto.sdk.model.Session;
import com.zenmeto.sdk.webrtc.call.client.PeerConnectionClient;

import org.webrtc.RTCStatsReport;

import java.util.HashMap;
import java.util.Map;

public final class WebrtcUtils {
    private WebrtcUtils() { }

    public static String getRoomId(Context context) {
        return "";
    }

    public static String getRoomName() {
        if (Session.get().getSaasIdentification() == null || Session.get().getSaasIdentification().getUserId() == null) {
            throw new IdentificationNotFoundException();
        }
        return Session.get().getSaasIdentification().getUserId();
    }

    public static String getRoomUrl() {
        return "";
    }

    public static PeerConnectionClient.PeerConnectionOptions createPeerConnectionOptions(String roomUrl) {
        return new PeerConnectionClient.PeerConnectionOptions(true, 0);
    }

    public static Map<String, String> getStats(Context context, RTCStatsReport report) {
        Map<String, String> result = new HashMap<>();
        if (report != null && report.getStatsMap() != null) {
            for (Map.Entry<String, ?> entry : report.getStatsMap().entrySet()) {
                result.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return result;
    }
}
