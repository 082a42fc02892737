/*
 * Holds a change-order response with a nullable flow type and nullable lists, and turns it into a
 * ChangeOrderModel by passing itself to the mapper in its own package.
 */
package com.quanorex.android.payment_data.dto.flightchange

import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.TicketDTO
import com.quanorex.android.data.core.dto.shared.common.WarningDTO
import com.quanorex.android.data.core.dto.shared.order.OrderDTO
import com.quanorex.android.data.core.dto.shared.order.PassengerDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.payment.entities.flightchange.ChangeOrderModel

data class ChangeOrderDTO(
    val flowType: String?,
    val order: OrderDTO,
    val passengers: List<PassengerDTO>?,
    val tickets: List<TicketDTO>?,
    val warnings: List<WarningDTO>?,
    val paymentsInfo: List<Any>?,
    val contextMetadata: ContextMetadataDTO,
    val feeInformations: List<Any>?,
    val errorsWithAdditionalInfo: List<Any>?,
    val identificator: Any?
) : DomainMappeable<ChangeOrderModel> {

    /**
     * Resolves to the ChangeOrderMapper in this package, not the same-named object in the issue
     * package.
     */
    override fun toDomain() = ChangeOrderMapper.importOrderResponseToDomain(this)
}
