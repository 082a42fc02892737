/*
 * Sends analytics events for the seat map and seat purchase screens through one entry point that
 * dispatches on a sealed event type. A seat map init builds a list of view items from the map,
 * sends it and keeps it, so a later seat selection can resend the matching item as a select event.
 * The route is stored when seat buying starts and is read when the items are built. OnBuySeatInit
 * therefore has to come before OnSeatMapInit, or the items carry an empty route. As a singleton,
 * this state carries across screens until it is overwritten.
 */
package com.quanorex.android.features.ancillaries.screen.seat

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.analytics.cartmanager.calculateCategory3
import com.quanorex.android.domain.common.entities.seat.SeatMapModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SeatMapAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {
    companion object {
        private const val BRAND = "iberia"
        private const val CATEGORY = "compra directa"
        private const val SEAT_ITEM_NAME = "seat"
    }

    /**
     * Replaced on each seat map init. Until then it is empty, so seat selections send nothing.
     */
    private var viewItemList = mutableListOf<Analytics.ViewItemList>()
    /**
     * Empty until OnBuySeatInit arrives. It feeds each item's id and category3.
     */
    private var route = ""

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.OnSeatMapInit -> {
                analyticsManager.sendViewEvent("mapa asientos")
                sendViewItemList(event.seatMap, event.journey)
            }
            is AnalyticsEvent.OnBuySeatInit -> {
                analyticsManager.sendViewEvent("compra asientos")
                route = event.route
            }
            is AnalyticsEvent.On360ViewClicked ->
                analyticsManager.sendLinkEvent(
                    parameters = mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to event.seat,
                        AnalyticsParameters.EVENT_ACTION_EP122 to "3D Seatmap"
                    )
                )
            is AnalyticsEvent.OnSeatSelected -> {
                // Matches the seat type against the stored item variants, which are type names. If
                // no item matches, no event is sent.
                viewItemList.find { it.variant == event.seatType }?.let(analyticsManager::sendSelectItemEvent)
            }
        }
    }

    private fun sendViewItemList(
        seatMap: SeatMapModel,
        journey: String
    ) {
        // Cleared first so that a repeated init does not add to the old items.
        viewItemList.clear()
        // Walks the eligible cabins down to single map items and keeps the first item for each
        // distinct price. For example, prices A, A, B give two entries with indexes 1 and 2.
        viewItemList.addAll(
            seatMap.cabins.filter { it.isEligible }
                .flatMap { it.passengerMap }
                .flatMap { it.mapItems }
                .flatten()
                .distinctBy { it.price }
                .mapIndexed { index, mapItem ->
                    Analytics.ViewItemList(
                        currency = mapItem.price.currency?.code.orEmpty(),
                        index = (index + 1),
                        brand = BRAND,
                        category = CATEGORY,
                        category2 = journey,
                        category3 = calculateCategory3(route, journey),
                        id = route,
                        name = SEAT_ITEM_NAME,
                        variant = mapItem.type.name,
                        price = mapItem.price.total,
                        quantity = 1
                    )
                }
        )
        // Sends the whole list as one event.
        analyticsManager.sendViewItemListEvent(viewItemList)
    }

    sealed interface AnalyticsEvent {
        data class OnSeatMapInit(val seatMap: SeatMapModel, val journey: String) : AnalyticsEvent
        data class OnBuySeatInit(val route: String) : AnalyticsEvent
        data class On360ViewClicked(val seat: String) : AnalyticsEvent
        data class OnSeatSelected(val seatType: String) : AnalyticsEvent
    }
}
