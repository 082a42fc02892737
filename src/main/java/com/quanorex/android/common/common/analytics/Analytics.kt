/*
 * Holds fixed analytics vocabulary as constants, with no logic or mutable state. Each enum entry
 * pairs a constant name with the literal string kept in its property, and Events carries two such
 * strings per entry, one per destination. QMEvent is the only enum without a string property. The
 * three data classes describe product rows: one for item lists and two that share eight fields and
 * differ only in whether quantity and price are numbers or strings.
 */
package com.quanorex.android.common.common.analytics

object Analytics {
    /**
     * firebaseValue is not unique: VIEW_EVENT, BOOKING_START, CHECKIN_START and CHECKIN_END all
     * hold "view", and LINK_EVENT and BOOKING_END both hold "link", so looking an entry up by
     * firebaseValue cannot tell these apart. Every tealiumValue is distinct.
     */
    enum class Events(val firebaseValue: String, val tealiumValue: String) {
        VIEW_EVENT(
            firebaseValue = "view",
            tealiumValue = "page_view"
        ),
        LINK_EVENT(
            firebaseValue = "link",
            tealiumValue = "link"
        ),
        BOOKING_START(
            firebaseValue = "view",
            tealiumValue = "booking_start"
        ),
        BOOKING_END(
            firebaseValue = "link",
            tealiumValue = "booking_end"
        ),
        CHECKIN_START(
            firebaseValue = "view",
            tealiumValue = "checkin_start"
        ),
        CHECKIN_END(
            firebaseValue = "view",
            tealiumValue = "checkin_end"
        ),
        ADD_CART(
            firebaseValue = "add_to_cart",
            tealiumValue = "cart_add"
        ),
        REMOVE_CART(
            firebaseValue = "remove_from_cart",
            tealiumValue = "cart_remove"
        ),
        ADD_PAYMENT_INFO(
            firebaseValue = "add_payment_info",
            tealiumValue = "payment_info_add"
        ),
        DOWNLOAD(
            firebaseValue = "download",
            tealiumValue = "download"
        ),
        LOGIN(
            firebaseValue = "user_login",
            tealiumValue = "user_login"
        ),
        CHECKOUT(
            firebaseValue = "begin_checkout",
            tealiumValue = "checkout"
        ),
        PURCHASE(
            firebaseValue = "purchase",
            tealiumValue = "purchase"
        ),
        VIEW_ITEM_LIST(
            firebaseValue = "view_item_list",
            tealiumValue = "view_item_list"
        ),
        SELECT_ITEM(
            firebaseValue = "select_item",
            tealiumValue = "select_item"
        )
    }

    /**
     * Values are free-form phrases with spaces and mixed case, so editing one changes the exact
     * string the entry carries. FREE_ON_HOLD_2H holds the same string as OhEvents.PROCESS_EP95.
     */
    enum class FlowViews(val value: String) {
        MMB("mmb"),
        CHECKIN("checkin"),
        BOOKING("booking"),
        FREE_ON_HOLD("on hold gratuito"),
        FREE_ON_HOLD_2H("on hold gratuito 2h"),
        ON_HOLD("on hold"),
        USER_AREA("area personal"),
        MORE("mas opciones"),
        FLIGHT_STATUS("flight status"),
        HOME("home"),
        REGISTER("registro"),
        BOOKING_RECOMMENDED_DESTINATION("bookingRec"),
        REDEMPTION("redencion"),
        BOOKING_META("bookingMeta"),
        BOOKING_CART("bookingCart"),
        BOOKING_REEL("bookingReels"),
        REFUND_CASH("reembolsos"),
        UPGRADING_BIDS("pujas upg"),
        FLIGHT_CHANGE("cambios voluntarios")
    }

    /**
     * PERMISSION_ entries hold interaction and decision strings, while PURPOSE_ entries hold
     * consent purpose names.
     */
    enum class Tracking(val value: String) {
        TRACKING_ALERT_PERMISSIONS("consent"),
        PERMISSION_FIRST_INTERACTED("first"),
        PERMISSION_MODIFY_INTERACTED("modify"),
        PERMISSION_ACCEPT("accept"),
        PERMISSION_DECLINE("decline"),
        PURPOSE_ANALYTICS("analytics"),
        PURPOSE_ADVERTISING("advertising")
    }

    enum class Login(val value: String) {
        LOGIN_BIOMETRIC("DEV_BIOMETRIC_ID"),
        LOGIN_OK("DEV_LOGIN_OK"),
        LOGIN_KO("DEV_LOGIN_KO"),
        REGISTER_OK("DEV_REGISTER_OK"),
        ENTER_AS_GUEST("DEV_ENTER_AS_A_GUEST"),
        FORGOT_PASS("DEV_FORGOT_PASSWORD")
    }

