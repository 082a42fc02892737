/*
 * Fluent builder for picker-with-icon field view models; it adds an option list to the shared
 * field state, and build passes that list along as it stands.
 */
package com.quanorex.core.ui.viewModels.builders;

import com.quanorex.core.models.PickerForCreditCardSelectable;
import com.quanorex.core.ui.viewModels.PickerWithIconFieldViewModel;

import java.util.Collections;
import java.util.List;

public class PickerWithIconFieldViewModelBuilder extends FieldViewModelBuilder<PickerWithIconFieldViewModel, PickerForCreditCardSelectable> {

    /**
     * Defaults to Collections.emptyList(), which is immutable, so a model built without
     * setValueList gets a list that throws UnsupportedOperationException on add. The field is
     * public, so callers may also assign it directly.
     */
    public List<PickerForCreditCardSelectable> valueList = Collections.emptyList();

    public PickerWithIconFieldViewModelBuilder(String id) {
        super(id);
    }

    @Override
    public PickerWithIconFieldViewModel build() {
        return new PickerWithIconFieldViewModel(id, hint, value, visible, enabled, valid, dirty, valueList);
    }

    public PickerWithIconFieldViewModelBuilder setValueList(List<PickerForCreditCardSelectable> items) {
        // Keeps the given list itself, so later changes to it show up in every model built from
        // this builder.
        this.valueList = items;
        return this;
    }

    public PickerWithIconFieldViewModelBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public PickerWithIconFieldViewModelBuilder setValue(PickerForCreditCardSelectable elem) {
        this.value = elem;
        return this;
    }

    public PickerWithIconFieldViewModelBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public PickerWithIconFieldViewModelBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public PickerWithIconFieldViewModelBuilder setValid(boolean valid) {
        this.valid = valid;
        return this;
    }

    public PickerWithIconFieldViewModelBuilder setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public PickerWithIconFieldViewModelBuilder setDirty(boolean dirty) {
        this.dirty = dirty;
        return this;
    }
}
