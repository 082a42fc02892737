/*
 * Collects the settings of a GenderFieldViewModel through chained setters that each store one
 * inherited property and return the same builder, and build() passes them to the model's
 * constructor. Valid and dirty have no setter here, so they keep whatever the base builder holds.
 */
package com.quanorex.core.ui.viewModels.builders

import com.quanorex.core.ui.viewModels.GenderFieldViewModel

class GenderFieldViewModelBuilder(id: String) :
    FieldViewModelBuilder<GenderFieldViewModel, Boolean>(id) {

    override fun build(): GenderFieldViewModel {
        return GenderFieldViewModel(id, hint, value, visible, valid, enabled, dirty)
    }

    fun setHint(hint: String): GenderFieldViewModelBuilder {
        this.hint = hint
        return this
    }

    fun setEnabled(enabled: Boolean): GenderFieldViewModelBuilder {
        this.enabled = enabled
        return this
    }

    fun setVisible(visible: Boolean): GenderFieldViewModelBuilder {
        this.visible = visible
        return this
    }

    fun setValue(value: Boolean?): GenderFieldViewModelBuilder {
        this.value = value
        return this
    }
}
