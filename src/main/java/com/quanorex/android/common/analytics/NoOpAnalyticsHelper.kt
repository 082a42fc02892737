/*
 * Implements the analytics contract with methods that record nothing and ignore their arguments.
 * This lets code that needs an IBAnalyticsManagerInterface run without a real analytics backend.
 * bookingFlow is the only state: it starts at BOOKING and keeps whatever is assigned. Callers can
 * use this class wherever the interface is expected, with no setup and no order of calls.
 */
package com.quanorex.android.common.analytics

import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.entities.payment.PaymentResult

class NoOpAnalyticsHelper : IBAnalyticsManagerInterface{
    /**
     * Starts as BOOKING. Later assignments are stored and can be read back, but no method here
     * reads the field, so changing it changes nothing else.
     */
    override var bookingFlow: IBAnalyticsManagerInterface.FlowViews = IBAnalyticsManagerInterface.FlowViews.BOOKING

    override fun sendEvent(event: String) {
        // No-op
    }

    override fun sendLinkEvent(extraParams: Map<AnalyticsParameters, Any>?) {
        // No-op
    }

    override fun addParam(param: AnalyticsParameters, value: Any?) {
        // No-op
    }

    override fun sendQuantumView(viewName: String) {
        // No-op
    }

    override fun sendEventWithOutParams(event: String) {
        TODO("Not yet implemented")
    }

    override fun sendQuantumEvent(
        id: Int,
        action: String,
        event: IBAnalyticsManagerInterface.QMEvent,
        restrictedFlow: IBAnalyticsManagerInterface.FlowViews?,
    ) {
        // No-op
    }

    override fun sendTealiumEvent(
        event: IBAnalyticsManagerInterface.Events,
        flow: IBAnalyticsManagerInterface.FlowViews,
        screenName: String,
        product: IBAnalyticsManagerInterface.TealiumProduct?,
    ) {
        // No-op
    }

    override fun setFlowBridge(viewBridgeFlow: IBAnalyticsManagerInterface.ViewBridgeFlow) {
        // No-op
    }

    override fun sendFareInfo(fareResponse: FareResponseModel?) {
        // No-op
    }

    override fun sendPayEvent() {
        // No-op
    }

    override fun sendView(
        flowName: IBAnalyticsManagerInterface.FlowViews,
        screenName: String,
        extraParams: Map<AnalyticsParameters, Any>?,
    ) {
        // No-op
    }

    override fun sendHomeEvent(action: String) {
        // No-op
    }

    /**
     * The payment response and flow are ignored, so nothing is sent.
     */
    override fun sendPurchase(
        issueResultInfo: PaymentResult.Response,
        flowType: IBAnalyticsManagerInterface.FlowViews,
    ) {
        // No-op
    }
}
