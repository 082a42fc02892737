// Stand-in for the onboarding SDK's com.zenmeto.sdk.facial.camera.FacialScanListener (not in the tree, not
// served): what the selfie camera controller reports to its screen.
package com.zenmeto.sdk.facial.camera;

import android.graphics.YuvImage;

import com.zenmeto.sdk.facial.entity.FaceDetectionState;

public interface FacialScanListener {
    void onImageCaptured(YuvImage image);

    void onFaceStateChanged(FaceDetectionState state);
}
