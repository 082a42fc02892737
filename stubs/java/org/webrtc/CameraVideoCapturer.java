// Stand-in for WebRTC (org.webrtc:google-webrtc, not served by the registry): only the members this
// app calls. There is no native WebRTC library here: the interface only.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {

    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }
}
