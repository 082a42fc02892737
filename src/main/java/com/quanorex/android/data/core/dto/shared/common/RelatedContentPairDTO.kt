package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.RelatedContentPair
import com.quanorex.android.domain.core.DomainMappeable

data class RelatedContentPairDTO(
    val key: String? = null,
    val value: String? = null
) : DomainMappeable<RelatedContentPair> {

    /**
     * A missing key or value becomes an empty string, never null.
     */
    override fun toDomain(): RelatedContentPair {
        return RelatedContentPair(key.orEmpty(), value.orEmpty())
    }
}
