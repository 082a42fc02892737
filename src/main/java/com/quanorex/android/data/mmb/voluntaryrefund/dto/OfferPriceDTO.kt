/*
 * Pairs an offer price with detailed taxes; the tax list may be null.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.dto

import com.quanorex.android.data.core.dto.shared.common.DetailedTaxDTO

data class OfferPriceDTO(
    val price: RefundPriceDTO,
    val detailedTaxes: List<DetailedTaxDTO>?
)
