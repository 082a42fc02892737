// Stand-in for the onboarding SDK's com.zenmeto.sdk.facial.scanner.FaceScanner (not in the tree, not
// served): detects the face in the video call's preview. No face engine is here: detection does not start
// (startDetection reports it unavailable) and no face or picture is reported.
package com.zenmeto.sdk.facial.scanner;

import android.app.Activity;

import com.zenmeto.sdk.facial.view.GraphicOverlay;
import com.zenmeto.sdk.webrtc.view.CameraPreview;

public class FaceScanner {
    private final CameraPreview preview;
    private boolean finished;
    private boolean captureEnabled;

    public FaceScanner(Activity activity, CameraPreview preview, GraphicOverlay overlay) {
        this.preview = preview;
    }

    public CameraPreview getPreview() {
        return preview;
    }

    public boolean startDetection() {
        return false;
    }

    public void pauseDetection() { }

    public void stop() { }

    public void setCaptureEnabled(boolean captureEnabled) {
        this.captureEnabled = captureEnabled;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
