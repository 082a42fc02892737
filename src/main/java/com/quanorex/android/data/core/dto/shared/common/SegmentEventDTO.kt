package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.core.DomainMappeable

data class SegmentEventDTO(
    val airport: AirportDTO?,
    val city: SegmentCityDTO?,
    val country: CountryDTO?,
    val terminal: String?
): DomainMappeable<SegmentEventModel> {

    /**
     * Each missing part gets a placeholder instead of null: an event with only terminal "2" maps
     * to AirportModel("", ""), SegmentCityModel("", "", Geolocation(null, null)), Country("") and
     * terminal "2".
     */
    override fun toDomain(): SegmentEventModel {
        return SegmentEventModel(
            airport = airport?.toDomain() ?: AirportModel("", ""),
            city = city?.toDomain() ?: SegmentCityModel("", "", Geolocation(null, null)),
            country = country?.toDomain() ?: Country(""),
            terminal = terminal ?: ""
        )
    }
}
