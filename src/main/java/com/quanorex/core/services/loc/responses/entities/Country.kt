/*
 * Country model that kotlinx.serialization can decode and that pickers can show; it is labelled by
 * its description and acts as its own reference.
 */
package com.quanorex.core.services.loc.responses.entities

import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.SelectableItem
import kotlinx.serialization.Serializable

@Serializable
class Country(
    val code: String = "",
    val description: String = "",
    val isoCode: String = ""
) : SelectableItem {
    constructor(code: String) : this(code, "", "")

    val isSpain get() = code == "ES"
    val isUSA get() = code == "US"

    fun toPickerSelectable() = PickerSelectable(code, this, description, false)

    override val label get() = description
    override val id: String get() = code
    override val originalReference get() = this
    /**
     * Equality and hashCode use only code, so two instances with the same code but different
     * descriptions count as the same country.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Country

        return code == other.code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String = label
}
