// Stand-in for the onboarding SDK's com.zenmeto.sdk.facial.entity.DeviceOrientation (not in the tree, not
// served): how the phone is held during the face capture (lying face up, face down, or upright).
package com.zenmeto.sdk.facial.entity;

public enum DeviceOrientation {
    UP,
    DOWN,
    RECT
}
