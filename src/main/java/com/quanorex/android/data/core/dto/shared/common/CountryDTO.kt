/*
 * Maps country data to a Country, falling back to the code wherever the description or ISO code is
 * absent.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.common.common.helpers.NullToEmptyString
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.core.DomainMappeable

data class CountryDTO(
    val code: String,
    @NullToEmptyString val description: String,
    val isoCode: String?
) : DomainMappeable<Country> {

    /**
     * isBlank also catches whitespace-only text, so a description of " " is replaced by the code,
     * just as an empty one is.
     */
    override fun toDomain(): Country {
        return Country(
            code = this.code,
            description = if (this.description.isBlank()) this.code else this.description,
            isoCode = isoCode ?: this.code
        )
    }
}
