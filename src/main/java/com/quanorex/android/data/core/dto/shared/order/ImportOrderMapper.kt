package com.quanorex.android.data.core.dto.shared.order

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.order.ImportOrderModel

internal object ImportOrderMapper {
    fun importOrderResponseToDomain(dto: ImportOrderDTO): ImportOrderModel {
        return with(dto) {
            ImportOrderModel(
                flowId = flowId,
                order = order.toDomain(),
                passengers = passengers.toDomain(),
                tickets = tickets?.toDomain() ?: emptyList(),
                onHoldInformation = onHoldInformation?.toDomain(),
                orderFlags = orderFlags?.map { it.toDomain() } ?: emptyList(),
                contextMetadata = contextMetadata.toDomain(),
                fareFamilyConditions = fareFamilyConditions.toDomain(),
                paymentItems = mapPaymentItemsToDomain(paymentItems ?: emptyList()),
                // Unknown or missing channel names fall back to UNKNOWN
                channel = this.channel?.let {
                    try {
                        // valueOf needs the exact constant name, including case. Any mismatch
                        // throws, the catch turns it into null, and the elvis then picks UNKNOWN.
                        ImportOrderModel.Channel.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } ?: ImportOrderModel.Channel.UNKNOWN,
                qualifiers = this.qualifiers?.map { it.toDomain() } ?: emptyList()
            )
        }
    }

    /**
     * Keeps the input order and returns an empty list for empty input.
     */
    private fun mapPaymentItemsToDomain(paymentItems: List<ImportOrderDTO.PaymentItemDTO>): List<ImportOrderModel.PaymentItemModel> {
        return paymentItems.map { it.mapPaymentItemToDomain() }
    }

    /**
     * Only total gets a default: a missing total becomes 0.00, and every other field is copied as
     * it is.
     */
    private fun ImportOrderDTO.PaymentItemDTO.mapPaymentItemToDomain() = ImportOrderModel.PaymentItemModel(
        authorization = this.authorization,
        currency = this.currency,
        subtotal = this.subtotal,
        total = this.total ?: 0.00,
        totalFee = this.totalFee,
        type = this.type,
        unityFee = this.unityFee
    )
}
