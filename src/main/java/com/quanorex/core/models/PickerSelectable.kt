/*
 * Base picker item: the id and the optional source object are fixed, while the label and the
 * selection can change.
 */
package com.quanorex.core.models

open class PickerSelectable(
        open val id: String, open val originalReference: Any?, open var label: String, open var selected: Boolean = false
) {
    constructor() : this("", null, "", false)
}
