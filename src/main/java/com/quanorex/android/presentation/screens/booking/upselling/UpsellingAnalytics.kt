/*
 * Turns upselling screen events into analytics calls. OnInit sends view events and rebuilds
 * viewItemList from every cabin of every fare offer. OnSelectCabin then finds an entry in that
 * list by cabin name and sends the match as a select-item event and to the cart manager. The list
 * is the state the two events share. OnSelectCabin finds nothing until OnInit has run, and each
 * OnInit replaces the entries stored by the one before.
 */
package com.quanorex.android.presentation.screens.booking.upselling

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.analytics.cartmanager.CartManager
import com.quanorex.android.common.common.analytics.cartmanager.calculateCategory3
import com.quanorex.android.common.core_ui.utils.UiPrice
import javax.inject.Inject

class UpsellingAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface,
    private val cartManager: CartManager,
) {
    /**
     * Events passed to emitAnalyticEvent, each handled by its own branch of the when.
     */
    sealed interface AnalyticsEvent {
        data class OnInit(
            val route: String,
            val journey: String,
            val isReturnTrip: Boolean,
            val upsellingSegments: List<UpsellingSegment>,
        ) : AnalyticsEvent

        data class OnSelectCabin(val name: String) : AnalyticsEvent
    }

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when(event) {
            is AnalyticsEvent.OnSelectCabin -> {
                // The first match wins, so when cabins in two segments share a name, the entry
                // from the earlier segment is used. When nothing matches, nothing is sent.
                val upsellingEvent = viewItemList.firstOrNull { it.variant == event.name }
                upsellingEvent?.let { selectItemEvent ->
                    val eventToSend = selectItemEvent.copy(index = 1)
                    analyticsManager.sendSelectItemEvent(eventToSend)
                    cartManager.addUpselling(eventToSend)
                }
            }
            is AnalyticsEvent.OnInit -> {
                // The dev availability event is sent only for the outbound leg. The view event
                // below is sent for both legs, and its name is chosen by isReturnTrip.
                if (!event.isReturnTrip)
                    analyticsManager.sendEventWithOutParams(Analytics.AvailabilityDevEvents.AVAILABILITY_UPSELLING_IDA.value)
                analyticsManager.sendViewEvent(if (!event.isReturnTrip) "upselling ida" else "upselling vuelta")
                sendViewItemList(event.route, event.journey, event.upsellingSegments)
            }
        }
    }

    /**
     * Filled only by sendViewItemList and read by the OnSelectCabin branch.
     */
    private var viewItemList: MutableList<Analytics.ViewItemList> = ArrayList()

    private fun sendViewItemList(
        route: String,
        journey: String,
        upsellingSegments: List<UpsellingSegment>,
    ) {
        // Clearing first keeps entries from an earlier OnInit out of the new list.
        viewItemList.clear()
        // Indexes restart for each segment, because mapIndexed runs over that segment's cabins,
        // flattened across its fare offers. For example, two segments with three cabins each give
        // indexes 1, 2, 3, 1, 2, 3. A PriceWithAvios with a null amount is priced at 0.0, and any
        // other price type also gets 0.0.
        upsellingSegments.forEach { segment ->
            segment.fareOffers.flatMap { it.cabinList }.mapIndexed { i, cabinInfo ->
                Analytics.ViewItemList(
                    currency = analyticsManager.getParam(AnalyticsParameters.CURRENCY_EP97),
                    index = i + 1,
                    brand = BRAND,
                    category = CATEGORY,
                    category2 = journey,
                    category3 = calculateCategory3(route, journey),
                    id = route,
                    name = ITEM_NAME,
                    variant = cabinInfo.name,
                    price = when (val price = cabinInfo.price) {
                        is UiPrice.SimplePrice -> price.amount
                        is UiPrice.PriceWithAvios -> price.amount ?: 0.0
                        else -> 0.0
                    },
                    quantity = 1
                )
            }.also { viewItemList.addAll(it) }
        }
        // The whole list is sent in one event, even when it is empty.
        analyticsManager.sendViewItemListEvent(viewItemList)
    }

    companion object {
        private const val BRAND = "iberia"
        private const val CATEGORY = "compra directa"
        private const val ITEM_NAME = "flight"
    }
}
