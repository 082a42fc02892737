// Stand-in for the onboarding SDK's com.zenmeto.sdk.exceptions.WorkflowInvalidException (not in the tree, not served):
// thrown and caught by the tree's zenmeto files.
package com.zenmeto.sdk.exceptions;

public class WorkflowInvalidException extends RuntimeException {
    public WorkflowInvalidException(String message) {
        super(message);
    }
}
