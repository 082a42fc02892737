/*
 * Serves location reference data as Result values, asking the cache first and calling the remote
 * source only when the cache returns null. Each fetched list is converted to domain entities and
 * written back under a fixed key with its own lifetime, so later calls skip the network until the
 * entry expires. States are the exception and are always fetched remotely. Booking markets are
 * also narrowed by a market list from remote configuration before caching.
 */
package com.quanorex.android.data.repository.location

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.location.LocationRemoteDataSource
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.location.State
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.repository.location.LocationRepository
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import java.time.Duration
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Opt-in is required because KType.javaType is experimental in the standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
internal class LocationRepositoryImpl @Inject constructor(
    private val remoteDataSource: LocationRemoteDataSource,
    private val cacheDataSource: CacheDataSource,
    private val remoteConfiguration: RemoteConfiguration
) :
    LocationRepository {

    override suspend fun getCountries(): Result<List<Country>> {
        val key = "countries"
        // Countries stay cached for 30 days, while every other cached list here lasts one day.
        val validityDuration = Duration.ofDays(30)
        val localized = true

        return asResult {
            // typeOf(...).javaType passes the full generic type List<Country> rather than a bare
            // List, so the cache has the element type it needs to rebuild the list.
            cacheDataSource.get(
                key,
                typeOf<List<Country>>().javaType,
                localized
            ) ?: remoteDataSource.getCountries().toDomain().also {
                // The write runs only on a cache miss, so a hit never extends the stored entry's
                // lifetime.
                cacheDataSource.put(
                    key = key,
                    value = it,
                    duration = validityDuration,
                    localized = localized
                )
            }
        }
    }

    /**
     * Nothing is cached here, so each call for a country code goes to the remote source.
     */
    override suspend fun getStates(countryCode: String): Result<List<State>> {
        return asResult {
            remoteDataSource.getStates(countryCode).toDomain()
        }
    }

    /**
     * This uses the same pattern as getCountries under its own key, so origin and destination
     * cities are stored separately.
     */
    override suspend fun getOriginCities(): Result<List<City>> {
        val key = "originCities"
        val validityDuration = Duration.ofDays(1)
        val localized = true

        return asResult {
            cacheDataSource.get(
                key,
                typeOf<List<City>>().javaType,
                localized
            ) ?: remoteDataSource.getOriginCities().toDomain().also {
                cacheDataSource.put(
                    key = key,
                    value = it,
                    duration = validityDuration,
                    localized = localized
                )
            }
        }
    }

    override suspend fun getDestinationCities(): Result<List<City>> {
        val key = "destinationCities"
        val validityDuration = Duration.ofDays(1)
        val localized = true

        return asResult {
            cacheDataSource.get(
                key,
                typeOf<List<City>>().javaType,
                localized
            ) ?: remoteDataSource.getDestinationCities().toDomain().also {
                cacheDataSource.put(
                    key = key,
                    value = it,
                    duration = validityDuration,
                    localized = localized
                )
            }
        }
    }

    /**
     * This follows the same read-through pattern, and a missing entry is fetched remotely and
     * stored for a day.
     */
    override suspend fun getPhoneCodes(): Result<List<PhoneCode>> {
        val key = "phoneCodes"
        val validityDuration = Duration.ofDays(1)
        val localized = true

        return asResult {
            cacheDataSource.get(
                key,
                typeOf<List<PhoneCode>>().javaType,
                localized
            ) ?: remoteDataSource.getPhoneCodes().toDomain().also {
                cacheDataSource.put(
                    key = key,
                    value = it,
                    duration = validityDuration,
                    localized = localized
                )
            }
        }
    }

    override suspend fun getBookingMarkets(): Result<List<BookingMarket>> {
        val key = "bookingMarkets"
        val validityDuration = Duration.ofDays(1)
        val localized = true

        return asResult {
            cacheDataSource.get(
                key,
                typeOf<List<BookingMarket>>().javaType,
                localized
            ) ?: run {

                // The configured list is read on every cache miss, so a configuration change only
                // takes effect once the cached markets expire.
                val markets = remoteConfiguration.stringList(RemoteConfigurationsKeys.MARKETS.key)
                val remoteMarkets = remoteDataSource.getBookingMarkets()

                // Only keep the markets enabled in the remote configuration, if any are configured
                val bookingMarket = if (markets.isNotEmpty()) {
                    // A DTO whose market or code is null yields a null lookup, which never matches
                    // a configured market string, so that DTO is dropped. For example, with
                    // ["ES","FR"] configured, only ES and FR markets remain.
                    remoteMarkets.filter { bookingMarketDTO ->
                        markets.contains(bookingMarketDTO.market?.code)
                    }.toDomain()
                } else {
                    // If the configured list is empty, every remote market is kept.
                    remoteMarkets.toDomain()
                }

                // The filtered result is what gets cached, so later hits return it without
                // checking the configuration again.
                bookingMarket.also {
                    cacheDataSource.put(
                        key = key,
                        value = it,
                        duration = validityDuration,
                        localized = localized
                    )
                }
            }
        }
    }
}
