package com.quanorex.core.analytics

import android.os.Bundle

/**
 * Shared analytics containers: Firebase params, Tealium params/products/items kept between events
 * (see IBAnalyticsManagerBase); IBAnalyticsManager.initFlow(reset = true) swaps in fresh ones.
 */
object AnalyticsStaticObject {
    var params: Bundle = Bundle()
    var tealiumParams: MutableMap<String, Any> = mutableMapOf()
    var tealiumProducts: MutableMap<String, Any> = mutableMapOf()
    var tealiumItems: MutableList<Any> = mutableListOf()
}
