/*
 * Mutable holder for a text, its hint and a validity flag, with a setter for each.
 */
package com.quanorex.core.ui.viewModels;

public class TextViewModel {
    private String text;
    private String hint;
    private boolean isValid;

    public TextViewModel(String text, String hint, boolean isValid) {
        this.text = text;
        this.hint = hint;
        this.isValid = isValid;
    }

    /**
     * Without a validity argument, the text counts as valid.
     */
    public TextViewModel(String text, String hint) {
        this.text = text;
        this.hint = hint;
        this.isValid = true;
    }

    public String getText() {
        return text;
    }

    public String getHint() {
        return hint;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}
