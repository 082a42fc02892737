/*
 * Text field view model carrying only a name: no hint or value, and it is invisible, disabled,
 * invalid and not dirty.
 */
package com.quanorex.core.ui.viewModels;

public class HiddenField extends TextFieldViewModel {

    public HiddenField(String fieldName) {
        super(fieldName, null, null, false, false, false, false, 0, null);
    }

}
