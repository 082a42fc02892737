/*
 * Holds the order, its passengers, tickets, warnings and context metadata for a flight change
 * flow, and derives the surname and contact email shown from them. It implements
 * java.io.Serializable, so Java serialization of it also needs every field type to be
 * serializable.
 */
package com.quanorex.android.domain.payment.entities.flightchange

import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.Ticket
import com.quanorex.android.domain.common.entities.common.Warning
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderPassenger
import java.io.Serializable

data class ChangeOrderModel(
    val flowType: String,
    val order: Order,
    val passengers: List<OrderPassenger>,
    val tickets: List<Ticket>,
    val warnings: List<Warning>,
    val contextMetadata: ContextMetadata
) : Serializable {

    /**
     * Uses only the first passenger and appends lastSurname after a space only when it is
     * non-empty, so surname "X" with lastSurname "Y" gives "X Y". No passengers gives "", and a
     * null surname with lastSurname "Y" gives " Y".
     */
    val orderSurname: String get() {
        return "${passengers.firstOrNull()?.personalInfoModel?.surname ?: ""}${
            passengers.firstOrNull()?.personalInfoModel?.lastSurname?.let { if (it.isEmpty()) "" else " $it" } ?: ""
        }"
    }

    /**
     * Prefers refundEmail over email, treating null and empty alike. The elvis fallbacks are
     * needed because the nullable chain is read again and cannot be smart-cast, so the result is
     * never null.
     */
    fun getPrimaryContactEmail(): String {
        return when {
            order.primaryContactInfo?.refundEmail?.isNotEmpty() == true -> order.primaryContactInfo?.refundEmail ?: ""
            order.primaryContactInfo?.email?.isNotEmpty() == true -> order.primaryContactInfo?.email ?: ""
            else -> ""
        }
    }
}
