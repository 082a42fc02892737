/*
 * Collects the settings of a TextFieldViewModel through chained setters that each store one value
 * and return the same builder, then build() creates a new model from them. The length, error
 * lambda, cursor control and numbers-only flag live here, while the id, hint, value, state flags
 * and icon settings are inherited from FieldViewModelBuilder.
 */
package com.quanorex.core.ui.viewModels.builders

import com.quanorex.core.ui.viewModels.TextFieldViewModel

class TextFieldViewModelBuilder(id: String?) :
    FieldViewModelBuilder<TextFieldViewModel, String>(id) {
    /**
     * Stays 0 unless setLength is called; no range check is made here.
     */
    private var length: Int = 0
    /**
     * Returns an error message for the given text, or null when it is valid; leaving the field
     * null means the model gets no validation lambda.
     */
    private var error: ((String) -> String?)? = null
    /**
     * By default cursor control is on and the numbers-only flag is off.
     */
    private var cursorControl: Boolean = true
    private var numbersOnly: Boolean = false


    /**
     * The four adjacent Booleans (visible, enabled, valid, dirty) and the later flags are
     * positional, so they must keep the TextFieldViewModel constructor's order; a swap would still
     * compile.
     */
    override fun build(): TextFieldViewModel {
        return TextFieldViewModel(
            id,
            hint,
            value,
            visible,
            enabled,
            valid,
            dirty,
            length,
            error,
            eraseIcon,
            extraIcon,
            numbersOnly,
            cursorControl,
            extraIconSrc
        )
    }

    fun setError(error: ((String) -> String?)?): TextFieldViewModelBuilder {
        this.error = error
        return this
    }

    fun setLength(length: Int): TextFieldViewModelBuilder {
        this.length = length
        return this
    }

    /**
     * Overrides the id passed to the constructor.
     */
    fun setId(id: String?): TextFieldViewModelBuilder {
        this.id = id
        return this
    }

    fun setValue(value: String?): TextFieldViewModelBuilder {
        this.value = value
        return this
    }

    fun setVisible(visible: Boolean): TextFieldViewModelBuilder {
        this.visible = visible
        return this
    }

    fun setEnabled(enabled: Boolean): TextFieldViewModelBuilder {
        this.enabled = enabled
        return this
    }

    fun setValid(valid: Boolean): TextFieldViewModelBuilder {
        this.valid = valid
        return this
    }

    fun setHint(hint: String?): TextFieldViewModelBuilder {
        this.hint = hint
        return this
    }
    fun setDirty(dirty: Boolean): TextFieldViewModelBuilder {
        this.dirty = dirty
        return this
    }

    fun setEraseIcon(eraseIcon: Boolean): TextFieldViewModelBuilder {
        this.eraseIcon = eraseIcon
        return this
    }

    fun setExtraIcon(eraseIcon: Boolean): TextFieldViewModelBuilder {
        this.extraIcon = eraseIcon
        return this
    }
    fun setExtraIconSrc(src: Int): TextFieldViewModelBuilder {
        this.extraIconSrc = src
        return this
    }

    fun setNumbersOnly(numbersOnly: Boolean): TextFieldViewModelBuilder {
        this.numbersOnly = numbersOnly
        return this
    }

    fun setCursorControl(cursorControl: Boolean): TextFieldViewModelBuilder {
        this.cursorControl = cursorControl
        return this
    }
}
