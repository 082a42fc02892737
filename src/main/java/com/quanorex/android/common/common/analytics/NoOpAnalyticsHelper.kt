/*
 * Implements the whole manager contract with bodies that do nothing, so code holding an
 * IBAnalyticsManagerInterface can run with tracking switched off and no side effects. It keeps no
 * fields, so calls can come in any order or from any thread with the same result. Reads return
 * empty strings rather than null to meet the non-null return types, and parameters added earlier
 * never show up in later reads.
 */
package com.quanorex.android.common.common.analytics

import com.quanorex.android.common.common.analytics.Analytics.Events
import com.quanorex.android.common.common.analytics.Analytics.FlowViews
import com.quanorex.android.common.common.analytics.Analytics.TealiumProduct
import com.quanorex.android.common.common.analytics.Analytics.ViewItemList
import com.quanorex.android.common.common.analytics.cartmanager.AnalyticsEvent
import com.quanorex.android.common.common.utils.AnalyticsUtmParameters
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel
import com.quanorex.android.domain.payment.entities.PaymentResult

class NoOpAnalyticsHelper : IBAnalyticsManagerInterface {
    override fun getTealiumVisitorId() = ""

    override fun getParam(parameter: AnalyticsParameters) = ""

    /**
     * Returns at once without suspending, so a calling coroutine resumes immediately with no
     * network work.
     */
    override suspend fun postEulerianAnalytics(model: EulerianGenericModel?) {}

    override fun addAndSendUTMEventParams(utmParams: AnalyticsUtmParameters) {
    }

    /**
     * The value is dropped, so a later getParam for the same key still gives an empty string.
     */
    override fun addParam(param: AnalyticsParameters, value: Any?) {
    }

    override fun addParams(paramsList: List<Pair<AnalyticsParameters, Any?>>) {
    }

    override fun addUtmParams(utmParams: AnalyticsUtmParameters) {
    }

    /**
     * Default values come from the interface, so initFlow(flow) lands here with reset true and
     * userProperties false and still has no effect.
     */
    override fun initFlow(flow: FlowViews, reset: Boolean, userProperties: Boolean) {
    }

    override fun removeParam(param: AnalyticsParameters) {
    }

    override fun sendAddAndRemoveFromCartEvent(cartItems: List<AnalyticsEvent>) {
    }

    override fun sendAddPaymentInfo(paymentType: String, items: List<ViewItemList>) {
    }

    override fun sendAddToCartEvent(item: List<ViewItemList>) {
    }

    override fun sendCheckout(sendTealiumCheckout: Boolean, screenName: String) {
    }

    override fun sendCustomEvent(event: String, params: Map<String, Any>) {
    }

    override fun sendEvent(event: String) {
    }

    override fun sendEventWithOutParams(event: String) {
    }

    override fun sendHomeEvent(action: String) {
    }

    /**
     * The one-map sendLinkEvent overload is not overridden, and its interface body forwards here,
     * so that call is silent too.
     */
    override fun sendLinkEvent(
        screenName: String?,
        extraParams: Map<AnalyticsParameters, Any>?,
        avoidStep: Boolean
    ) {
    }

    override fun sendLinkEventWithOnlyTheseParams(extraParams: Map<AnalyticsParameters, Any>?) {
    }

    override fun sendNonFatalCrashlytics(log: String?) {
    }

    override fun sendPurchase(
        paymentMethod: String,
        issueResultInfo: PaymentResult.Response,
        screenName: String?,
        transactionId: String
    ) {
    }

    override fun sendQuantumEvent(id: Int, action: String, restrictedFlow: FlowViews?) {
    }

    override fun sendQuantumView(viewName: String) {
    }

    override fun sendRemoveFromCartEvent(item: List<ViewItemList>) {
    }

    override fun sendSelectItemEvent(item: ViewItemList) {
    }

    override fun sendTealiumEvent(event: Events, screenName: String, product: TealiumProduct?) {
    }

    override fun sendUTMEvent(extraParams: Map<AnalyticsParameters, Any>?) {
    }

    override fun sendViewEvent(screenName: String, extraParams: Map<AnalyticsParameters, Any>?) {
    }

    override fun sendViewItemListEvent(items: List<ViewItemList>) {
    }

    /**
     * No consent flag is stored, so later sends behave the same whether accepted is true or false.
     */
    override fun setTrackingPermission(accepted: Boolean) {
    }

    override fun setUserProperties() {
    }

}
