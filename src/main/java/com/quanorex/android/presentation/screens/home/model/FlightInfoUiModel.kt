/*
 * Bundles one flight's display data: a reference, a type, an order status, a date, origin and
 * arrival airports, and segments. Every type declared here implements Serializable.
 */
package com.quanorex.android.presentation.screens.home.model

import com.quanorex.android.domain.common.entities.home.FlightTypeDomainModel
import java.io.Serializable

data class FlightInfoUiModel(
    val reference: String,
    val type: FlightTypeDomainModel,
    val orderStatus: OrderStatus,
    val hoursUntilNextFlight: Long,
    val date: String,
    val origin: AirportFlightInfoUiModel,
    val arrival: AirportFlightInfoUiModel,
    val segments: List<SegmentUiModel>
) : Serializable {
    sealed interface OrderStatus : Serializable {
        /**
         * Both countdown parts are nullable, so either may be absent independently of the other.
         */
        data class OnHold(val hoursLeftOnHold: Long?, val minutesLeftOnHold: Long?) : OrderStatus
        data object Normal : OrderStatus
    }
}
