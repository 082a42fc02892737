/*
 * Fluent builder for checkbox field view models, with chainable setters for every field. build
 * creates a new model from the current state, so one builder can produce several models.
 */
package com.quanorex.core.ui.viewModels.builders;

import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel;

public class CheckboxFieldViewModelBuilder extends FieldViewModelBuilder<CheckboxFieldViewModel, Boolean> {

    public CheckboxFieldViewModelBuilder(String id) {
        super(id);
        // The value starts as false rather than the base default of null, so a model built without
        // setValue holds false.
        this.value = false;
    }

    public CheckboxFieldViewModelBuilder() {
        // Default id used when none is given.
        super("checkboxField");
        this.value = false;
    }

    @Override
    public CheckboxFieldViewModel build() {
        return new CheckboxFieldViewModel(id, hint, value, visible, enabled, valid, dirty);
    }

    public CheckboxFieldViewModelBuilder setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Accepts null, which replaces the false default.
     */
    public CheckboxFieldViewModelBuilder setValue(Boolean elem) {
        this.value = elem;
        return this;
    }

    public CheckboxFieldViewModelBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public CheckboxFieldViewModelBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public CheckboxFieldViewModelBuilder setValid(boolean valid) {
        this.valid = valid;
        return this;
    }

    public CheckboxFieldViewModelBuilder setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public CheckboxFieldViewModelBuilder setDirty(boolean dirty) {
        this.dirty = dirty;
        return this;
    }
}
