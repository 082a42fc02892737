// Stand-in for the onboarding SDK's com.zenmeto.sdk.facial.scanner.FacialScanListener (not in the tree, not
// served): what the video-call face scanner reports to its screen.
package com.zenmeto.sdk.facial.scanner;

import android.graphics.YuvImage;

import com.zenmeto.sdk.facial.entity.FaceDetectionState;

public interface FacialScanListener {
    void onFaceStateChanged(FaceDetectionState state);

    void onPictureTaken(YuvImage image);
}
