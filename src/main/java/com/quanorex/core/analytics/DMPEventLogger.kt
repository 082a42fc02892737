package com.quanorex.core.analytics

import android.os.Bundle
import com.quanorex.android.BuildConfig
import com.krux.androidsdk.aggregator.KruxEventAggregator
import javax.inject.Inject

class DMPEventLogger
@Inject
constructor(){

    companion object {
        // User attributes
        // User status
        const val ATTR_USER_STATUS = "EstadoUsuario"
        // User ID
        const val ATTR_USER_ID = "userId"
        // User language
        const val ATTR_LANGUAGE = "idioma"
        const val ATTR_MARKET = "mercado"

        // Booking data
        const val ATTR_SEARCH_DESTINATION = "SearchDest"
        const val ATTR_SEARCH_ORIGIN = "SearchOrigin"
        const val ATTR_SEARCH_COUNTRY = "SearchCountry"
        // Trip dates
        const val ATTR_DATES = "fecha"
        // Number of passengers
        const val ATTR_PAX_NUM = "numeroPax"
        // Number of results - outbound
        const val ATTR_RESULTS_OUTBOUND = "resultadosIda"
        // Number of results - return
        const val ATTR_RESULTS_RETURN = "resultadosVuelta"
        // Fare name selected - outbound
        const val ATTR_FARE_NAME_OUTBOUND = "nombreTarifaIda"
        // Outbound flight schedule
        const val ATTR_FLIGHT_SCHEDULE_OUTBOUND = "horarioVueloIda"
        // Fare name selected - return
        const val ATTR_FARE_NAME_RETURN = "nombreTarifaVuelta"
        // Return flight schedule
        const val ATTR_FLIGHT_SCHEDULE_RETURN = "horarioVueloVuelta"
        // Payment total
        const val ATTR_PAYMENT_TOTAL = "precioTotal"
    }

    // Attributes sent with the tracked page
    private var attributes: MutableMap<String, String> = HashMap()

    // additional attributes associated with the user
    private var userAttributes: MutableMap<String, String> = HashMap()

    fun putAttribute(key: String, value: String?): DMPEventLogger {
        // A null value is ignored, so any value already stored under this key stays and is still
        // sent with later pages.
        if (value == null) {
            return this
        }
        this.attributes[key] = value
        return this
    }

    fun putUserAttribute(key: String, value: String?): DMPEventLogger {
        // Same rule as putAttribute: a null leaves the existing user attribute in place.
        if (value == null) {
            return this
        }
        this.userAttributes[key] = value
        return this
    }

    /**
     * Track page.
     *
     * @param pageName  Page name
     */
    fun trackPage(pageName: String) {
        val attributes = Bundle()
        val userAttributes = Bundle()
        // Both maps are copied on every call and never emptied here, so attributes carry over to
        // later pages until clearAttributes runs. User attributes are never removed.
        for ((key, value) in this.attributes) {
            attributes.putString(key, value)
        }
        for ((key, value) in this.userAttributes) {
            userAttributes.putString(key, value)
        }
        // In TEST builds the Bundles are still built, but nothing is sent.
        if (!BuildConfig.TEST) {
            KruxEventAggregator.trackPageView(pageName, attributes, userAttributes)
        }
    }

    /**
     * Erase all the attributes that are part of the event. It won't erase the attributes associated
     * with the user.
     *
     * @return this to chain calls.
     */
    fun clearAttributes(): DMPEventLogger {
        // Only the page attributes are replaced; userAttributes keeps its entries.
        this.attributes = HashMap()
        return this
    }

    /**
     * Grants every tracking consent.
     */
    fun setConsents(){
        if (!BuildConfig.TEST) {
            val args: Bundle = Bundle()
            // Every consent flag is sent as 1. This method never withdraws a consent.
            args.putInt("dc", 1)
            args.putInt("cd", 1)
            args.putInt("tg", 1)
            args.putInt("al", 1)
            args.putInt("sh", 1)
            args.putInt("re", 1)
            KruxEventAggregator.consentSetRequest(args)
        }
    }

}
