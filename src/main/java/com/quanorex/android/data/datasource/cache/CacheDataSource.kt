/*
 * Defines a keyed cache of Serializable values, each written with a Duration after which it
 * expires. Reads, writes, membership checks and removals take a localized flag that defaults to
 * false and is passed through to the implementation. The companion holds shared key names.
 */
package com.quanorex.android.data.datasource.cache

import java.io.Serializable
import java.time.Duration
import java.time.LocalDateTime
import kotlin.reflect.KClass

interface CacheDataSource {

    fun <T : Serializable> get(key: String, type: KClass<T>, localized: Boolean = false): T?
    fun <T : Serializable> put(
        key: String,
        value: T,
        duration: Duration,
        localized: Boolean = false,
    )

    /**
     * Overload for lists of Serializable elements, since the Kotlin List type itself is not
     * declared Serializable.
     */
    fun <E : Serializable, T : List<E>> put(
        key: String,
        value: T,
        duration: Duration,
        localized: Boolean = false,
    )

    fun contains(key: String, localized: Boolean = false): Boolean
    fun remove(key: String, localized: Boolean = false)
    /**
     * Unlike the other members, this takes no localized flag.
     */
    fun getExpirationTimeForKey(key: String): LocalDateTime?

    companion object {
        const val FILLED_USER_INFO = "filledUsersInfo"
        const val COUNTRY_LIST_KEY = "countries"
        const val PHONE_CODES_KEY = "phoneCodes"
        const val RECOMMENDED_DESTINATION = "recommendedDestination"
        const val DESTINATION_CITIES_KEY = "destinationCities"
        const val ORIGIN_CITIES_KEY = "originCities"
        const val BOOKING_MARKETS_KEY = "bookingMarkets"
        const val HOME_MODULES_KEY = "homeModules"
        // Capitalized and appended to a list key to name that list's validation entry.
        const val VALIDATION_KEY = "validation"
    }
}
