/*
 * Holds one voluntary refund response as an immutable value with no logic of its own, so any
 * mapping from it reads these fields directly.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.dto

import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.order.OrderDTO
import com.quanorex.android.data.core.dto.shared.order.PassengerDTO

/**
 * Data class equality and copy cover all thirteen properties; the reshop differential comes both
 * as one value and as a detailed list.
 */
public data class VoluntaryRefundResponseDTO(
    val responseId: String,
    val offerId: String,
    val contextMetadata: ContextMetadataDTO,
    val order: OrderDTO,
    val reshopDifferential: ReshopDifferentialDTO,
    val detailedReshopDifferentials: List<ReshopDifferentialDTO>,
    val passengers: List<PassengerDTO>,
    val refundType: String,
    val less24Hours: Boolean,
    val listTaxedRefundInfo: List<TaxedRefundInfoDTO>,
    val listFareBasisRefundInfo: List<FareBasisRefundInfoDTO>,
    val hasReissuedTickets: Boolean,
    val penalty: Boolean
)
