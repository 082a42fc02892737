// Stand-in for the onboarding SDK's com.zenmeto.sdk.webrtc.call.client.DirectRtcClient (not in the tree, not
// served): the signalling client for a room named by an IP address (IpAddressPattern tells them apart). No WebRTC signalling service is here: connecting reports a
// channel error, and nothing is sent.
package com.zenmeto.sdk.webrtc.call.client;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.util.regex.Pattern;
public class DirectRtcClient implements RtcClient {

    public static final Pattern IpAddressPattern = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}(:\\d+)?");
    private final RtcClientEvents events;

    public DirectRtcClient(RtcClientEvents events) {
        this.events = events;
    }

    @Override
    public void connectToRoom(RtcConnectionParams params, String token) {
        events.onChannelError("WebRTC signalling is not available");
    }

    @Override
    public void disconnect() { }

    @Override
    public void startRecording(String userId) { }

    @Override
    public void verifyVideo(String userId) { }

    @Override
    public void pollStatus(String userId) { }

    @Override
    public void sendOfferSdp(SessionDescription sdp) { }

    @Override
    public void sendAnswerSdp(SessionDescription sdp) { }

    @Override
    public void sendLocalIceCandidate(IceCandidate candidate) { }

    @Override
    public void sendLocalIceCandidateRemovals(IceCandidate[] candidates) { }
}