    /**
     * Each value is the space-separated form of the matching Events firebaseValue, for example
     * "view item list" against "view_item_list" and "begin checkout" against "begin_checkout". The
     * trailing comma after PURCHASE is valid Kotlin.
     */
    enum class ActionCategory(val value: String) {
        VIEW_ITEM_LIST("view item list"),
        SELECT_ITEM("select item"),
        ADD_TO_CART("add to cart"),
        REMOVE_FROM_CART("remove from cart"),
        ADD_PAYMENT_INFO("add payment info"),
        CHECKOUT("begin checkout"),
        PURCHASE("purchase"),
    }

    /**
     * ON_HOLD is the only value with capitals and a hyphen, and the MMB and CHECKIN strings are
     * the same as those in FlowViews.
     */
    enum class ProductCategory(val value: String) {
        PURCHASE("compra directa"),
        CHECKIN("checkin"),
        MMB("mmb"),
        ON_HOLD("Reserva On-hold"),
        ECOMMERCE("ecommerce")
    }

    enum class AirlineCompaniesEvents(val value: String) {
        DEV_WAMOS("DEV_Wamos"),
        DEV_IBERO_JET("DEV_Iberojet"),
        DEV_PRIVILEGE("DEV_Privilege"),
        DEV_HIFLY("DEV_Hifly"),
        /**
         * Unlike the entries above it, this value starts with an underscore and has no DEV_
         * prefix.
         */
        CKI("_CKI")
    }

    /**
     * Most values are the matching AvailabilityEvents value with a DEV_ prefix, for example
     * "DEV_BookingPassengerScreen" against "BookingPassengerScreen". AVAILABILITY_TRIGGER adds
     * "NA_", and the purchase entries do not pair this way.
     */
    enum class AvailabilityDevEvents(val value: String){
        CAMPAIGN_TRIGGER("DEV_CAMPAIGN"),
        CAMPAIGN_TRIGGER_LOGGED("DEV_CAMPAIGN_LOGGED"),
        AVAILABILITY_TRIGGER("DEV_NA_DispoIda"),
        AVAILABILITY_UPSELLING_IDA("DEV_upsellingIda"),
        AVAILABILITY_PASSENGER("DEV_BookingPassengerScreen"),
        AVAILABILITY_PAYMENT("DEV_PaymentScreen"),
        AVAILABILITY_PURCHASE("DEV_PURCHASE")
    }
    enum class AvailabilityEvents(val value: String){
        AVAILABILITY("DispoIda"),
        BOOKING_PASSENGER("BookingPassengerScreen"),
        PAYMENT("PaymentScreen"),
        PURCHASE("PurchaseBKI"),
        FLIGHT_PURCHASE("FlightPurchase")
    }

    /**
     * Holds two kinds of string: DEV_-prefixed codes and the lowercase phrases in ACTION_P122 and
     * PROCESS_EP95.
     */
    enum class OhEvents(val value: String){
        DEV_ACTIVE_OH("DEV_activeOH"),
        DEV_OH_CONFIRMATION("DEV_OHConfirmation"),
        DEV_ACTIVE_OH_PAID("DEV_activeonhold_Paid"),
        DEV_ACTIVE_OH_FREE("DEV_activeonhold_Free"),
        DEV_ACTIVE_OH_2h("DEV_activeonhold_2h"),
        ACTION_P122("activacion oh 2h"),
        PROCESS_EP95("on hold gratuito 2h")

    }
    /**
     * Entries are of different kinds: EVENT_NAME is an event name, the _KEY entries are parameter
     * keys, and SOURCE_VALUE is a value, so iterating entries mixes all three.
     */
    enum class UTMs(val value: String) {
        EVENT_NAME("campaign_details"),
        CAMPAIGN_KEY("utm_campaign"),
        SOURCE_KEY("utm_source"),
        MEDIUM_KEY("utm_medium"),
        SOURCE_VALUE("app_android")
    }

    /**
     * With no value property, only the enum's name and ordinal identify an entry, so renaming or
     * reordering entries changes them.
     */
    enum class QMEvent {
        ABNSEGMENT, CONVERSION, CART_VALUE
    }

    /**
     * Unlike TealiumProduct, it also carries a list position in index and two extra category
     * levels. Being a data class, equality compares all eleven fields.
     */
    data class ViewItemList(
        val currency: String,
        val index: Int,
        val brand: String,
        val category: String,
        val category2: String,
        val category3: String,
        val id: String,
        val name: String,
        val variant: String,
        val price: Double,
        val quantity: Int
    )

    data class TealiumProduct(
        val currency: String,
        val name: String,
        val id: String,
        val quantity: Int,
        val price: Double,
        val item_category: String,
        val brand: String,
        val variant: String
    )

    /**
     * It has the same fields as TealiumProduct, but quantity and price are Strings, so nothing
     * here checks that they hold numbers.
     */
    data class TealiumProductString(
        val currency: String,
        val name: String,
        val id: String,
        val quantity: String,
        val price: String,
        val item_category: String,
        val brand: String,
        val variant: String
    )
}
