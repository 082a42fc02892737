// Stand-in for the onboarding SDK's com.zenmeto.sdk.error.entity.ErrorDescription (not in the tree, not
// served): one line of the error screen's description list.
package com.zenmeto.sdk.error.entity;

public class ErrorDescription {
    private final String text;

    public ErrorDescription(String text) {
        this.text = text;
    }

    public String getText() { return text; }
}
