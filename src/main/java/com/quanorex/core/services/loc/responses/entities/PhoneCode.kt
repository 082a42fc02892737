/*
 * Phone prefix entry that works with both kotlinx serialization, using defaults for missing keys,
 * and Java serialization, and appears in pickers with its description as the label and its code as
 * the id.
 */
package com.quanorex.core.services.loc.responses.entities

import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.SelectableItem
import kotlinx.serialization.Serializable

@Serializable
class PhoneCode(
    val code: String = "",
    val description: String = "",
    val countryCode: String? = null
) : SelectableItem, java.io.Serializable {

    fun toPickerSelectable() = PickerSelectable(code, this, description, false)

    override val label get() = description
    override val id get() = code
    override val originalReference get() = this

    /**
     * Equality and hash use only code, like Country.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as PhoneCode

        // Two entries with code "34" but different descriptions are equal, so a set keeps only one
        // of them.
        return code == other.code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String = label
}
