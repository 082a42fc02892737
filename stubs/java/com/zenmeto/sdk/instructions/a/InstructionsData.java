// Stand-in for the onboarding SDK's com.zenmeto.sdk.instructions.a.InstructionsData (not in the tree, not
// served): the texts, media resource and media kind of an instructions screen.
package com.zenmeto.sdk.instructions.a;

public class InstructionsData {
    private final String title;
    private final String description;
    private final String buttonText;
    private final int resource;
    private final InstructionsMode mode;

    public InstructionsData(String title, String description, String buttonText, int resource, InstructionsMode mode) {
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.resource = resource;
        this.mode = mode;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getButtonText() { return buttonText; }
    public int getResource() { return resource; }
    public InstructionsMode getMode() { return mode; }
}
