/*
 * Turns baggage offers into analytics item-list events and, when a baggage option is chosen, sends
 * a select event for the matching listed item. OnInitBaggage rebuilds the cached viewItemList and
 * sends it whole. OnBaggageSelected only searches that cache, so a selection sends nothing until
 * an init event has filled it.
 */
package com.quanorex.android.features.ancillaries.screen.baggage

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.analytics.cartmanager.calculateCategory3
import com.quanorex.android.domain.common.entities.ancillaries.baggage.AncillaryBaggage
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import javax.inject.Inject

class AncillaryBaggageAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    companion object {
        private const val BRAND = "iberia"
        private const val CATEGORY = "compra directa"
        private const val BAGGAGE_ITEM_NAME = "baggage"
        private const val SPECIAL_BAGGAGE_ITEM_NAME = "special equipment"

        private const val RT_CATEGORY3 = "2"
        private const val OW_CATEGORY3 = "1"
    }

    /**
     * Cache shared by both event paths: written by sendViewItemList and read when a selection
     * arrives.
     */
    private var viewItemList: MutableList<Analytics.ViewItemList> = mutableListOf()

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.OnInitBaggage ->
                sendViewItemList(baggageList = event.baggageList, currencyCode = event.currencyCode)

            is AnalyticsEvent.OnBaggageSelected -> {
                // Searches the slices of every baggage entry; if no slice has sliceId, the
                // description falls back to empty and a select event is sent only if some cached
                // item has that variant and route.
                val slice = event.baggageList.flatMap { it.slices }
                    .find { it.id == event.sliceId }
                val category2 = "${slice?.slice?.departureCode}-${slice?.slice?.arrivalCode}"
                slice
                    ?.baggageTypes
                    ?.find { it.type == event.baggageType }
                    ?.description
                    .orEmpty()
                    .let { description ->
                        viewItemList
                            .find {
                                // Items are matched by description and route, not by type; if two
                                // types on one route share a description, the first cached one is
                                // sent.
                                it.variant == description && it.category2 == category2
                            }
                            ?.let {
                                analyticsManager.sendSelectItemEvent(it)
                            }
                    }
            }
        }
    }

    private fun sendViewItemList(baggageList: List<AncillaryBaggage>, currencyCode: String) {
        // Clearing first keeps a repeated init from duplicating items.
        viewItemList.clear()
        val slices = baggageList.flatMap { it.slices }
        // A slice that appears in several baggage entries is listed once, using the baggage types
        // of its first occurrence.
        val distinctSlices = slices.distinctBy { it.slice }
        // Slices MAD-BCN and BCN-MAD give "MAD-BCN|BCN-MAD"; this joined route string also becomes
        // every item's id.
        val category3 = distinctSlices.joinToString("|") {
            "${it.slice.departureCode}-${it.slice.arrivalCode}"
        }

        // Numbering runs across all slices from 1: two types on the first slice and one on the
        // second give indexes 1, 2 and 3.
        var indexItem = 1

        distinctSlices.forEach { baggagePerSlice ->
            val category2 = "${baggagePerSlice.slice.departureCode}-${baggagePerSlice.slice.arrivalCode}"

            // Repeated types within a slice collapse to their first entry.
            viewItemList += baggagePerSlice.baggageTypes
                .distinctBy { baggageType -> baggageType.type }
                .map { baggageType ->
                    val index = indexItem++

                    Analytics.ViewItemList(
                        currency = currencyCode,
                        index = index,
                        brand = BRAND,
                        category = CATEGORY,
                        category2 = category2,
                        category3 = calculateCategory3(category3, category2),
                        id = category3,
                        name = baggageType.type
                            .let {
                                if (it.isSpecial) {
                                    SPECIAL_BAGGAGE_ITEM_NAME
                                } else {
                                    BAGGAGE_ITEM_NAME
                                }
                            },
                        variant = baggageType.description,
                        price = baggageType.priceRanges.firstOrNull()?.price ?: 0.0,
                        quantity = 1
                    )
                }
        }
        // One event carries the items of every slice.
        analyticsManager.sendViewItemListEvent(viewItemList)
    }

    sealed interface AnalyticsEvent {
        data class OnInitBaggage(
            val baggageList: List<AncillaryBaggage>,
            val currencyCode: String
        ) : AnalyticsEvent

        data class OnBaggageSelected(
            val baggageList: List<AncillaryBaggage>,
            val sliceId: String,
            val baggageType: BaggageType
        ) : AnalyticsEvent
    }
}
