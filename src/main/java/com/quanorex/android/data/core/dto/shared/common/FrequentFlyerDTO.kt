/*
 * Maps a frequent flyer entry to FrequentFlyerModel, replacing a missing airline code, name or top
 * tier with an empty string so callers never see null.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.core.DomainMappeable

data class FrequentFlyerDTO(
    val iataCompanyCode: String?,
    val airlineName: String?,
    val topTier: String?,
) : DomainMappeable<FrequentFlyerModel> {

    override fun toDomain() = FrequentFlyerModel(
        iataCompanyCode = iataCompanyCode.orEmpty(),
        airlineName = airlineName.orEmpty(),
        topTier = topTier.orEmpty()
    )
}
