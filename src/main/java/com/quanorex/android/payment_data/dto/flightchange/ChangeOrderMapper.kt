/*
 * Converts a ChangeOrderDTO into a ChangeOrderModel, replacing each missing optional value with an
 * empty string or an empty list.
 */
package com.quanorex.android.payment_data.dto.flightchange

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.payment.entities.flightchange.ChangeOrderModel

object ChangeOrderMapper {

    /**
     * For example, a null flowType gives "" and null passengers give an empty list.
     */
    fun importOrderResponseToDomain(dto: ChangeOrderDTO) = ChangeOrderModel(
        flowType = dto.flowType ?: "",
        order = dto.order.toDomain(),
        passengers = dto.passengers?.toDomain() ?: emptyList(),
        tickets = dto.tickets?.toDomain() ?: emptyList(),
        contextMetadata = dto.contextMetadata.toDomain(),
        warnings = dto.warnings?.toDomain() ?: emptyList()
    )
}
