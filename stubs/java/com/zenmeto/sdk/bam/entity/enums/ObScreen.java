// Stand-in for the onboarding SDK's com.zenmeto.sdk.bam.entity.enums.ObScreen (not in the tree, not served):
// the screens the tree's zenmeto files report to behaviour analytics.
package com.zenmeto.sdk.bam.entity.enums;

public enum ObScreen {
    ERROR,
    FACE_CAPTURE,
    FACIAL_INSTRUCTIONS,
    FINAL_INSTRUCTIONS,
    INITIAL_INSTRUCTIONS,
    MANUAL,
    MRZ_ID_INSTRUCTIONS,
    MRZ_PASSPORT_INSTRUCTIONS,
    NFC,
    NFC_INSTRUCTIONS,
    OBVERSE_INSTRUCTIONS,
    VIDEO_CAPTURE,
    VIDEO_INSTRUCTIONS
}
