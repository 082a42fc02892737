// Stand-in for the onboarding SDK's com.zenmeto.sdk.facial.camera.FaceCameraController (not in the tree, not
// served): runs the selfie camera and face detector. No camera or face engine is here: the camera does not
// start (startCamera reports it unavailable), nothing is scanned and no face is reported.
package com.zenmeto.sdk.facial.camera;

import android.app.Activity;

import com.zenmeto.sdk.facial.view.CameraSourcePreview;
import com.zenmeto.sdk.facial.view.GraphicOverlay;

public class FaceCameraController {
    private boolean captured;
    private boolean captureEnabled;

    public FaceCameraController(Activity activity, CameraSourcePreview preview, GraphicOverlay overlay) { }

    public boolean startCamera() {
        return false;
    }

    public void pauseCamera() { }

    public void stopCamera() { }

    public boolean isScanning() {
        return false;
    }

    public void setCaptured(boolean captured) {
        this.captured = captured;
    }

    public void setCaptureEnabled(boolean captureEnabled) {
        this.captureEnabled = captureEnabled;
    }
}
