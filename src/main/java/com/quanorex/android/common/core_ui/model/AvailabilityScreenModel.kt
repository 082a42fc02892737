/*
 * Holds everything an availability screen needs as one immutable value: the search request and its
 * result, optional re-shop and imported-order inputs, the calendar ribbon, the chosen slice and
 * the market. The sealed AvailabilityProcess records which flow is running and defaults to BKI.
 * The two query methods read it together with the request and the result to decide behaviour.
 */
package com.quanorex.android.common.core_ui.model

import com.quanorex.android.common.core_ui.components.customcalendar.model.DisableDatesModel
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.common.entities.availability.reshop.ReShopAvailabilityRequest
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.entities.order.ImportOrderModel

@Deprecated(message = "Shouldn't be here ")
data class AvailabilityScreenModel(
    val availabilityProcess: AvailabilityProcess = AvailabilityProcess.BKI,
    val oneWayFlightRequested: Boolean,
    val isReturnTrip: Boolean = false,
    val isMultiPax: Boolean,
    val request: Availability,
    val requestReShop: ReShopAvailabilityRequest? = null,
    val importOrderModel: ImportOrderModel? = null,
    val calendar: AvailabilityRibbonModel?,
    val availability: AvailabilityResult,
    val selectionSliceModel: SelectionSliceModel? = null,
    val bkiMarket: BookingMarket?,
    val refundEmail: String? = null
) {

    fun isVoluntaryFlightChange(): Boolean {
        return availabilityProcess is AvailabilityProcess.VoluntaryFlightChange
    }

    /**
     * True only for a voluntary flight change whose request has exactly one slice while the result
     * still carries a return origin-destination. For example, two slices or a null
     * returnOriginDestination both give false.
     */
    fun shouldShowReShopPricePerPassenger(): Boolean {
        return availabilityProcess is AvailabilityProcess.VoluntaryFlightChange
                && request.slices.size == 1
                && (availability.returnOriginDestination != null)
    }

    sealed class AvailabilityProcess {

        data object BKI : AvailabilityProcess()

        /**
         * Carries the kind of change and the dates to disable, so each change flow holds its own
         * calendar limits.
         */
        data class VoluntaryFlightChange(
            val changeType: ChangeType,
            val disableDates: List<DisableDatesModel>
        ): AvailabilityProcess () {
            enum class ChangeType {
                ONE_WAY_TRIP,
                ROUND_TRIP_OUTBOUND_CHANGE,
                ROUND_TRIP_RETURN_CHANGE,
                ROUND_TRIP_CHANGE
            }
        }
    }

    data class SelectionSliceModel(
        val sliceId: String,
        val commercialCode: String? = null,
        val segmentsId: List<String>? = null
    )
}
