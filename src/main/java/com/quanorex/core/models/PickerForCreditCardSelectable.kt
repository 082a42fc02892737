/*
 * Picker item that also carries an integer icon, which is zero when none is given.
 */
package com.quanorex.core.models

class PickerForCreditCardSelectable(
        id: String,
        originalReference: Any?,
        label: String,
        val icon: Int = 0,
        selected: Boolean = false
) : PickerSelectable(id, originalReference, label, selected)
