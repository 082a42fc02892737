// Stand-in for the onboarding SDK's com.zenmeto.sdk.exceptions.OpenConnException (not in the tree, not served):
// thrown and caught by the tree's zenmeto files.
package com.zenmeto.sdk.exceptions;

public class OpenConnException extends RuntimeException {
    public OpenConnException(String message) {
        super(message);
    }
}
