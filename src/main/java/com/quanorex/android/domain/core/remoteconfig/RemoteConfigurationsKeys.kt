/*
 * Enumerates remote feature switches and settings, each paired with the exact key string meant for
 * RemoteConfiguration lookups, so callers hand over the key property rather than the constant's
 * own name.
 */
package com.quanorex.android.domain.core.remoteconfig

/**
 * Constant names and key strings often differ, so renaming a constant leaves lookups unchanged
 * while editing its string changes the key that is passed.
 */
enum class RemoteConfigurationsKeys(val key: String) {
    GOOGLE_PAY_GB("googlePayGBMarket"),
    GOOGLE_PAY_US("googlePayUSMarket"),
    MARKETS("acceptedMarkets"),
    RECOMMENDED_DESTINATION("recommendedDestinations"),
    BAGGAGE_TRACKING_MMB("baggageTracking"),
    BAGGAGE_TRACKING_HOME("baggageTrackingHome"),
    /**
     * Key strings mix camelCase, underscores and capitals; keep each exactly as written rather
     * than normalising the style.
     */
    RRSS_LOGIN("RRSS_login"),
    DCC("enableCreditCardDcc"),
    INSTALLMENT_MARKETS("availableInstalmentMarkets"),
    MERCADOPAGO("enableMercadoPago"),
    GLOBAL_VOLUNTARY_FLIGHT_CHANGE("globalVoluntaryFlightChange"),
    NATIVE_VOLUNTARY_FLIGHT_CHANGE("nativeVoluntaryFlightChange"),
    NEMURU("enableNemuru"),
    CALBEDEX_ME("calbedexMe"),
    AVAILABILITY_DISCOUNT_PRICE("availabilityDiscountedPrice"),
    TRAVEL_NAME("travelName"),
    SURVEY("surveyEnabled"),
    AKAMAI_PRE_TOKEN("akamaiPreToken"),
    AKAMAI_ENDPOINTS("akamaiBMPEndpoints"),
    /**
     * This constant reads the key shortOnHold; the two-hour duration appears only in the constant
     * name.
     */
    ON_HOLD_2_HOURS("shortOnHold"),
    ACRONYM_ON_BOOKINGS("acronymOnBookings"),
    WRAP_UP("wrapUp"),
    REGULA_OCR("regulaOCR"),
    SAF_VISIBILITY("safVisibility"),
    VOLUNTARY_REFUNDS("voluntaryRefunds"),
    TRAVEL_DOCUMENTS("travelDocumentApi"),
    MULTIPLE_JOURNEYS_TAB("multipleJourneysTab"),
    REDEMPTION_ANCILLARIES("ancillariesRedemption"),
    /**
     * This key likewise shares no words with the constant name, so search by the string when
     * matching settings.
     */
    HANDBAG_AT_RISK("lessBagCKI"),
    INSTAGRAM_SHARE("instagramShare"),
    UPGRADING_BID("upgradingBids"),
    ALLIANZ_FUSION("allianzFusion"),
    EXPRESS_CHECKOUT("paymentExpress"),
    GOOGLE_WALLET_IB_CLUB("googleWalletIBClub"),
    PRICE_CALENDAR("priceCalendar"),
    PRICE_CALENDAR_CURRENCIES("priceCalendarCurrencies"),
    WAITING_LIST_WALK_THROUGH("sbyFeature"),
    RESIDENT_WARNING("deterrentMessage"),
    ENABLE_REFRESH_BOOKINGS("enableRefreshBookings"),
    TRIP_LIST_IBERIA("tripListMiIberia"),
    TRIP_LIST_IBERIA_PAGING_COUNT("tripListMiIberiaPagingCount"),
    SLICE_BY_SLICE("enableSliceBySlice"),
    CSAT_WRAP_UP("CSAT_WrapUp"),
    CSAT_WRAP_UP_RESET("CSAT_WrapUp_reset"),
    VIP_LOUNGE_INVITATION_MMB("loungeInvitationMMB"),
    FAMILY_ACCOUNT("familyAccountManagement"),
    TRIP_LIST_CALL_IMPORT_ORDER("tripListCallImportOrder"),
    SEAT_PREFERENCE("showSeatPreference")
}
