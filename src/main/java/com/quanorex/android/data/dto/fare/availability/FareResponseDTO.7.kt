package com.quanorex.android.data.dto.fare.availability

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel.FareSliceModel
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel.ReferenceCityModel
import java.time.LocalDateTime

class FareResponseDTO : DomainMappeable<FareResponseModel> {

    data class FareSliceDTO(
        val sliceId: String?,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val duration: Int?,
        val stopsNumber: Int?,
        val price: PriceDTO?,
        val priceSpecialDiscount: SlicePriceSpecialDiscountDTO?,
        val detailedPrices: List<DetailedPriceDTO>,
        val segments: List<FareSegmentDTO>,
        val overnight: Boolean?,
        val origin: String?,
        val destination: String?,
        val originDestinationKey: Any?
    ) : DomainMappeable<FareSliceModel> {

        override fun toDomain(): FareSliceModel {
            // Arguments are positional, so their order must match the FareSliceModel constructor.
            // A missing duration or stop count becomes 0 and a missing overnight flag becomes
            // false. A missing special discount stays null rather than taking a default.
            return FareSliceModel (
                sliceId.orEmpty(),
                departureDateTime,
                arrivalDateTime,
                duration ?: 0,
                stopsNumber ?: 0,
                price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                priceSpecialDiscount?.toDomain(),
                detailedPrices.toDomain(),
                segments.toDomain(),
                overnight ?: false,
                origin.orEmpty(),
                destination.orEmpty()
            )
        }
    }

    data class OnHoldOptionDTO(
        val onHoldOptionId: String?,
        val hours: Int?,
        val securityMargin: Int?,
        val timeLimits: String,
        val referenceTimeLimit: String?,
        val price: PriceDTO?,
        val referenceCity: ReferenceCityDTO?,
        val reasonOnHold: String?
    ) : DomainMappeable<OnHoldOptionModel> {

        override fun toDomain(): OnHoldOptionModel {
            // A missing referenceCity becomes a ReferenceCityModel with three empty strings, and a
            // missing price becomes the same zeroed Price used for slices. LocalDateTime.parse
            // throws when the text before the first "+" is not an ISO local date-time, so one bad
            // timeLimits value fails the whole mapping.
            return OnHoldOptionModel(
                onHoldOptionId.orEmpty(),
                hours ?: 0,
                securityMargin ?: 0,
                // Only the part before any "+" offset is parsed as a local date-time
                LocalDateTime.parse(timeLimits.split("+")[0]),
                referenceTimeLimit.orEmpty(),
                price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                referenceCity?.toDomain() ?: ReferenceCityModel("", "", ""),
                reasonOnHold.orEmpty()
            )
        }
    }

}
