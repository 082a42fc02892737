/*
 * Wraps a serializable value and description pair as a selectable item. Its id is the value, and
 * both its label and its string form are the description. toPickerSelectable copies these into a
 * PickerSelectable.
 */
package com.quanorex.core.services.loc.responses.entities

import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.SelectableItem
import kotlinx.serialization.Serializable

@Serializable
class Community (
    val value: String,
    val description: String
) : SelectableItem {
    override val label: String
        get() = description

    /**
     * Returns the instance itself, the same object that toPickerSelectable passes as its second
     * argument.
     */
    override val originalReference: Any
        get() = this

    fun toPickerSelectable(): PickerSelectable {
        return PickerSelectable(
            value,
            this,
            description,
            false
        )
    }

    override fun toString(): String {
        return description
    }

    override val id: String
        get() = value
}
