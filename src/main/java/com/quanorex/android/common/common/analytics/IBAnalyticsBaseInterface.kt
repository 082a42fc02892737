/*
 * Defines the sending contract shared by analytics implementations: link, view, custom and
 * parameterless events, cart and item-list events, payment info, numeric-id events and UTM events,
 * plus reads of the visitor id and of single parameters. It holds no state. The only member with a
 * body is the one-map sendLinkEvent overload, which forwards to the three-argument overload, so
 * each implementation writes its link logic once.
 */
package com.quanorex.android.common.common.analytics

import com.quanorex.android.common.common.analytics.Analytics.Events
import com.quanorex.android.common.common.analytics.Analytics.FlowViews
import com.quanorex.android.common.common.analytics.Analytics.TealiumProduct
import com.quanorex.android.common.common.analytics.Analytics.ViewItemList
import com.quanorex.android.common.common.analytics.cartmanager.AnalyticsEvent

interface IBAnalyticsBaseInterface {
    fun getTealiumVisitorId(): String
    fun sendLinkEventWithOnlyTheseParams(extraParams: Map<AnalyticsParameters, Any>?)
    fun sendCustomEvent(
        event: String,
        params: Map<String, Any>
    )
    /**
     * Omitted arguments become a null screen name, null extra params and avoidStep false, and
     * overriding classes inherit these defaults because Kotlin overrides cannot restate them.
     */
    fun sendLinkEvent(
        screenName: String? = null,
        extraParams: Map<AnalyticsParameters, Any>? = null,
        avoidStep: Boolean = false
    )

    /** Callers that pass only the event parameters send them as the extra params of a link event. */
    fun sendLinkEvent(parameters: Map<AnalyticsParameters, Any>) = sendLinkEvent(extraParams = parameters)

    fun sendEventWithOutParams(event: String)

    fun sendTealiumEvent(
        event: Events,
        screenName: String,
        product: TealiumProduct? = null,
    )

    fun sendViewEvent(screenName: String, extraParams: Map<AnalyticsParameters, Any>? = null)

    fun sendSelectItemEvent(
        item: ViewItemList
    )

    fun getParam(parameter: AnalyticsParameters): String

    fun sendAddAndRemoveFromCartEvent(
        cartItems: List<AnalyticsEvent>
    )


    fun sendViewItemListEvent(
        items: List<ViewItemList>
    )

    fun sendAddToCartEvent(
        items: List<ViewItemList>
    )
    fun sendRemoveFromCartEvent(
        items: List<ViewItemList>
    )

    fun sendAddPaymentInfo(
        paymentType: String,
        items: List<ViewItemList>
    )

    fun sendQuantumEvent(
        id: Int,
        action: String,
        restrictedFlow: FlowViews? = null
    )

    fun sendUTMEvent(extraParams: Map<AnalyticsParameters, Any>?)

}
