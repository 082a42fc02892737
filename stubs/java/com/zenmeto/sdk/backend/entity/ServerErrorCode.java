// Stand-in for the onboarding SDK's com.zenmeto.sdk.backend.entity.ServerErrorCode (not in the tree, not served):
// the backend's error kinds the presenter tells apart; the server's numbering is not known here, so every code reads as UNKNOWN_ERROR.
package com.zenmeto.sdk.backend.entity;

public enum ServerErrorCode {
    DOC_NOT_MATCH_WITH_EVIDENCE,
    INCORRECT_MRZ,
    UNPROCESSED_TRANSACTION,
    LOW_IMAGE_QUALITY,
    EXPIRED_DOC,
    OBVERSE_NOT_MATCH_REVERSE,
    FORBIDDEN_EVIDENCE,
    NOT_IDENTIFIED_DOC,
    EVIDENCES_ALREADY_UPLOAD,
    EVIDENCE_TOO_BIG,
    WRONG_TOKEN,
    UNKNOWN_ERROR;

    public static ServerErrorCode fromCode(int code) {
        return UNKNOWN_ERROR;
    }
}
