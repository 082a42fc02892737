// Stand-in for the onboarding SDK's com.zenmeto.sdk.webrtc.call.client.DirectRtcClient (not in the tree, not
// served): the signalling client for a room named by an IP address (IpAddressPattern tells them apart). No
// WebRTC signalling service is here: it behaves as WebSocketRtcClient (connecting reports a channel error).
package com.zenmeto.sdk.webrtc.call.client;

import java.util.regex.Pattern;

public class DirectRtcClient extends WebSocketRtcClient {

    public static final Pattern IpAddressPattern = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}(:\\d+)?");

    public DirectRtcClient(RtcClientEvents events) {
        super(events);
    }
}
