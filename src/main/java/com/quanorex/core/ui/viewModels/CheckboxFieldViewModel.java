/*
 * Boolean-valued field view model that forwards its seven arguments and fixes the three trailing
 * base arguments to null, false and null.
 */
package com.quanorex.core.ui.viewModels;

public class CheckboxFieldViewModel extends FieldViewModel<Boolean> {

    public CheckboxFieldViewModel(String id, String hint, Boolean value, boolean isVisible, boolean isEnabled, boolean isValid, boolean isDirty) {
        super(id, hint, value, isVisible, isEnabled, isValid, isDirty, null, false, null);
    }
}
