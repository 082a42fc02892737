/*
 * Serializable municipality record exposing its code as id and its description as label through
 * SelectableItem, so pickers and toString show the same text.
 */
package com.quanorex.core.services.loc.responses.entities

import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.SelectableItem
import kotlinx.serialization.Serializable

@Serializable
class Municipality(
    val code: String,
    val description: String,
    val stateCode: String
) : SelectableItem {
    override fun toString(): String {
        return description
    }

    fun toPickerSelectable(): PickerSelectable {
        // Keys the picker entry by code and passes the item itself as reference; the last argument
        // is false for every municipality.
        return PickerSelectable(code, this, description, false)
    }

    override val id: String get() = code
    override val label: String get() = description
    override val originalReference: Any get() = this
}
