package com.quanorex.android.data.dto.fare.availability

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel

class FareResponseDTO : DomainMappeable<FareResponseModel> {

    data class OriginalOfferDTO(
        val offerItemId: String?,
        val passengerIds: List<String>?,
        val price: PriceDTO?,
        val fareComponents: List<ComponentDetailDTO>?,
        val surcharges: String?
    ) : DomainMappeable<FareResponseModel.OriginalOfferModel> {
        override fun toDomain(): FareResponseModel.OriginalOfferModel = FareResponseModel.OriginalOfferModel(
            offerItemId = offerItemId.orEmpty(),
            passengerIds = passengerIds.orEmpty(),
            price = price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            fareComponents = fareComponents?.toDomain().orEmpty(),
            surcharges = surcharges.orEmpty()
        )
    }

    data class PassengerDTO(
        val passengerId: String?,
        val passengerType: String?,
        val firstName: String?,
        val surname: String?,
        val frequentFlyerInfo: String?
    ) : DomainMappeable<FareResponseModel.FarePassengerModel> {
        /**
         * Each missing text field becomes an empty string, so a blank name is indistinguishable
         * from an absent one downstream.
         */
        override fun toDomain(): FareResponseModel.FarePassengerModel = FareResponseModel.FarePassengerModel(
            passengerId = passengerId.orEmpty(),
            passengerType = passengerType.orEmpty(),
            firstName = firstName.orEmpty(),
            surname = surname.orEmpty(),
            frequentFlyerInfo = frequentFlyerInfo.orEmpty()
        )
    }

    data class PerPassengerDiscountDTO(
        val discount: Double?,
        val passengerType: String?,
        val numberOfPassengers: Int?
    ) : DomainMappeable<FareResponseModel.PerPassengerDiscountModel> {
        /**
         * With discount and numberOfPassengers both null, the model holds 0.0 and 0, the same as
         * an explicit zero discount for no passengers.
         */
        override fun toDomain(): FareResponseModel.PerPassengerDiscountModel =
            FareResponseModel.PerPassengerDiscountModel(
                discount = discount ?: 0.0,
                passengerType = passengerType.orEmpty(),
                numberOfPassengers = numberOfPassengers ?: 0
            )
    }

    data class PieceAllowanceDTO(
        val totalQuantity: Int?,
        val commercialName: String?,
        val descriptions: List<String>?,
        val type: String?,
        val subcode: String?
    ) : DomainMappeable<FareResponseModel.PieceAllowanceModel> {
        /**
         * A null totalQuantity maps to 0 and null descriptions to an empty list, so an unknown
         * allowance reads as zero pieces.
         */
        override fun toDomain(): FareResponseModel.PieceAllowanceModel = FareResponseModel.PieceAllowanceModel(
            totalQuantity = totalQuantity ?: 0,
            commercialName = commercialName.orEmpty(),
            descriptions = descriptions.orEmpty(),
            type = type.orEmpty(),
            subcode = subcode.orEmpty()
        )
    }

    data class PriceSpecialDiscountDTO(
        val totalDiscount: Double?,
        val total: Double?
    ) : DomainMappeable<FareResponseModel.PriceSpecialDiscount> {
        /**
         * Missing totals default to 0.0, so a response without them yields a zero total.
         */
        override fun toDomain(): FareResponseModel.PriceSpecialDiscount = FareResponseModel.PriceSpecialDiscount(
            totalDiscount = totalDiscount ?: 0.0,
            total = total ?: 0.0
        )
    }

}
