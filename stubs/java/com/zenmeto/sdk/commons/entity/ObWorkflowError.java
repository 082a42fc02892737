// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.entity.ObWorkflowError (not in the tree, not
// served): the workflow errors the tree's zenmeto files and the app's BiometricActivity pass and switch on.
// The tree's BaseActivity holds the user-facing messages; description() gives the constant's name.
package com.zenmeto.sdk.commons.entity;

public enum ObWorkflowError {
    INVALID_HARDWARE,
    INVALID_MRZ,
    MAX_RETRIES_EXCEDEED,
    NFC_EMPTY_BAC,
    NFC_NOT_AVAILABLE,
    NFC_PERMISSION_INVALID,
    STEP_NOT_FOUND_EXCEPTION,
    STEP_NOT_HANDLED_EXCEPTION,
    STEP_OUT_OF_BOUNDS_IN_WORKFLOW,
    UNKNOWN_ERROR_ON_FINISH_SDK,
    USER_CANCEL_FLOW,
    WORKFLOW_INVALID,
    WORKFLOW_NOT_FOUND,
    WORKFLOW_NOT_STARTED,
    YOUNGER_USER;

    public String description() {
        return name();
    }
}
