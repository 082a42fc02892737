/*
 * Sends analytics for the priority boarding screen from two events. The init event sends a screen
 * view, rebuilds the cached item list from the slices of the first priority boarding entry, and
 * sends that list. A later selection event finds the cached item whose category2 equals the given
 * journey string and sends it as the selected item. Selection relies on an earlier init, because
 * before that the cache is empty and nothing is sent.
 */
package com.quanorex.android.features.ancillaries.screen.priority

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.analytics.cartmanager.calculateCategory3
import com.quanorex.android.domain.common.entities.ancillaries.priority.AncillaryPriorityBoarding
import javax.inject.Inject

class AncillaryPriorityBoardingAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    /**
     * Filled on init and read on selection; each init replaces the earlier items.
     */
    private val viewItemList = mutableListOf<Analytics.ViewItemList>()

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.OnInitPriorityBoarding -> {
                analyticsManager.sendViewEvent(screenName = "prioridad de embarque")
                viewItemList.clear()
                // Only the first entry is read; when the list is empty no items are added, but the
                // empty item list is still sent below.
                val priorityBoarding = event.ancillaryPriorityBoarding.firstOrNull()
                priorityBoarding?.run {
                    // Every slice's route is joined into one id shared by all items, e.g. slices
                    // MAD-BCN and BCN-MAD give "MAD-BCN|BCN-MAD".
                    val recordLocator = slices.joinToString(separator = "|") {
                        "${it.departureCode}-${it.arrivalCode}"
                    }
                    viewItemList.addAll(
                        slices.mapIndexed { index, sliceKey ->
                            val journey = "${sliceKey.departureCode}-${sliceKey.arrivalCode}"
                            // One item per slice, with a 1-based index, so the second slice gets
                            // index 2; a slice without a price is reported at 0.0.
                            Analytics.ViewItemList(
                                currency = event.currencyCode,
                                index = index + 1,
                                brand = BRAND,
                                category = CATEGORY,
                                category2 = journey,
                                category3 = calculateCategory3(
                                    id = recordLocator,
                                    segment = journey
                                ),
                                id = recordLocator,
                                name = PRIORITY_ITEM_NAME,
                                variant = PRIORITY_ITEM_NAME,
                                price = sliceKey.price ?: 0.0,
                                quantity = 1
                            )
                        }
                    )
                }
                analyticsManager.sendViewItemListEvent(items = viewItemList)
            }

            is AnalyticsEvent.OnPriorityBoardingSelected -> viewItemList.firstOrNull { priorityBoarding ->
                priorityBoarding.category2 == event.journey
            }?.run {
                analyticsManager.sendSelectItemEvent(item = this)
            }
        }
    }

    sealed interface AnalyticsEvent {
        data class OnPriorityBoardingSelected(
            val journey: String
        ) : AnalyticsEvent

        data class OnInitPriorityBoarding(
            val ancillaryPriorityBoarding: List<AncillaryPriorityBoarding>,
            val currencyCode: String
        ) : AnalyticsEvent
    }
    companion object {
        private const val CATEGORY = "compra directa"
        private const val BRAND = "Iberia"
        private const val PRIORITY_ITEM_NAME = "priority_boarding"
        private const val OW_CATEGORY3 = "1"
        private const val RT_CATEGORY3 = "2"
    }
}
