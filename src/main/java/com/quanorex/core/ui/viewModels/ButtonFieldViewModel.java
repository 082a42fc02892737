/*
 * Text field view model for buttons; it passes its seven arguments through and fixes the two
 * trailing base-constructor arguments to 0 and null.
 */
package com.quanorex.core.ui.viewModels;

public class ButtonFieldViewModel extends TextFieldViewModel {

    public ButtonFieldViewModel(String id,
                                String hint,
                                String value,
                                boolean isVisible,
                                boolean isEnabled,
                                boolean isValid,
                                boolean isDirty) {
        super(id, hint, value, isVisible, isEnabled, isValid, isDirty,0, null);
    }
}
