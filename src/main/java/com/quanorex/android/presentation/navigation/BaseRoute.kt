/*
 * Gives each app section the route string that names its nested navigation graph, which the graph
 * builders pass to navigation(). Every string here is distinct, so no two graphs share a route.
 */
package com.quanorex.android.presentation.navigation

enum class BaseRoute(val route: String) {
    HOME("home"),
    PRICE_BREAKDOWN("priceBreakDown"),
    BOARDING_PASS_INHIBIT_INFO("boardingPassInhibitInfo"),
    CKI("checkIn"),
    EXTERNAL_BKI("externalBki"),
    AVAILABILITY("availability"),
    REDEMPTION_AVAILABILITY("redemptionAvailability"),
    AIRSHUTTLE("airShuttle"),
    MMB("MMB"),
    USER_REGISTER("userRegister"),
    SEARCH_TRIPS("searchAndTrips"),
    USER_CREDIT_CARD("userAddCreditCard"),
    CHANGE_PASSENGER_NAME("changePassengerName"),
    ANCILLARIES("ancillaries")
}
