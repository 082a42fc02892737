/*
 * Fluent builder for button field view models. Each setter returns the builder so calls chain, and
 * build creates a new model from the current state.
 */
package com.quanorex.core.ui.viewModels.builders;

import com.quanorex.core.ui.viewModels.ButtonFieldViewModel;

public class ButtonFieldViewModelBuilder extends FieldViewModelBuilder<ButtonFieldViewModel, String> {

    /**
     * Falls back to the id "ButtonField" when none is given.
     */
    public ButtonFieldViewModelBuilder() {
        super("ButtonField");
    }

    public ButtonFieldViewModelBuilder(String id) {
        super(id);
    }

    public ButtonFieldViewModelBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ButtonFieldViewModelBuilder setValue(String value) {
        this.value = value;
        return this;
    }

    public ButtonFieldViewModelBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * The hint stays null, and valid and dirty keep the base default of true, as this builder has
     * no setters for them.
     */
    @Override
    public ButtonFieldViewModel build() {
        return new ButtonFieldViewModel(id, hint, value, visible, enabled, valid, dirty);
    }
}
