// Stand-in for the onboarding SDK's com.zenmeto.sdk.exceptions.WorkFlowNotFoundException (not in the tree, not served):
// thrown and caught by the tree's zenmeto files.
package com.zenmeto.sdk.exceptions;

public class WorkFlowNotFoundException extends RuntimeException {
    public WorkFlowNotFoundException() {
        super();
    }
}
