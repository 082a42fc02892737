// Stand-in for the onboarding SDK's com.zenmeto.sdk.exceptions.WorkFlowNotStartedException (not in the tree, not served):
// thrown and caught by the tree's zenmeto files.
package com.zenmeto.sdk.exceptions;

public class WorkFlowNotStartedException extends RuntimeException {
    public WorkFlowNotStartedException() {
        super();
    }
}
