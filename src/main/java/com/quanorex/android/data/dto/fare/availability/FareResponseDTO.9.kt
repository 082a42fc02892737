package com.quanorex.android.data.dto.fare.availability

import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel.PrivateFareInformationWebResponse
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel.ReferenceCityModel
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel.SegmentPriceModel
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel.SlicePriceSpecialDiscountModel

// Nested DTO holders for private fare information, reference cities, segment prices and slice special
// discounts. Each maps to its domain model, replacing missing values with empty or zero defaults.
class FareResponseDTO : DomainMappeable<FareResponseModel> {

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
    ) : DomainMappeable<PrivateFareInformationWebResponse> {

        /**
         * Callers cannot tell an absent value from an empty one: a null segmentReferences gives
         * the same empty list as an empty one, and a null fareCode gives "".
         */
        override fun toDomain() =
            PrivateFareInformationWebResponse(
                segmentReferences = segmentReferences ?: emptyList(),
                productName = productName.orEmpty(),
                subProductName = subProductName.orEmpty(),
                fareCode = fareCode.orEmpty(),
                fareBasisCode = fareBasisCode.orEmpty(),
                accountCode = accountCode.orEmpty(),
                tourBoxcode = tourBoxcode.orEmpty(),
                fareBoxText = fareBoxText.orEmpty(),
                accountCodeAmadeus = accountCodeAmadeus.orEmpty()
            )

    }

    data class ReferenceCityDTO(
        val code: String?,
        val countryCode: String?,
        val description: String?
    ) : DomainMappeable<ReferenceCityModel> {

        /**
         * A city whose fields are all null still maps to a model, with code, countryCode and
         * description each set to an empty string.
         */
        override fun toDomain() =
            ReferenceCityModel(
                code = code.orEmpty(),
                countryCode = countryCode.orEmpty(),
                description = description.orEmpty()
            )

    }

    data class SegmentPriceDTO(
        val price: PriceDTO?,
        val originCurrencyPrice: PriceDTO?,
        val fareCode: String?,
        val segmentsIds: List<String>?,
        val ticketDesignator: String?,
        val endorsement: String?
    ) : DomainMappeable<SegmentPriceModel> {

        /**
         * Each null price is replaced on its own by a fresh Price made of zeros, a null and an
         * empty string. So a real price can sit beside a placeholder originCurrencyPrice, or the
         * reverse.
         */
        override fun toDomain() =
            SegmentPriceModel(
                price = price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                originCurrencyPrice = originCurrencyPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
                fareCode = fareCode.orEmpty(),
                segmentsIds = segmentsIds ?: emptyList(),
                ticketDesignator = ticketDesignator.orEmpty(),
                endorsement = endorsement.orEmpty()
            )

    }

    data class SlicePriceSpecialDiscountDTO(
        val resident: Double?,
        val largeFamily: Double?,
        val total: Double?
    ) : DomainMappeable<SlicePriceSpecialDiscountModel> {

        /**
         * Each discount defaults to 0.0 separately, and total is copied, not recomputed: resident
         * 5.0 with largeFamily and total null gives 5.0, 0.0 and 0.0.
         */
        override fun toDomain() =
            SlicePriceSpecialDiscountModel(
                resident = resident ?: 0.0,
                largeFamily = largeFamily ?: 0.0,
                total = total ?: 0.0
            )

    }
}
