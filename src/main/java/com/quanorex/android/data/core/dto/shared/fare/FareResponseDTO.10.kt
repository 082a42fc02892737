package com.quanorex.android.data.core.dto.shared.fare

import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.MapDomainWithArguments

// Nested data transfer classes of FareResponseDTO; most of them map to their
// FareResponseModel counterparts, using empty or zero defaults for missing values.
class FareResponseDTO : DomainMappeable<FareResponseModel>, MapDomainWithArguments {

    data class SegmentPriceDTO(
        val price: PriceDTO?,
        val originCurrencyPrice: PriceDTO?,
        val fareCode: String?,
        val segmentsIds: List<String>?,
        val ticketDesignator: String?,
        val endorsement: String?
    ) : DomainMappeable<FareResponseModel.SegmentPriceModel> {

        override fun toDomain(): FareResponseModel.SegmentPriceModel {
            // Price and originCurrencyPrice fall back separately, so one can hold real values
            // while the other is the zero Price built here, with null second argument and empty
            // third argument.
            return FareResponseModel.SegmentPriceModel(
                price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                originCurrencyPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                fareCode.orEmpty(),
                segmentsIds.orEmpty(),
                ticketDesignator.orEmpty(),
                endorsement.orEmpty()
            )
        }
    }

    /**
     * Each of the three codes or texts becomes an empty string when missing, so a partly filled
     * city still maps.
     */
    data class ReferenceCityDTO(
        val code: String?,
        val countryCode: String?,
        val description: String?
    ) : DomainMappeable<FareResponseModel.ReferenceCityModel> {

        override fun toDomain(): FareResponseModel.ReferenceCityModel {
            return FareResponseModel.ReferenceCityModel(
                code.orEmpty(),
                countryCode.orEmpty(),
                description.orEmpty()
            )
        }
    }

    data class PrivateFareInformationWebResponseDTO(
        val segmentReferences: List<String>?,
        val productName: String?,
        val subProductName: String?,
        val fareCode: String?,
        val fareBasisCode: String?,
        val accountCode: String?,
        val tourBoxcode: String?,
        val fareBoxText: String?,
        val accountCodeAmadeus: String?
    ) : DomainMappeable<FareResponseModel.PrivateFareInformationWebResponse> {

        /**
         * All nine values are passed by position, so reordering fields here or in the model
         * without the other would silently swap strings such as fareCode and fareBasisCode. A
         * missing segmentReferences list becomes an empty list.
         */
        override fun toDomain(): FareResponseModel.PrivateFareInformationWebResponse {
            return FareResponseModel.PrivateFareInformationWebResponse(
                segmentReferences.orEmpty(),
                productName.orEmpty(),
                subProductName.orEmpty(),
                fareCode.orEmpty(),
                fareBasisCode.orEmpty(),
                accountCode.orEmpty(),
                tourBoxcode.orEmpty(),
                fareBoxText.orEmpty(),
                accountCodeAmadeus.orEmpty()
            )
        }
    }

    data class ReshopOfferInformationDTO(
        val originalPrice: PriceDTO?,
        val penalty: Double
    )

    data class SlicePriceSpecialDiscountDTO(
        val resident: Double?,
        val largeFamily: Double?,
        val total: Double?
    ) : DomainMappeable<FareResponseModel.SlicePriceSpecialDiscountModel> {

        override fun toDomain(): FareResponseModel.SlicePriceSpecialDiscountModel {
            // Each null becomes 0.0 on its own, and total is not derived from the other two:
            // resident 10.0, largeFamily null and total null map to 10.0, 0.0 and 0.0.
            return FareResponseModel.SlicePriceSpecialDiscountModel(
                resident ?: 0.0,
                largeFamily ?: 0.0,
                total ?: 0.0
            )
        }
    }

}
