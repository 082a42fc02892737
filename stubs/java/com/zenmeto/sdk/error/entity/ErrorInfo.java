// Stand-in for the onboarding SDK's com.zenmeto.sdk.error.entity.ErrorInfo (not in the tree, not served):
// what the error screen shows (title, description lines, button text) and its button's action.
package com.zenmeto.sdk.error.entity;

import java.util.List;

public class ErrorInfo {
    private final String title;
    private final List<ErrorDescription> descriptions;
    private final String buttonText;
    private final ErrorAction action;

    public ErrorInfo(String title, List<ErrorDescription> descriptions, String buttonText, ErrorAction action) {
        this.title = title;
        this.descriptions = descriptions;
        this.buttonText = buttonText;
        this.action = action;
    }

    public String getTitle() { return title; }
    public List<ErrorDescription> getDescriptions() { return descriptions; }
    public String getButtonText() { return buttonText; }
    public ErrorAction getAction() { return action; }
}
