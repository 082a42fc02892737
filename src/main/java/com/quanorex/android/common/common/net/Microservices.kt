/*
 * Collects string constants used as service keys, most of them lower-case and hyphenated. Lookups
 * compare the whole string, so a key's exact spelling matters.
 */
package com.quanorex.android.common.common.net

object Microservices {
    // Storage key of the endpoint list kept by ApiEndpointSelector, not an endpoint key.
    const val endpointsKey = "endpoints"
    /**
     * IBERIA_API, IBERIA_PAY and the other constants are plain strings, so two constants with
     * equal values would be indistinguishable to any lookup by value.
     */
    const val IBERIA_API = "api"
    const val IBERIA_PAY = "iberia"
    const val IBERIA_PAY_CLOUD = ""
    const val USER_SETTINGS = "settings"
    const val MY_PROFILE = "my-profile"
    const val MY_TRIPS = "my-trips"
    const val VOUCHERS = "vouchers"
    const val LOYALTY = "loyalty"
    const val IBERIA_PASS = "iberia-pass"
    const val TRM_APIM_RS = "trm-apim-rs"
    const val INVOICE_IVM = "invoice-ivm"
    const val CIM_HOME_RS = "cim-home-rs"
    const val CIM_IDC_RS = "cim-idc-rs"
    const val PRLM_ASM = "prlm-asm"
    const val PRLM_ACM = "prlm-acm"
    const val PRLM_IVM = "prlm-ivm"
    const val PRLM_MBM_V2 = "prlm-mbm-rs-v2"
    const val MEMBERSHIP = "membership-bl"
    /**
     * A separate key from MEMBERSHIP, so the cloud and non-cloud variants can resolve to different
     * endpoints.
     */
    const val MEMBERSHIP_CLOUD = "membership-bl-cloud"
    /**
     * Unlike most keys this one uses underscores, as do CLOUD_TRACKING_BAGGAGE, VOUCHER_OTP and
     * CLOUD_CALENDAR_PRICE, and a hyphenated spelling would not match it.
     */
    const val CLOUD_ANCILLARIES = "cloud_ancillaries"
    const val CLOUD_TRACKING_BAGGAGE = "cloud_tracking_baggage"
    const val CUST_BIO = "cust-bio-rs"
    /**
     * Each API version has its own key, so V1, V2 and V3 are looked up and configured
     * independently.
     */
    const val CUST_CUST_V1 = "cust-cust-rs-v1"
    const val CUST_CUST_V2 = "cust-cust-rs-v2"
    const val CUST_CUST_V3 = "cust-cust-rs-v3"
    const val LGM_UL = "lgm-ul-rs"
    const val PAC_PACC_RS = "pac-pacc-rs"
    const val PMT_PPM_RS = "pmt-ppm-rs"
    const val FLIGHT_STATS_RS = "flight-stats"
    const val AGL_PROGRAMMES_V1 = "agl-programmes-v1"
    const val AGL_PROGRAMMES_V2 = "agl-programmes-v2"
    const val AGL_PROGRAMMES_V4 = "agl-programmes-v4"
    const val AGL_MEMBERS_V1 = "agl-members-v1"
    const val AGL_MEMBERS_V2 = "agl-members-v2"
    const val PZMM_MBM_V1 = "pzmm-mbm-v1"
    const val PRLM_PC_RS = "prlm-pc-rs"
    const val SSE_ORM_RS = "sse-orm-rs"
    const val PAC_BPM_RS = "pac-bpm-rs"
    const val PAC_PRM_RS = "pac-prm-rs"
    const val RDU_LOC_RS = "rdu-loc-rs"
    /**
     * Differs from RDU_LOC_RS only by its "-cont" suffix, and a lookup with either string matches
     * that key alone.
     */
    const val RDU_LOC_RS_CONT = "rdu-loc-rs-cont"
    const val FRAMEWORK_SERVICES_RS = "framework-services-rs"
    const val ORM_ORS_RS = "orm-ors-rs"
    const val SSE_RPA = "sse-rpa"
    const val SSE_AVM_RS = "sse-avm-rs"
    const val SEA_CISM_RS = "sea-cism-rs"
    const val ASS_FASS_RS = "ass-fass-rs"
    const val SSE_FAVL = "sse-favl-rs"
    const val CUSTOMER_EXPERIENCE = "customerexperience"
    const val VOUCHER_OTP = "voucher_otp"
    const val CLOUD_CALENDAR_PRICE = "calendar_price"
    const val CUST_SAL = "cust-sal"
    /**
     * Shares the "eulerian" name with AppEnvironment.analyticsEulerian, but nothing shown links
     * the two values.
     */
    const val ANALYTICS_EULERIAN = "eulerian"
}
