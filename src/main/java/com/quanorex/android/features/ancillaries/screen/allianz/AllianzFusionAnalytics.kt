/*
 * Sends analytics for the insurance purchase flow through the injected analytics manager. An
 * OnInitFusion event sends a view event, rebuilds the cached item list from the given products and
 * sends that list as a view-item-list event. An OnProductSelected event looks up the cached item
 * whose variant equals the selected code and sends it as a select-item event. A selection is
 * therefore reported only after an init has filled the cache, and each init replaces what the
 * previous one stored.
 */
package com.quanorex.android.features.ancillaries.screen.allianz

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionProductUI
import javax.inject.Inject

class AllianzFusionAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface,
) {
    /**
     * Keeps the items from the latest OnInitFusion so a later OnProductSelected can find the matching
     * one.
     */
    private var viewItemList: MutableList<Analytics.ViewItemList> = mutableListOf()

    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.OnInitFusion -> {
                analyticsManager.sendViewEvent("compra seguros")
                // Clearing first keeps only the latest init's products, so repeated inits never
                // pile up duplicate items.
                viewItemList.clear()
                // Positions are one-based, so three products get the indexes 1, 2 and 3. Every
                // item shares the currency, the route and the fixed labels, and each item's last
                // argument is 1.
                viewItemList.addAll(event.products.mapIndexed { index, product ->
                    Analytics.ViewItemList(
                        event.currencyCode,
                        index + 1,
                        BRAND,
                        CATEGORY,
                        SUBCATEGORY,
                        SUBCATEGORY,
                        event.route,
                        INSURANCE_NAME,
                        product.productCode,
                        product.price,
                        1
                    )
                })
                analyticsManager.sendViewItemListEvent(viewItemList)
            }

            is AnalyticsEvent.OnProductSelected -> {
                // Only the first matching item is sent. A code not listed by an earlier
                // OnInitFusion, the latest one, sends nothing.
                viewItemList.find { it.variant == event.code }?.let {
                    analyticsManager.sendSelectItemEvent(it)
                }
            }
        }
    }

    /**
     * These are the events that emitAnalyticEvent accepts. The when over this sealed interface has
     * one branch for each subtype.
     */
    sealed interface AnalyticsEvent {
        data class OnInitFusion(
            val products: List<AllianzFusionProductUI>,
            val currencyCode: String,
            val route: String,
        ) : AnalyticsEvent

        data class OnProductSelected(
            val code: String,
        ) : AnalyticsEvent
    }

    /**
     * These fixed labels are written into every item that OnInitFusion builds.
     */
    companion object {
        const val BRAND = "Allianz"
        const val CATEGORY = "Compra directa"
        const val SUBCATEGORY = "all"
        const val INSURANCE_NAME = "insurance"
    }
}
