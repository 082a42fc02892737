package com.quanorex.android.data.core.dto.shared.fare

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.MapDomainWithArguments

/**
 * Acts as a namespace for the nested DTOs, each of which implements DomainMappeable for its
 * matching nested type in FareResponseModel.
 */
class FareResponseDTO : DomainMappeable<FareResponseModel>, MapDomainWithArguments {

    data class OriginalOfferDTO(
        val offerItemId: String?,
        val passengerIds: List<String>?,
        val price: PriceDTO?,
        val fareComponents: List<ComponentDetailDTO>?,
        val surcharges: String?
    ) : DomainMappeable<FareResponseModel.OriginalOfferModel> {
        override fun toDomain(): FareResponseModel.OriginalOfferModel {
            return FareResponseModel.OriginalOfferModel(
                offerItemId ?: "",
                passengerIds ?: emptyList(),
                price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                fareComponents?.toDomain() ?: emptyList(),
                surcharges ?: ""
            )
        }
    }

    data class PieceAllowanceDTO(
        val totalQuantity: Int?,
        val commercialName: String?,
        val descriptions: List<String>?,
        val type: String?,
        val subcode: String?
    ) : DomainMappeable<FareResponseModel.PieceAllowanceModel> {
        override fun toDomain(): FareResponseModel.PieceAllowanceModel {
            return FareResponseModel.PieceAllowanceModel(
                totalQuantity ?: 0,
                commercialName ?: "",
                descriptions ?: emptyList(),
                type ?: "",
                subcode ?: ""
            )
        }
    }

    data class PriceSpecialDiscountDTO(
        val totalDiscount: Double?,
        val total: Double?
    ) : DomainMappeable<FareResponseModel.PriceSpecialDiscount> {
        override fun toDomain(): FareResponseModel.PriceSpecialDiscount {
            // Both amounts default to 0.0, so an absent discount reads as no discount.
            return FareResponseModel.PriceSpecialDiscount(
                totalDiscount = totalDiscount ?: 0.0,
                total = total ?: 0.0
            )
        }
    }

    data class PerPassengerDiscountDTO(
        val discount: Double?,
        val passengerType: String?,
        val numberOfPassengers: Int?
    ) : DomainMappeable<FareResponseModel.PerPassengerDiscountModel> {
        override fun toDomain(): FareResponseModel.PerPassengerDiscountModel {
            return FareResponseModel.PerPassengerDiscountModel(
                discount ?: 0.0,
                passengerType ?: "",
                numberOfPassengers ?: 0
            )
        }
    }

    data class PassengerDTO(
        val passengerId: String?,
        val passengerType: String?,
        val firstName: String?,
        val surname: String?,
        val frequentFlyerInfo: String?
    ) : DomainMappeable<FareResponseModel.FarePassengerModel> {
        override fun toDomain(): FareResponseModel.FarePassengerModel {
            // Missing or unknown passenger types fall back to ADULT
            val type = try {
                // valueOf matches enum constant names exactly and is case-sensitive, so "adult"
                // throws and is caught below, giving ADULT.
                passengerType?.let { PassengerType.valueOf(it) } ?: PassengerType.ADULT
            } catch (e: IllegalArgumentException) {
                PassengerType.ADULT
            }
            // Names and frequent-flyer info default to empty strings, never null.
            return FareResponseModel.FarePassengerModel(
                passengerId = passengerId ?: "",
                passengerType = type,
                firstName = firstName ?: "",
                surname = surname ?: "",
                frequentFlyerInfo = frequentFlyerInfo ?: ""
            )
        }
    }
}
