/*
 * Feeds a Tealium event name and its nullable params into the shared Chucker interceptor, wrapped
 * in an AnalyticsInterceptorChain labelled "tealium-analytics". invoke makes no other call.
 */
package com.quanorex.core.analytics

internal class IBTealiumAnalyticsLogEvent(
    private val analytics: IBTealiumAnalytics,
    private val name: String,
    private val params: Map<String, Any?>
) {
    operator fun invoke() {
        analytics.chuckerInterceptor.intercept(
            AnalyticsInterceptorChain(
                "tealium-analytics",
                name,
                params)
        )
    }
}
