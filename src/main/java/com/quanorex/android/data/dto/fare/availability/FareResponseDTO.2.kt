package com.quanorex.android.data.dto.fare.availability

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel

// Nested DTOs for cash and Avios possibilities, component details and detailed prices,
// each mapping itself to its domain model with empty or zero defaults for missing values.
class FareResponseDTO : DomainMappeable<FareResponseModel> {

    /**
     * Because missing amounts and flags become zero or false, the model cannot tell an absent
     * offerAvailable from an explicit false.
     */
    data class CashAviosPossibilityDTO(
        val totalDiscount: Double?,
        val currency: String?,
        val aviosRequired: Int?,
        val offerAvailable: Boolean?,
        val perPassengerDiscounts: List<PerPassengerDiscountDTO>
    ) : DomainMappeable<FareResponseModel.CashAviosPossibilityModel> {
        /**
         * Example: a payload with only currency "GBP" set gives totalDiscount 0.0, aviosRequired
         * 0, offerAvailable false and currency "GBP", and an empty perPassengerDiscounts list
         * stays empty.
         */
        override fun toDomain(): FareResponseModel.CashAviosPossibilityModel =
            FareResponseModel.CashAviosPossibilityModel(
                totalDiscount = totalDiscount ?: 0.0,
                currency = currency.orEmpty(),
                aviosRequired = aviosRequired ?: 0,
                offerAvailable = offerAvailable ?: false,
                perPassengerDiscounts = perPassengerDiscounts.toDomain()
            )
    }

    data class DetailedPriceDTO(
        val fare: Double?,
        val currency: String?,
        val passengerIds: List<String>,
        val segmentPrices: List<SegmentPriceDTO>,
        val commission: Double?
    ) : DomainMappeable<FareResponseModel.DetailedPriceModel> {
        /**
         * passengerIds is passed on without conversion, while segmentPrices goes through the list
         * helper.
         */
        override fun toDomain(): FareResponseModel.DetailedPriceModel =
            FareResponseModel.DetailedPriceModel(
                fare = fare ?: 0.0,
                currency = currency.orEmpty(),
                passengerIds = passengerIds,
                segmentPrices = segmentPrices.toDomain(),
                commission = commission ?: 0.0
            )
    }

    data class ComponentDetailDTO(
        val type: String?,
        val application: String?,
        val minPrice: Any?,
        val maxPrice: Any?,
        val nonrefundable: Boolean?,
        val cancelFeeInd: Boolean?,
        val changeFeeInd: Boolean?,
        val isRefundable: Boolean?,
        val isChangeable: Boolean?
    ) : DomainMappeable<FareResponseModel.ComponentDetailModel> {
        /**
         * A missing isRefundable or isChangeable reads as false, meaning not refundable or not
         * changeable.
         */
        override fun toDomain(): FareResponseModel.ComponentDetailModel =
            FareResponseModel.ComponentDetailModel(
                type = type.orEmpty(),
                application = application.orEmpty(),
                nonrefundable = nonrefundable ?: false,
                cancelFeeInd = cancelFeeInd ?: false,
                changeFeeInd = changeFeeInd ?: false,
                isRefundable = isRefundable ?: false,
                isChangeable = isChangeable ?: false
            )
    }
}
