/*
 * Prices one part of an offer for the listed passenger ids, along with its taxes.
 */
package com.quanorex.core.services.avm.responses

import com.quanorex.android.data.core.dto.shared.common.PriceDTO

class OfferItem(
    val offerItemId: String,
    val passengerIds: List<String>,
    val price: PriceDTO,
    val detailedTaxes: List<DetailedTax>
)
