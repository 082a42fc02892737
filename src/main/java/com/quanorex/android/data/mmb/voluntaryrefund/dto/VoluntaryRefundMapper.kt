package com.quanorex.android.data.mmb.voluntaryrefund.dto

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.FareBasisRefundInfo
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.OfferPrice
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.OriginalOrder
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.RefundPrice
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.ReshopDifferential
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.TaxesRefundInfo
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundInfoModel

object VoluntaryRefundMapper {

    /**
     * Each missing price becomes RefundPrice(fare = 0.0, currency = ""). For example, a
     * differential whose penalty is null yields a penalty of 0.0 with an empty currency, which the
     * model cannot tell apart from a real zero penalty without a currency. A null newOfferPrice
     * and a newOfferPrice whose price is null both give that same default. By contrast,
     * originalOrder.price is read with plain dots and gets no default, and a null serviceType
     * becomes an empty string.
     */
    fun mapToDomain(refundResponseDTO: VoluntaryRefundResponseDTO): VoluntaryRefundInfoModel {
        return VoluntaryRefundInfoModel(
            responseId = refundResponseDTO.responseId,
            order = refundResponseDTO.order.toDomain(),
            reshopDifferential = refundResponseDTO.reshopDifferential.let { reshopDifferential ->
                ReshopDifferential(
                    type = reshopDifferential.type,
                    serviceType = reshopDifferential.serviceType ?: "",
                    originalOrder = OriginalOrder(
                        price = RefundPrice(
                            fare = reshopDifferential.originalOrder.price.fare,
                            currency = reshopDifferential.originalOrder.price.currency
                        )
                    ),
                    penalty = RefundPrice(
                        fare = reshopDifferential.penalty?.fare ?: 0.0,
                        currency = reshopDifferential.penalty?.currency ?: ""
                    ),
                    refundPrice = RefundPrice(
                        fare = reshopDifferential.refundPrice?.fare ?: 0.0,
                        currency = reshopDifferential.refundPrice?.currency ?: ""
                    ),
                    newOfferPrice = OfferPrice(
                        price = RefundPrice(
                            fare = reshopDifferential.newOfferPrice?.price?.fare ?: 0.0,
                            currency = reshopDifferential.newOfferPrice?.price?.currency ?: ""
                        )
                    ),
                    offerID = reshopDifferential.offerID,
                    orderItemId = reshopDifferential.orderItemId,
                    passengerID = reshopDifferential.passengerID,
                    saleFareDifference = RefundPrice(
                        fare = reshopDifferential.saleFareDifference?.fare ?: 0.0,
                        currency = reshopDifferential.saleFareDifference?.currency ?: ""
                    ),
                    saleTaxTotalDifference = RefundPrice(
                        fare = reshopDifferential.saleTaxTotalDifference?.fare ?: 0.0,
                        currency = reshopDifferential.saleTaxTotalDifference?.currency ?: ""
                    )
                )
            },
            detailedReshopDifferentials = refundResponseDTO.detailedReshopDifferentials.map {
                // Same field mapping as the top-level reshopDifferential above; a change to one
                // must be repeated in the other.
                ReshopDifferential(
                    type = it.type,
                    serviceType = it.serviceType ?: "",
                    originalOrder = OriginalOrder(
                        price = RefundPrice(
                            fare = it.originalOrder.price.fare,
                            currency = it.originalOrder.price.currency
                        )
                    ),
                    penalty = RefundPrice(
                        fare = it.penalty?.fare ?: 0.0,
                        currency = it.penalty?.currency ?: ""
                    ),
                    refundPrice = RefundPrice(
                        fare = it.refundPrice?.fare ?: 0.0,
                        currency = it.refundPrice?.currency ?: ""
                    ),
                    newOfferPrice = OfferPrice(
                        price = RefundPrice(
                            fare = it.newOfferPrice?.price?.fare ?: 0.0,
                            currency = it.newOfferPrice?.price?.currency ?: ""
                        )
                    ),
                    offerID = it.offerID,
                    orderItemId = it.orderItemId,
                    passengerID = it.passengerID,
                    saleFareDifference = RefundPrice(
                        fare = it.saleFareDifference?.fare ?: 0.0,
                        currency = it.saleFareDifference?.currency ?: ""
                    ),
                    saleTaxTotalDifference = RefundPrice(
                        fare = it.saleTaxTotalDifference?.fare ?: 0.0,
                        currency = it.saleTaxTotalDifference?.currency ?: ""
                    )
                )
            },
            passengers = refundResponseDTO.passengers.toDomain(),
            less24Hours = refundResponseDTO.less24Hours,
            listTaxedRefundInfo = refundResponseDTO.listTaxedRefundInfo.map {
                // Produces one TaxesRefundInfo per input entry, in the same order, and an empty
                // input list gives an empty list; parcial and refundable are copied unchanged.
                TaxesRefundInfo(
                    // Unrecognised tax refund types fall back to UNKNOWN
                    type = runCatching {
                        // A null type is passed as an empty string. valueOf accepts only an exact,
                        // case-sensitive constant name and throws otherwise, and runCatching turns
                        // that exception, or any other thrown here, into the default.
                        TaxesRefundInfo.TaxRefundType.valueOf(it.type ?: "")
                    }.getOrDefault(TaxesRefundInfo.TaxRefundType.UNKNOWN),
                    parcial = it.parcial,
                    refundable = it.refundable
                )
            },
            listFareBasisRefundInfo = refundResponseDTO.listFareBasisRefundInfo.map {
                // Copies the fields one by one with no defaults or checks, and segmentIds is
                // passed through without filtering or conversion.
                FareBasisRefundInfo(
                    sliceId = it.sliceId,
                    refundable = it.refundable,
                    refundableNoShow = it.refundableNoShow,
                    noShow = it.noShow,
                    segmentIds = it.segmentIds
                )
            },
            contextMetadata = refundResponseDTO.contextMetadata.toDomain()
        )
    }
}
