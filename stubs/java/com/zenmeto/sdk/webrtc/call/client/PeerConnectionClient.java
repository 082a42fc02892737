// Stand-in for the onboarding SDK's com.zenmeto.sdk.webrtc.call.client.PeerConnectionClient (not in the
// tree, not served): the shared WebRTC peer connection, its options and the events it reports. No WebRTC
// engine is here: no connection is made and no event is ever reported.
package com.zenmeto.sdk.webrtc.call.client;

import android.content.Context;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.RTCStatsReport;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;

import java.util.List;

public class PeerConnectionClient {
    private static final PeerConnectionClient instance = new PeerConnectionClient();

    public static PeerConnectionClient getInstance() {
        return instance;
    }

    public static class PeerConnectionOptions {
        public final boolean videoCallEnabled;
        public final int videoMaxBitrate;

        public PeerConnectionOptions(boolean videoCallEnabled, int videoMaxBitrate) {
            this.videoCallEnabled = videoCallEnabled;
            this.videoMaxBitrate = videoMaxBitrate;
        }
    }

    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(RTCStatsReport report);

        void onPeerConnectionError(String description);
    }

    public void createPeerConnectionFactory(Context context, PeerConnectionOptions options, PeerConnectionEvents events) { }

    public void createPeerConnection(EglBase.Context eglContext, VideoRenderer.Callbacks localRender,
                                     List<VideoRenderer.Callbacks> remoteRenders, VideoCapturer videoCapturer,
                                     RtcClient.RtcRoomInfo roomInfo) { }

    public void startVideoSource() { }

    public void stopVideoSource() { }

    public void close() { }

    public void enableStatsEvents(boolean enable, int periodMs) { }

    public void createOffer() { }

    public void createAnswer() { }

    public void setRemoteDescription(SessionDescription sdp) { }

    public void addRemoteIceCandidate(IceCandidate candidate) { }

    public void removeRemoteIceCandidates(IceCandidate[] candidates) { }

    public void setVideoMaxBitrate(Integer maxBitrateKbps) { }
}
