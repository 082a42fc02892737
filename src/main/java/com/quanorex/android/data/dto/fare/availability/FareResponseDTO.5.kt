package com.quanorex.android.data.dto.fare.availability

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.data.dto.shared.DetailedTaxDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.common.Price
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel

/**
 * The nested FareOfferItemsDTO builds the FareResponseModel.FareOfferItemsModel type. Only its
 * fareComponents list is nullable, while detailedTaxes must always be present before mapping.
 */
class FareResponseDTO : DomainMappeable<FareResponseModel> {

    // One fare offer item and its mapping to the domain model.
    data class FareOfferItemsDTO(
        val offerItemId: String?,
        val passengerIds: List<String>,
        val price: PriceDTO?,
        val originCurrencyPrice: PriceDTO?,
        val detailedTaxes: List<DetailedTaxDTO>,
        val fareCalculation: String?,
        val fareComponents: List<FareComponentDTO>?,
        val surcharges: Any?
    ) : DomainMappeable<FareResponseModel.FareOfferItemsModel> {

        // Missing prices map to a zero price with an empty currency.
        override fun toDomain(): FareResponseModel.FareOfferItemsModel = FareResponseModel.FareOfferItemsModel(
            offerItemId = offerItemId.orEmpty(),
            passengerIds = passengerIds,
            price = this.price?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            originCurrencyPrice = originCurrencyPrice?.toDomain() ?: Price(0.0, null, "", 0.0, 0.0, 0.0),
            detailedTaxes = detailedTaxes.toDomain(),
            fareCalculation = fareCalculation.orEmpty(),
            fareComponents = fareComponents?.toDomain() ?: emptyList()
        )
    }

}
