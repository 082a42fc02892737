// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.entity.BottomBarIcon (not in the tree, not
// served): the icons the capture screens' bottom bar shows.
package com.zenmeto.sdk.commons.entity;

public enum BottomBarIcon {
    SELFIE,
    REC,
    CHECK,
    PERCENT
}
