// Stand-in for the onboarding SDK's com.zenmeto.sdk.exceptions.StepNotHandledException (not in the tree, not
// served): thrown with the code of a workflow step that has no handler, caught by the tree's zenmeto files.
package com.zenmeto.sdk.exceptions;

public class StepNotHandledException extends RuntimeException {
    public StepNotHandledException(int stepCode) {
        super("Step not handled: " + stepCode);
    }
}
