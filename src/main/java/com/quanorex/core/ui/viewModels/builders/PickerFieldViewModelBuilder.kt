/*
 * Collects the settings of a PickerFieldViewModel through chained setters that each store one
 * value and return the same builder, so a field can be described in one expression ending in
 * build(). The option list, the delete flag and the error lambda live here, and the other values
 * are inherited from FieldViewModelBuilder; each build() creates a new model from what has been
 * set so far.
 */
package com.quanorex.core.ui.viewModels.builders

import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.viewModels.PickerFieldViewModel

class PickerFieldViewModelBuilder(id: String?) :
    FieldViewModelBuilder<PickerFieldViewModel, PickerSelectable>(id) {
    /**
     * Starts as an empty list; setValueList can replace it with null, which build passes on
     * unchanged.
     */
    private var valueList: List<PickerSelectable>? = listOf()
    private var canDelete: Boolean = false
    /**
     * Maps the field's text to an error message, or null when it is valid; CustomEditTextLayout
     * treats an empty message as an error shown without text.
     */
    private var error: ((String) -> String?)? = null


    /**
     * The arguments are positional and several are Booleans, so their order must match the
     * PickerFieldViewModel constructor; a swap would still compile.
     */
    override fun build(): PickerFieldViewModel {
        return PickerFieldViewModel(
            id,
            hint,
            value,
            valueList,
            visible,
            enabled,
            valid,
            dirty,
            canDelete,
            error
        )
    }

    fun setValueList(valueList: List<PickerSelectable>?): PickerFieldViewModelBuilder {
        this.valueList = valueList
        return this
    }

    fun setId(id: String?): PickerFieldViewModelBuilder {
        this.id = id
        return this
    }

    fun setValue(value: PickerSelectable?): PickerFieldViewModelBuilder {
        this.value = value
        return this
    }

    fun setVisible(visible: Boolean): PickerFieldViewModelBuilder {
        this.visible = visible
        return this
    }

    fun setEnabled(enabled: Boolean): PickerFieldViewModelBuilder {
        this.enabled = enabled
        return this
    }

    fun setValid(valid: Boolean): PickerFieldViewModelBuilder {
        this.valid = valid
        return this
    }

    fun setHint(hint: String?): PickerFieldViewModelBuilder {
        this.hint = hint
        return this
    }
    fun setDirty(dirty: Boolean): PickerFieldViewModelBuilder {
        this.dirty = dirty
        return this
    }

    fun setCanDelete(canDelete: Boolean): PickerFieldViewModelBuilder {
        this.canDelete = canDelete
        return this
    }

    fun setError(error: ((String) -> String?)?): PickerFieldViewModelBuilder {
        this.error = error
        return this
    }
}
