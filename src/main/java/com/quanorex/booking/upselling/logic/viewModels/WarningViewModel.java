/*
 * Pairs a warning's text with an extra TextFieldViewModel. Both references are final, set once in
 * the constructor and only read afterwards.
 */
package com.quanorex.booking.upselling.logic.viewModels;

import com.quanorex.core.ui.viewModels.TextFieldViewModel;

public class WarningViewModel {

    private final String text;
    private final TextFieldViewModel extraText;

    public WarningViewModel(String text, TextFieldViewModel extraText) {
        this.text = text;
        this.extraText = extraText;
    }

    public TextFieldViewModel getExtraText() {
        return extraText;
    }

    public String getText() {
        return text;
    }
}
