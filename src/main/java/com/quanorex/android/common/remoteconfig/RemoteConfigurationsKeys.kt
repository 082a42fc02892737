/*
 * Lists named keys, each holding the literal string in key. A constant's name and its key string
 * often differ in spelling and case, for example MARKETS holds "acceptedMarkets".
 */
package com.quanorex.android.common.remoteconfig

enum class RemoteConfigurationsKeys(val key: String) {
    BIOMETRIC("biometric_AND"),
    GOOGLE_PAY_GB("googlePayGBMarket"),
    GOOGLE_PAY_US("googlePayUSMarket"),
    MARKETS("acceptedMarkets"),
    ADYEN_ERROR_TEST("adyenErrorTest"),
    RECOMMENDED_DESTINATION("recommendedDestinations"),
    REDEMPTION("enableRedemptionFlow"),
    AVAILABILITY("newAvailability"),
    BOOKING_UPSELLING_CARD("bookingUpsellingCard"),
    BAGGAGE_TRACKING_MMB("baggageTracking"),
    BAGGAGE_TRACKING_HOME("baggageTrackingHome"),
    RRSS_LOGIN("RRSS_login"),
    SEAT_MAP("enableSeatMapChange"),
}
