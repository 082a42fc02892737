/*
 * Builds a fixed table of named API endpoints and answers lookups by key for ApiEndpointProvider.
 * Each entry pairs a key with a host read from Environment and a path. Most entries use
 * Environment.baseUrl, and the rest use other Environment hosts. Because the class is a singleton,
 * the table is built once at construction and keeps those host values until reloadEndpoints
 * rebuilds it. A lookup checks the cached table first, then a freshly built one, and throws
 * NullPointerException through !! when neither holds the key.
 */
package com.quanorex.android.data.core.endpoints

import com.quanorex.android.common.common.net.ApiEndpoint
import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.common.net.Microservices
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of ApiEndpointProvider based on Environment class.
 */
@Singleton
class ApiEndpointSelector @Inject constructor() : ApiEndpointProvider {

    /**
     * Holds a snapshot of Environment's hosts as they were when this singleton was created, so
     * later Environment changes don't show here until reloadEndpoints runs. The list is replaced
     * whole, never changed in place, so a lookup scans either the old list or the new one.
     */
    private var apiEndpoints: List<ApiEndpoint> = defaultEndpoints()

    /**
     * Call this after Environment's host values change; otherwise getApiEndpointForKey keeps
     * returning URLs built from the earlier values for every cached key.
     */
    fun reloadEndpoints() {
        apiEndpoints = defaultEndpoints()
    }

