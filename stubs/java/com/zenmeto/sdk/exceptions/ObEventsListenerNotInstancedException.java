// Stand-in for the onboarding SDK's com.zenmeto.sdk.exceptions.ObEventsListenerNotInstancedException (not in the tree, not served):
// thrown and caught by the tree's zenmeto files.
package com.zenmeto.sdk.exceptions;

public class ObEventsListenerNotInstancedException extends RuntimeException {
    public ObEventsListenerNotInstancedException() {
        super();
    }
}
