/*
 * Describes a text input field on FieldViewModel<String?>. It adds a mutable length, delete and
 * extra icon flags, an extra icon drawable, a numbers-only flag and cursor control. The primary
 * constructor takes everything. The three secondary constructors fill in defaults and delegate to
 * it, the third going through the second. isNumbersOnly starts from the primary constructor's
 * numbersOnly argument, and only this class or subclasses can change it afterwards.
 */
package com.quanorex.core.ui.viewModels

import androidx.annotation.DrawableRes

/**
 * The icon flags, numbersOnly, cursorControl and extraIconSrc have no defaults, so callers of this
 * constructor must pass all five.
 */
open class TextFieldViewModel(
    id: String,
    hint: String? = null,
    value: String?,
    visible: Boolean = true,
    enabled: Boolean = true,
    valid: Boolean = true,
    dirty: Boolean,
    var length: Int = 0,
    error: ((String) -> String?)? = null,
    val showDeleteableIcon: Boolean,
    val showExtraIcon: Boolean,
    numbersOnly: Boolean,
    private var cursorControl: Boolean,
    @DrawableRes val extraIconSrc: Int
) :
    FieldViewModel<String?>(id, hint, value, visible, enabled, valid, dirty, error) {

    /**
     * Builds a plain text field: both icon flags are false, numbers-only is off, cursor control is
     * on and extraIconSrc is 0. The two false values are passed by position right after error.
     */
    constructor(
        id: String,
        hint: String? = null,
        value: String?,
        visible: Boolean = true,
        enabled: Boolean = true,
        valid: Boolean = true,
        dirty: Boolean,
        length: Int = 0,
        error: ((String) -> String?)? = null
    ) :
            this(
                id,
                hint,
                value,
                visible,
                enabled,
                valid,
                dirty,
                length,
                error,
                false,
                false,
                numbersOnly = false,
                cursorControl = true,
                extraIconSrc = 0
            )

    /**
     * Uses the same defaults as the constructor above, but the caller chooses the icon flags.
     * Error is always null here, and length must be given.
     */
    constructor(
        id: String,
        hint: String? = null,
        value: String?,
        visible: Boolean = true,
        enabled: Boolean = true,
        valid: Boolean = true,
        dirty: Boolean,
        length: Int,
        showDeleteableIcon: Boolean,
        showExtraIcon: Boolean
    ) :
            this(
                id,
                hint,
                value,
                visible,
                enabled,
                valid,
                dirty,
                length,
                null,
                showDeleteableIcon,
                showExtraIcon,
                numbersOnly = false,
                cursorControl = true,
                extraIconSrc = 0
            )

    /**
     * Delegates to the icon constructor, which passes numbersOnly = false. The body below then
     * restores the caller's value.
     */
    constructor(
        id: String,
        hint: String?,
        value: String?,
        visible: Boolean,
        enabled: Boolean,
        valid: Boolean,
        dirty: Boolean,
        length: Int,
        showDeleteableIcon: Boolean,
        showExtraIcon: Boolean,
        numbersOnly: Boolean
    ) :
            this(
                id,
                hint,
                value,
                visible,
                enabled,
                valid,
                dirty,
                length,
                showDeleteableIcon,
                showExtraIcon
            ) {
        // Runs after delegation has finished, so it replaces the false that went through the
        // primary constructor. For example, numbersOnly true gives false during delegation, and
        // then this line sets true.
        isNumbersOnly = numbersOnly
    }


    /**
     * Initialised from the primary constructor's numbersOnly parameter when that constructor runs.
     * The protected setter limits later writes to this class and subclasses.
     */
    var isNumbersOnly: Boolean = numbersOnly
        protected set
}
