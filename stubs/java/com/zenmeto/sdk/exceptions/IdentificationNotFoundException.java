// Stand-in for the onboarding SDK's com.zenmeto.sdk.exceptions.IdentificationNotFoundException (not in the tree, not served):
// thrown and caught by the tree's zenmeto files.
package com.zenmeto.sdk.exceptions;

public class IdentificationNotFoundException extends RuntimeException {
    public IdentificationNotFoundException() {
        super();
    }
}
