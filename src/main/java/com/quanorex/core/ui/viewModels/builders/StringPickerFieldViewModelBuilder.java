/*
 * Fluent builder for string picker field view models; it adds an option list to the shared field
 * state and passes it to the model on build.
 */
package com.quanorex.core.ui.viewModels.builders;

import com.quanorex.core.ui.viewModels.StringPickerFieldViewModel;

import java.util.Collections;
import java.util.List;

public class StringPickerFieldViewModelBuilder extends FieldViewModelBuilder<StringPickerFieldViewModel, String> {

    /**
     * Public, and defaults to the immutable Collections.emptyList(), so the built model's list
     * rejects additions until setValueList supplies another list.
     */
    public List<String> valueList = Collections.emptyList();

    public StringPickerFieldViewModelBuilder(String id) {
        super(id);
    }

    @Override
    public StringPickerFieldViewModel build() {
        return new StringPickerFieldViewModel(id, hint, value, visible, enabled, valid, dirty, valueList);
    }

    /**
     * Stores the reference, not a copy; null is accepted and reaches the model as null.
     */
    public StringPickerFieldViewModelBuilder setValueList(List<String> items) {
        this.valueList = items;
        return this;
    }

    public StringPickerFieldViewModelBuilder setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * The value starts null, so an unset selection reaches the model as null.
     */
    public StringPickerFieldViewModelBuilder setValue(String elem) {
        this.value = elem;
        return this;
    }

    public StringPickerFieldViewModelBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public StringPickerFieldViewModelBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public StringPickerFieldViewModelBuilder setValid(boolean valid) {
        this.valid = valid;
        return this;
    }

    public StringPickerFieldViewModelBuilder setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public StringPickerFieldViewModelBuilder setDirty(boolean dirty) {
        this.dirty = dirty;
        return this;
    }
}
