/*
 * Events emitted by CartManager.processItemViewList. Each one wraps a ViewItemList holding the
 * changed quantity and a 1-based index counted separately for each event kind.
 */
package com.quanorex.android.common.common.analytics.cartmanager

import com.quanorex.android.common.common.analytics.Analytics

sealed class AnalyticsEvent {
    data class AddToCart(val item: Analytics.ViewItemList) : AnalyticsEvent()
    data class RemoveFromCart(val item: Analytics.ViewItemList) : AnalyticsEvent()
}
