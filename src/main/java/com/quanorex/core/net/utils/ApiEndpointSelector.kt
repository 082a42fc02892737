/*
 * Resolves a service key to the ApiEndpoint (key, host and path) used to reach that service. It
 * prefers a list previously saved in StorageService and falls back to a built-in list. The saved
 * list is read once when the singleton is constructed and again whenever reloadEndpoints is
 * called. getApiEndpointForKey then searches that list first and the built-in list second. Every
 * endpoint it hands out has its host passed through BaseUrlOverride.apply, while the stored and
 * built-in lists keep their own hosts.
 */
package com.quanorex.core.net.utils

import com.quanorex.android.common.common.net.ApiEndpoint
import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.common.common.net.Microservices
import com.quanorex.core.net.BaseUrlOverride
import com.quanorex.core.net.responses.GetEndpointsResponse
import com.quanorex.core.storage.StorageService
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * One instance is shared through injection, so a reload here is seen by every caller of
 * getApiEndpointForKey.
 */
@Singleton
class ApiEndpointSelector @Inject constructor(
        private val storageService: StorageService) : ApiEndpointProvider {

    /**
     * Set during construction, so storageService must already be readable when this class is
     * injected. reloadEndpoints replaces the list as a whole rather than editing it in place.
     */
    private var apiEndpoints: List<ApiEndpoint> = loadEndpoints(storageService)

    private fun loadEndpoints(storageService: StorageService): List<ApiEndpoint> {
        // Checks the key first, then the stored value: a present key whose get returns null takes
        // the same default path as a missing key.
        return if (storageService.contains(Microservices.endpointsKey)) {
            val getEndpointsResponse = storageService.get(Microservices.endpointsKey, GetEndpointsResponse::class.java)
            if (getEndpointsResponse != null) {
                Timber.i("loading stored endpoints")
                // The stored list is used as is, even if it lacks some keys; those keys are
                // resolved later from the built-in list in getApiEndpointForKey.
                getEndpointsResponse.endpoints
            } else {
                Timber.i("loading default endpoints")
                defaultEndpoints()
            }
        } else {
            Timber.i("loading default endpoints")
            defaultEndpoints()
        }
    }

    /**
     * Call this after a new endpoints response has been saved under Microservices.endpointsKey;
     * until then the earlier list stays in use.
     */
    fun reloadEndpoints() {
        apiEndpoints = loadEndpoints(storageService)
    }

    private fun defaultEndpoints(): List<ApiEndpoint> {
        // The list is built fresh on every call, so hosts reflect the Environment values at that
        // moment, not at construction.
        val baseUrl = Environment.baseUrl

        return listOf(
                ApiEndpoint("flight-stats", baseUrl, "api/orm-ors/rs/v1/flightstats/"),
                ApiEndpoint("pac-prm-rs", baseUrl, "api/pac-prm/rs/checkin/v3/"),
                ApiEndpoint("pac-pacc-rs", baseUrl, "api/pac-pacc/rs/pacc/v2/"),
                ApiEndpoint("pac-bpm-rs", baseUrl, "api/pac-bpm/rs/bpm/v2/"),
                ApiEndpoint("ass-fass-rs", baseUrl, "api/ass-fass/rs/fass/v5/"),
                ApiEndpoint("sea-cism-rs", baseUrl, "api/sea-cism/rs/cism/v4/"),
                ApiEndpoint("pmt-ppm-rs", baseUrl, "api/pmt-ppm/rs/ppm/v7/"),
                ApiEndpoint("prlm-pc-rs", baseUrl, "api/prlm-pc/rs/v1/"),
                ApiEndpoint("sse-avm-rs", baseUrl, "api/sse-avm/rs/v2/"),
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
                ApiEndpoint("cim-home-rs", baseUrl, "api/cim-home/rs/v2/"),
                ApiEndpoint("orm-ors-rs", baseUrl, "api/orm-ors/rs/v1/"),
                ApiEndpoint("iberia", Environment.indraIberiaPayBaseUrl, "iberiapay/"),
                ApiEndpoint("sse-favl-rs", baseUrl, "api/sse-favl/rs/v2/"),
                ApiEndpoint("prlm-mbm-rs", baseUrl, "api/prlm-mbm/rs/v1/"),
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
                ApiEndpoint("api", baseUrl, "api/"),
                ApiEndpoint("invoice-ivm", baseUrl, "api/ivm-ivs/rs/v2/invoice/")
        )
    }

    /**
     * Example: if the stored list lacks "cust-bio-rs", the first lookup misses. The method then
     * returns the built-in entry with Environment.baseUrl and "api/cust-bio/rs/v3/", with its host
     * passed through BaseUrlOverride.apply. A key found in neither list makes !! throw
     * NullPointerException.
     */
    override fun getApiEndpointForKey(key: String): ApiEndpoint {
        // Falls back to the built-in endpoints when the loaded list lacks the key
        return (apiEndpoints.find { it.key == key } ?: defaultEndpoints().find { it.key == key }!!)
            .let { it.copy(host = BaseUrlOverride.apply(it.host)) }
    }
}
