// Stand-in for the onboarding SDK's com.zenmeto.sdk.webrtc.call.stats.RtcStatsCollector (not in the tree,
// not served): collects the call's connection statistics. No WebRTC engine is here, so none are collected
// and the listener is never called.
package com.zenmeto.sdk.webrtc.call.stats;

import android.content.Context;

import java.util.Set;

public class RtcStatsCollector {
    public static class RtcStatsEntry {
    }

    public interface RtcStatsListener {
        void onStatsChanged(RtcStatsEntry stats, Set<RtcStatsEntry> statsEntries);
    }

    public static RtcStatsCollector create(Context context) {
        return new RtcStatsCollector();
    }

    public void start(RtcStatsListener listener) { }

    public void stop() { }
}
