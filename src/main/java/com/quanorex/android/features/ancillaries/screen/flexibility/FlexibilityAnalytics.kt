/*
 * Turns flexibility-screen events into analytics calls: emitAnalyticEvent dispatches each event to
 * a private handler, and both handlers share viewItemList. Initialisation sends a screen view,
 * builds one list item per flexibility ancillary and sends the list. A later selection looks up
 * the recorded item whose variant matches the chosen offer and sends it as a select event, so
 * selection relies on initialisation having run first.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import javax.inject.Inject

class FlexibilityAnalytics @Inject constructor(private val analyticsManager: IBAnalyticsBaseInterface) {

    sealed interface AnalyticsEvent {
        data class OnInitFlexibility(
            val flexibilityAncillaries: List<AncillariesModel.FlexibilityAncillaryItemModel>,
            val currencyCode: String,
            val route: String,
        ) : AnalyticsEvent

        data class OnFlexibilitySelected(val offerType: String) : AnalyticsEvent
    }

    /**
     * Filled by onInitFlexibility and read by onFlexibilitySelected; it is the only state kept
     * between events.
     */
    private var viewItemList: MutableList<Analytics.ViewItemList> = mutableListOf()

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.OnInitFlexibility -> onInitFlexibility(
                flexibilityAncillaries = event.flexibilityAncillaries,
                currencyCode = event.currencyCode,
                route = event.route,
            )

            is AnalyticsEvent.OnFlexibilitySelected -> onFlexibilitySelected(
                offerType = event.offerType,
            )
        }
    }

    private fun onInitFlexibility(
        flexibilityAncillaries: List<AncillariesModel.FlexibilityAncillaryItemModel>,
        currencyCode: String,
        route: String,
    ) {
        analyticsManager.sendViewEvent("flexibilidad")
        // Index is 1-based, so three ancillaries yield indices 1, 2 and 3; the variant holds the
        // subtype name, which is the key later matched against the selected offer type.
        flexibilityAncillaries.forEachIndexed { idx, ancillary ->
            viewItemList.add(
                Analytics.ViewItemList(
                    currency = currencyCode,
                    index = idx + 1,
                    brand = BRAND,
                    category = CATEGORY,
                    category2 = SUBCATEGORY,
                    category3 = SUBCATEGORY,
                    id = route,
                    name = FLEXIBILITY_ITEM_NAME,
                    variant = ancillary.subtype.name,
                    price = ancillary.total,
                    quantity = 1
                )
            )
        }
        // The whole accumulated list is sent, not only the items added by this call.
        analyticsManager.sendViewItemListEvent(viewItemList)
    }

    private fun onFlexibilitySelected(offerType: String) {
        // find returns the first item whose variant equals offerType; with no match, or before any
        // initialisation, nothing is sent.
        val viewItemSelected = viewItemList.find { it.variant == offerType }
        viewItemSelected?.let { analyticsManager.sendSelectItemEvent(it) }
    }

    companion object {
        private const val CATEGORY: String = "Compra directa"
        /**
         * The same value fills both category2 and category3 of every item.
         */
        private const val SUBCATEGORY: String = "all"
        private const val FLEXIBILITY_ITEM_NAME: String = "flexibility"
        private const val BRAND: String = "iberia"
    }

}
