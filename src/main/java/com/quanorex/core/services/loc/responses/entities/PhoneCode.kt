package com.quanorex.core.services.loc.responses.entities

import com.quanorex.core.models.PickerSelectable
import kotlinx.serialization.Serializable

/**
 * A phone prefix of the classic forms: code is the prefix, description the label shown in pickers.
 * Equality and hash use only code, as in Country.
 */
@Serializable
data class PhoneCode(
    val code: String,
    val description: String,
    val countryCode: String? = null
) : java.io.Serializable {

    fun toPickerSelectable() = PickerSelectable(code, this, description, false)

    override fun toString(): String = description

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as PhoneCode

        return code == other.code
    }

    override fun hashCode(): Int = code.hashCode()
}
