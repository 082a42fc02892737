// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.entity.ObErrorCode (not in the tree, not served):
// the error codes the tree's zenmeto files pass as activity results and intent extras. The numbers are this
// stand-in's own, chosen apart from the result codes BaseActivity handles (400-1100).
package com.zenmeto.sdk.commons.entity;

public enum ObErrorCode {
    AUDIO_PERMISSION_REJECTED(3001),
    CAMERA_PERMISSION_REJECTED(3002),
    FACE_CHANNEL_CONNECTION_ERROR(3003),
    FACE_CHANNEL_INTERRUPTED(3004),
    FACE_NOT_ID_OR_TOKEN_FOUND(3005),
    FACE_SCAN_INTERRUPTED(3006),
    FACE_SCAN_TIMEOUT(3007),
    FATAL_NFC_RESULT(3008),
    LOW_VIDEO_BPS(3009),
    NEW_DEVICE_ERROR(3010),
    NFC_NOT_AVAILABLE(3011),
    NFC_SCAN_TIMEOUT(3012),
    SEND_FACE_ERROR(3013),
    SEND_NFC_FATAL_ERROR(3014),
    WORKFLOW_ERROR(3015),
    YOUNGER_USER(3016),
    CHECK_DOC_ERROR(3017),
    DOC_DETECTED_ERROR_RESULT(3018),
    DOC_SCAN_INTERRUPTED(3019),
    DOC_SCAN_TIMEOUT(3020),
    FACE_DETECTION_UNAVAILABLE(3021),
    MRZ_SCAN_TIMEOUT(3022),
    SEND_DOC_ERROR(3023),
    SEND_MRZ_FATAL_ERROR(3024);

    private final int value;

    ObErrorCode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ObErrorCode fromValue(int value) {
        for (ObErrorCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }
}
