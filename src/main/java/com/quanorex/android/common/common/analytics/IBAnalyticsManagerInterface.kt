/*
 * Extends the base sending contract with session setup: starting a flow, managing a parameter
 * store through add, addParams and remove, UTM parameters, tracking consent, and checkout and
 * purchase reporting. It also adds a suspending Eulerian post, which callers must run inside a
 * coroutine. The companion supplies shared compile-time strings for yes, no and item-list keys.
 */
package com.quanorex.android.common.common.analytics

import com.quanorex.android.common.common.analytics.Analytics.FlowViews
import com.quanorex.android.common.common.utils.AnalyticsUtmParameters
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel
import com.quanorex.android.domain.payment.entities.PaymentResult

interface IBAnalyticsManagerInterface : IBAnalyticsBaseInterface {


    /**
     * Called with only a flow, it runs with reset true and userProperties false.
     */
    fun initFlow(
        flow: FlowViews,
        reset: Boolean = true,
        userProperties: Boolean = false
    )

    fun setUserProperties()

    fun sendQuantumView(
        viewName: String
    )

    fun setTrackingPermission(
        accepted: Boolean
    )

    fun addParam(
        param: AnalyticsParameters,
        value: Any?
    )

    fun removeParam(param: AnalyticsParameters)

    fun addParams(
        paramsList: List<Pair<AnalyticsParameters, Any?>>
    )

    fun sendNonFatalCrashlytics(
        log: String? = null
    )

    fun addUtmParams(
        utmParams: AnalyticsUtmParameters
    )

    fun addAndSendUTMEventParams(
        utmParams: AnalyticsUtmParameters
    )

    /**
     * With no arguments, the checkout is sent for the screen name "pago" with sendQuantumCheckout
     * false.
     */
    fun sendCheckout(
        sendQuantumCheckout: Boolean = false,
        screenName: String = "pago"
    )

    fun sendPurchase(
        paymentMethod: String,
        issueResultInfo: PaymentResult.Response,
        screenName: String?,
        transactionId: String
    )

    //eulerian events
    suspend fun postEulerianAnalytics(
        model: EulerianGenericModel?
    )

    //extra methods
    fun sendHomeEvent(
        action: String
    )

    fun sendEvent(
        event: String
    )

    companion object{
        const val YES = "si"
        const val NO = "no"
        const val ITEMS = "items"
    }

}
