/*
 * Price and nullable detailed-tax list of the original order, shaped like OfferPriceDTO.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.dto

import com.quanorex.android.data.core.dto.shared.common.DetailedTaxDTO

data class OriginalOrderDTO(
    val price: RefundPriceDTO,
    val detailedTaxes: List<DetailedTaxDTO>?
)
