// Stand-in for the onboarding SDK's com.zenmeto.sdk.error.entity.ErrorAction (not in the tree, not served):
// what the error screen's button does.
package com.zenmeto.sdk.error.entity;

public enum ErrorAction {
    RETRY,
    GO_INIT
}