    /**
     * Reads Environment again on every call, so each list reflects current values.
     * getApiEndpointForKey also calls this on a cache miss, which means an uncached key resolves
     * against current hosts and pays for building the whole list.
     */
    private fun defaultEndpoints() = with(Microservices) {
        // Read once per build, so all entries sharing the main host get the same value even if
        // Environment changes during the build.
        val baseUrl = Environment.baseUrl
        // Lookup is exact, case-sensitive key equality taken with firstOrNull, so if two entries
        // ever shared a key the earlier one would win. Versioned variants such as
        // "cust-cust-rs-v1" through "cust-cust-rs-v3" are separate keys that differ only in path.
        listOf(
            ApiEndpoint("flight-stats", baseUrl, "api/orm-ors/rs/v1/flightstats/"),
            ApiEndpoint("pac-prm-rs", baseUrl, "api/pac-prm/rs/checkin/v3/"),
            ApiEndpoint("pac-pacc-rs", baseUrl, "api/pac-pacc/rs/pacc/v2/"),
            ApiEndpoint("pac-bpm-rs", baseUrl, "api/pac-bpm/rs/bpm/v2/"),
            ApiEndpoint("ass-fass-rs", baseUrl, "api/ass-fass/rs/fass/v6/"),
            ApiEndpoint("sea-cism-rs", baseUrl, "api/sea-cism/rs/cism/v4/"),
            ApiEndpoint("pmt-ppm-rs", baseUrl, "api/pmt-ppm/rs/ppm/v7/"),
            ApiEndpoint("prlm-pc-rs", baseUrl, "api/prlm-pc/rs/v1/"),
            ApiEndpoint("sse-avm-rs", baseUrl, "api/sse-avm/rs/v3/"),
            ApiEndpoint("sse-rpa", baseUrl, "api/sse-rpa/rs/v1/"),
            ApiEndpoint("sse-orm-rs", baseUrl, "api/sse-orm/rs/v6/"),
            ApiEndpoint("trm-apim-rs", baseUrl, "api/trm-apim/rs/v4/"),
            ApiEndpoint("framework-services-rs", baseUrl, "api/framework-services/rs/commons/v1/"),
            ApiEndpoint("cust-cust-rs-v1", baseUrl, "api/cust-cust/rs/v1/"),
            ApiEndpoint("cust-cust-rs-v2", baseUrl, "api/cust-cust/rs/v2/"),
            ApiEndpoint("cust-cust-rs-v3", baseUrl, "api/cust-cust/rs/v3/"),
            ApiEndpoint("cust-sal", baseUrl, "api/cust-sal/rs/v1/"),
            ApiEndpoint("cust-bio-rs", baseUrl, "api/cust-bio/rs/v3/"),
            ApiEndpoint("rdu-loc-rs", baseUrl, "api/rdu-loc/rs/loc/v1/"),
            ApiEndpoint("rdu-loc-rs-cont", baseUrl, "api/rdu-loc/rs/cont/v1/"),
            ApiEndpoint("cim-idc-rs", baseUrl, "api/cim-idc/rs/v1/"),
            ApiEndpoint("cim-home-rs", baseUrl, "api/cim-home/rs/v3/"),
            ApiEndpoint("orm-ors-rs", baseUrl, "api/orm-ors/rs/v1/"),
            ApiEndpoint("iberia", Environment.indraIberiaPayBaseUrl, "iberiapay/"),
            ApiEndpoint("sse-favl-rs", baseUrl, "api/sse-favl/rs/v2/"),
            ApiEndpoint("prlm-mbm-rs-v2", baseUrl, "api/prlm-mbm/rs/v2/"),
            ApiEndpoint("prlm-asm", baseUrl, "api/prlm-asm/rs/v1/"),
            ApiEndpoint("prlm-acm", baseUrl, "api/prlm-acm/rs/v1/"),
            ApiEndpoint("prlm-ivm", baseUrl, "api/prlm-ivm/rs/v1/"),
            ApiEndpoint("agl-programmes-v1", baseUrl, "api/agl/v1/programmes/"),
            ApiEndpoint("agl-programmes-v2", baseUrl, "api/agl/v2/programmes/"),
            ApiEndpoint("agl-programmes-v4", baseUrl, "api/agl/v4/programmes/"),
            ApiEndpoint("agl-members-v1", baseUrl, "api/agl/v1/members/"),
            ApiEndpoint("agl-members-v2", baseUrl, "api/agl/v2/members/"),
            ApiEndpoint("pzmm-mbm-v1", baseUrl, "api/pzmm-mbm/rs/v1/"),
            ApiEndpoint("lgm-ul-rs", baseUrl, "api/lgm-ul/rs/v1/"),
            ApiEndpoint("cloud_ancillaries", Environment.ancillariesCloud, "v1/"),
            ApiEndpoint("cloud_tracking_baggage", Environment.baggageTrackingCloud, ""),
            ApiEndpoint("voucher_otp", Environment.otpCloud, "otp/"),
            ApiEndpoint("api", baseUrl, "api/"),
            ApiEndpoint("invoice-ivm", baseUrl, "api/ivm-ivs/rs/v2/invoice/"),
            ApiEndpoint("calendar_price", baseUrl, "api/digitalweb/cloud/price-calendar/v1/"),
            ApiEndpoint("iberia-pass", Environment.miIberiaApiCloud, "home/v1/iberia-pass/"),
            ApiEndpoint("loyalty", baseUrl, "api/loyalty/"),
            ApiEndpoint("vouchers", Environment.miIberiaCloud, "api/vouchers/v1/"),
            ApiEndpoint("eulerian", Environment.analyticsEulerian, "collector/-/mapps/"),
            ApiEndpoint("my-profile", Environment.miIberiaApiCloud, "api/my-profile/"),
            ApiEndpoint("my-trips", Environment.miIberiaApiCloud, "api/my-trips/"),
            ApiEndpoint("customerexperience", baseUrl, "customerexperience/"),
            ApiEndpoint("settings", Environment.miIberiaApiCloud, "api/settings/"),
            ApiEndpoint("membership-bl", Environment.miIberiaLoyaltyCloud, ""),
            ApiEndpoint("membership-bl-cloud", Environment.miIberiaApiCloud, "api/loyalty-services/membership-bl/"),
            ApiEndpoint("", Environment.baseUrl, "api/pay/cloud/v1/")
        )
    }

    // Falls back to a freshly built default list when the key is not in the current one
    override fun getApiEndpointForKey(key: String): ApiEndpoint = apiEndpoints.firstOrNull { it.key == key }
        ?: defaultEndpoints().firstOrNull { it.key == key }!!
}
