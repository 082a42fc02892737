package com.quanorex.android.data.core.dto.shared.fare

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.MapDomainWithArguments
import java.time.LocalDateTime

class FareResponseDTO : DomainMappeable<FareResponseModel>, MapDomainWithArguments {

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
    ) : DomainMappeable<FareResponseModel.FareSliceModel> {
        /**
         * Arguments are positional, so their order must match the FareSliceModel constructor.
         * originDestinationKey has no slot in that call and is not carried over.
         */
        override fun toDomain(): FareResponseModel.FareSliceModel = FareResponseModel.FareSliceModel(
            sliceId ?: "",
            departureDateTime,
            arrivalDateTime,
            duration ?: 0,
            stopsNumber ?: 0,
            price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            priceSpecialDiscount?.toDomain(),
            detailedPrices.toDomain(),
            segments.toDomain(),
            overnight ?: false,
            origin ?: "",
            destination ?: ""
        )
    }

    data class OnHoldOptionDTO(
        val onHoldOptionId: String?,
        val hours: Int?,
        val securityMargin: Int?,
        val timeLimits: String,
        val referenceTimeLimit: String?,
        val price: PriceDTO?,
        val referenceCity: ReferenceCityDTO,
        val reasonOnHold: String?
    ) : DomainMappeable<OnHoldOptionModel> {
        override fun toDomain() = OnHoldOptionModel(
            onHoldOptionId ?: "",
            hours ?: 0,
            securityMargin ?: 0,
            // Only the part before any "+" offset suffix is parsed as a local date-time
            LocalDateTime.parse(timeLimits.split("+")[0]),
            LocalDateTime.parse(referenceTimeLimit),
            price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            referenceCity.toDomain() ?: FareResponseModel.ReferenceCityModel("", "", ""),
            reasonOnHold ?: ""
        )
    }
}
