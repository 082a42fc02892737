/*
 * Sends screen-view events to Tealium only when the user has accepted tracking, and exposes the
 * Tealium visitor id.
 */
package com.quanorex.core.analytics

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.quanorex.android.domain.common.useCases.preferences.GetTrackingPreferenceUseCase
import com.tealium.core.Tealium
import com.tealium.dispatcher.TealiumView
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IBTealiumAnalytics @Inject constructor(
    private val tealium: Tealium,
    internal val chuckerInterceptor: ChuckerInterceptor,
    private val getTrackingPreferenceUseCase: GetTrackingPreferenceUseCase
) {
    /**
     * The id is read once at construction, so later changes to tealium.visitorId are not seen by
     * getTealiumVisitorId.
     */
    private val tealiumVisitorId: String = tealium.visitorId

    fun getTealiumVisitorId(): String = tealiumVisitorId

    fun logEvent(name: String, params: Map<String, Any>) {
        // A null preference counts as declined, so nothing is tracked until the user accepts.
        val isTrackingAccepted = getTrackingPreferenceUseCase() ?: false
        // Empty params are sent as null rather than as an empty map.
        if (isTrackingAccepted) tealium.track(TealiumView(name, params.takeIf { it.isNotEmpty() }))
    }
}
