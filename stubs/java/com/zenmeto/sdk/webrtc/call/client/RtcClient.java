// Stand-in for the onboarding SDK's com.zenmeto.sdk.webrtc.call.client.RtcClient (not in the tree, not
// served): the video call's signalling client, its connection parameters, the joined room and the events it
// reports, as FaceRecognitionActivity uses them.
package com.zenmeto.sdk.webrtc.call.client;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.util.List;

public interface RtcClient {
    void connectToRoom(RtcConnectionParams params, String token);

    void disconnect();

    void startRecording(String userId);

    void verifyVideo(String userId);

    void pollStatus(String userId);

    void sendOfferSdp(SessionDescription sdp);

    void sendAnswerSdp(SessionDescription sdp);

    void sendLocalIceCandidate(IceCandidate candidate);

    void sendLocalIceCandidateRemovals(IceCandidate[] candidates);

    class RtcConnectionParams {
        public final String roomId;
        public final String roomName;
        public final boolean loopback;
        public final String urlParameters;

        public RtcConnectionParams(String roomId, String roomName, boolean loopback, String urlParameters) {
            this.roomId = roomId;
            this.roomName = roomName;
            this.loopback = loopback;
            this.urlParameters = urlParameters;
        }
    }

    class RtcRoomInfo {
        public final boolean initiator;
        public final SessionDescription offerSdp;
        public final List<IceCandidate> iceCandidates;

        public RtcRoomInfo(boolean initiator, SessionDescription offerSdp, List<IceCandidate> iceCandidates) {
            this.initiator = initiator;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
        }
    }

    interface RtcClientEvents {
        void onConnectedToRoom(RtcRoomInfo roomInfo);

        void onRemoteDescription(SessionDescription remoteSdp);

        void onRemoteIceCandidate(IceCandidate candidate);

        void onRemoteIceCandidatesRemoved(IceCandidate[] candidates);

        void onChannelClose();

        void onChannelError(String description);

        void onStartRec(boolean killme, String msg);

        void onStopRec(boolean killme, String msg);

        void onVerificationOk();

        void onVerificationFailed();
    }
}
