/*
 * Declares the analytics contract the app reports through: screen views, link and custom events,
 * Tealium and Quantum events, fare data, the pay event and purchases. Nested enums hold the string
 * labels sent with them: FlowViews names the flow a screen belongs to, and Events pairs a Firebase
 * name with a Tealium name for each event type. bookingFlow is mutable state that every
 * implementation must keep, holding a FlowViews value. The data classes carry the product passed
 * to sendTealiumEvent and the flow change passed to setFlowBridge.
 */
package com.quanorex.android.common.analytics

import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.entities.payment.PaymentResult

interface IBAnalyticsManagerInterface {

    /**
     * Each value is the label sent for that flow, and most are not derived from the constant name.
     * Renaming a constant leaves the label unchanged, and changing a value changes what is
     * reported.
     */
    enum class FlowViews(val value: String) {
        MMB("manage my booking"),
        CHECKIN("check in"),
        BOOKING("booking"),
        FREE_ON_HOLD("on hold gratuito"),
        ON_HOLD("on hold"),
        USER_AREA("area personal"),
        MORE("mas opciones"),
        FLIGHT_STATUS("flight status"),
        HOME("home"),
        REGISTER("registro"),
        BOOKING_RECOMMENDED_DESTINATION("bookingRec"),
        REDEMPTION("redencion"),
        BOOKING_META("bookingMeta"),
        BOOKING_CART("bookingCart");
    }

    /**
     * Mutable, so callers can switch the current flow as the user moves between flows.
     */
    var bookingFlow: FlowViews

    fun sendEvent(event: String)
    /**
     * extraParams defaults to null, so callers with nothing extra can omit it.
     */
    fun sendLinkEvent(extraParams: Map<AnalyticsParameters, Any>? = null)
    fun addParam(param: AnalyticsParameters, value: Any?)
    fun sendQuantumView(viewName: String)
    fun sendEventWithOutParams(event: String)
    fun sendQuantumEvent(
        id: Int,
        action: String,
        event: QMEvent,
        restrictedFlow: FlowViews? = null,
    )

    fun sendTealiumEvent(
        event: Events,
        flow: FlowViews,
        screenName: String,
        product: TealiumProduct? = null,
    )

    fun setFlowBridge(viewBridgeFlow: ViewBridgeFlow)

    fun sendFareInfo(fareResponse: FareResponseModel?)

    fun sendPayEvent()

    fun sendView(
        flowName: FlowViews,
        screenName: String,
        extraParams: Map<AnalyticsParameters, Any>? = null,
    )

    fun sendHomeEvent(action: String)

    fun sendPurchase(issueResultInfo: PaymentResult.Response, flowType: FlowViews)

    /**
     * Several events share a Firebase name. For example, BOOKING_START and CHECKIN_START both send
     * "view", so only their Tealium value tells them apart.
     */
    enum class Events(val firebaseValue: String, val tealiumValue: String) {
        VIEW_EVENT("view", "page_view"),
        LINK_EVENT("link", "link"),
        BOOKING_START("view", "booking_start"),
        BOOKING_END("link", "booking_end"),
        CHECKIN_START("view", "checkin_start"),
        CHECKIN_END("view", "checkin_end"),
        ADD_CART("view", "cart_add"),
        REMOVE_CART("view", "cart_remove"),
        DOWNLOAD("download", "download"),
        LOGIN("user_login", "user_login"),
        CHECKOUT("begin_checkout", "checkout"),
        PURCHASE("purchase", "purchase"),
        VIEW_ITEM_LIST("view_item_list", "view_item_list"),
    }

    enum class SearchTrips(val value: String) {
        IMPORT_ORDER_FLOW_ID("flowId"),
    }

    enum class QMEvent {
        ABNSEGMENT,
        CONVERSION,
        CART_VALUE
    }

    /**
     * Every field is non-null and required, so a product can be built only once all values are
     * known. sendTealiumEvent takes it as optional.
     */
    data class TealiumProduct(
        val currency: String,
        val name: String,
        val id: String,
        val quantity: Int,
        val price: Double,
        val item_category: String,
        val brand: String,
        val variant: String,
    )

    /**
     * Pairs the current flow with the new one, plus a category and screen name, for setFlowBridge.
     */
    data class ViewBridgeFlow(
        val viewFlow: FlowViews,
        val newViewFlow: FlowViews,
        val category: String,
        val screenName: String,
    )

    enum class ProductCategory(val value: String) {
        PURCHASE("compra directa"),
        CHECKIN("check in"),
        MMB("gestion de reservas"),
        ON_HOLD("Reserva On-hold"),
    }

    /**
     * YES and NO hold the flag strings "SI" and "NO". ITEMS holds the key string "items".
     */
    companion object {
        const val ITEMS = "items"
        const val YES = "SI"
        const val NO = "NO"
    }

    /**
     * Each value is a fixed event identifier string, sent as written.
     */
    enum class AvailabilityEvents(val value: String) {
        AVAILABILITY_TRIGGER("DEV_NA_DispoIda"),
        AVAILABILITY_UPSELLING_IDA("DEV_upsellingIda"),
        AVAILABILITY_PASSENGER("DEV_BookingPassengerScreen"),
        AVAILABILITY_PAYMENT("DEV_PaymentScreen"),
        AVAILABILITY_PURCHASE("DEV_PURCHASE");
    }
}
