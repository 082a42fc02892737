/*
 * Pairs each named sub-screen with a route string; the constants carry no behaviour beyond holding
 * that string.
 */
package com.quanorex.android.presentation.navigation

enum class SubRoute(val route: String) {
    NONE(""),
    PERMISSIONS(route = "permissions"),
    EXTERNAL_URL_DESTINATIONS("externalUrlDestinationBooking"),
    RECOMMENDED_DESTINATIONS(route = "recommendedDestinations"),
    /**
     * Values with a slash add a second path segment under the recommendedDestinations prefix,
     * keeping each step's route distinct from RECOMMENDED_DESTINATIONS itself.
     */
    RECOMMENDED_DESTINATIONS_OFFER(route = "recommendedDestinations/offer"),
    RECOMMENDED_DESTINATIONS_DATES(route = "recommendedDestinations/dates"),
    RECOMMENDED_DESTINATIONS_PASSENGER(route = "recommendedDestinations/passenger"),
    RECOMMENDED_DESTINATIONS_FLIGHTS(route = "recommendedDestinations/flights"),
    VOUCHER(route = "voucher"),
    SETTINGS("settings"),
    /**
     * Follows the same pattern, nesting currency under the settings segment.
     */
    SETTINGS_CURRENCY("settings/currency"),
    CKI(route = "checkIn"),
    CKI_PASSENGER_SEGMENT(route = "checkIn/passengerAndSegments"),
    CKI_APIS_FORM(route = "checkIn/apisForm"),
    CKI_AIR_CHECK(route = "checkIn/airCheckForm"),
    CKI_DANGEROUS_ITEM(route = "checkIn/dangerousItem"),
    CKI_WAITING_LIST(route = "checkIn/waitingList"),
    AVAILABILITY(route = "trip"),
    AVAILABILITY_RETURN(route = "returnTrip"),
    FEE_AVIOS_MONEY(route = "feeAviosMoney"),
    PASSENGER(route = "passengers"),
    /**
     * The REDEMPTION_ constants reuse the exact strings of AVAILABILITY, AVAILABILITY_RETURN,
     * FEE_AVIOS_MONEY and PASSENGER, so two constants can give the same route text and only the
     * constant itself tells them apart.
     */
    REDEMPTION_AVAILABILITY(route = "trip"),
    REDEMPTION_AVAILABILITY_RETURN(route = "returnTrip"),
    REDEMPTION_FEE_AVIOS_MONEY(route = "feeAviosMoney"),
    REDEMPTION_PASSENGER(route = "passengers"),
    /**
     * This checkin differs from CKI's checkIn only in letter case.
     */
    AIRSHUTTLE_CKI(route = "checkin"),
    AIRSHUTTLE_DETAILS(route = "details"),
    AIRSHUTTLE_CHANGE_FLIGHT(route = "changeFlight"),
    BAGGAGE_TRACKING(route = "baggageTracking"),
    BAGGAGE_TRACKING_HELP(route = "baggageTrackingHelp"),
    USER_REGISTER_VALID_USER(route = "validUser"),
    USER_REGISTER_EXISTING_USER(route = "existingUser"),
    USER_ADD_CREDIT_CARD(route = "userAddCreditCard"),
    INVOICE_REQUEST_LIST(route = "invoiceRequestList"),
    INVOICE_REQUEST_FORM(route = "invoiceRequestForm"),
    INVOICE_REQUEST_CONFIRM(route = "invoiceRequestConfirm"),
    ANCILLARY_SEAT_SELECTION(route = "seatSelection");
}
