/*
 * Converts locale context into a ContextMetadata, with a missing country or language becoming an
 * empty string.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.core.DomainMappeable

data class ContextMetadataDTO(
    val country: String? = null,
    val language: String? = null,
    val currencies: List<CurrencyDTO>?
) : DomainMappeable<ContextMetadata> {

    /**
     * A null currency list becomes an empty list; otherwise each CurrencyDTO is mapped in its
     * original order.
     */
    override fun toDomain(): ContextMetadata {
        return ContextMetadata(
            country = country.orEmpty(),
            language = language.orEmpty(),
            currencies = currencies?.map { it.toDomain() }.orEmpty()
        )
    }
}
