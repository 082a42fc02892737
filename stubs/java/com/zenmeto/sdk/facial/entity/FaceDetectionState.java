// Stand-in for the onboarding SDK's com.zenmeto.sdk.facial.entity.FaceDetectionState (not in the tree, not
// served): what the face detector currently sees.
package com.zenmeto.sdk.facial.entity;

public enum FaceDetectionState {
    NO_DETECTION,
    ROTATED,
    MULTI_FACE,
    DETECTED,
    FURTHER,
    CLOSER
}
