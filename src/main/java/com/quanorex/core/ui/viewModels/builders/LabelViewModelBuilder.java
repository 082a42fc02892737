/*
 * Static factories that build text field view models used as labels; every one is not dirty and
 * passes 0 and null as the two trailing arguments.
 */
package com.quanorex.core.ui.viewModels.builders;

import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.ui.viewModels.TextFieldViewModel;

public class LabelViewModelBuilder {
    public static TextFieldViewModel build(String fieldName, String styledText, boolean isVisible) {
        return new TextFieldViewModel(fieldName, null, styledText, isVisible, true, true, false, 0, null);
    }

    /**
     * Same as the three-argument build, but with a null value.
     */
    public static FieldViewModel build(String fieldName, boolean isVisible) {
        return new TextFieldViewModel(fieldName, null, null, isVisible, true, true, false, 0, null);
    }

    /**
     * Both buildWithValue overloads use an empty id and produce a visible, enabled and valid
     * model.
     */
    public static FieldViewModel<String> buildWithValue(String value) {
        return new TextFieldViewModel("", null, value, true, true, true, false, 0, null);
    }

    public static FieldViewModel<String> buildWithValue(String value, String hint) {
        return new TextFieldViewModel("", hint, value, true, true, true, false, 0, null);
    }

    /**
     * Empty id and value, hidden, disabled and invalid.
     */
    public static FieldViewModel<String> build() {
        return new TextFieldViewModel("", null, "", false, false, false, false, 0, null);
    }

}
