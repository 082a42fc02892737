/*
 * Gives screens shared reference data such as cities, countries, states, languages, booking
 * markets and phone codes, plus passthrough calls for digital boarding and passenger security
 * data. Most getters first read CacheDataSource; on a hit they call success at once, otherwise
 * they ask CommonsDao, write the result to the cache for one day and then call success. Remote
 * failures in the cached getters go through handleCommonServiceErrors with the caller's listener
 * before reaching failure. The cache is the only state shared across calls, so a key written by
 * one method is read back by the same method on later calls.
 */
package com.quanorex.core.managers

import com.google.gson.Gson
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.data.core.datasource.cache.get
import com.quanorex.booking.search.logic.entities.BookingMarketsByLanguage
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.requests.PutSecurityInformationRequest
import com.quanorex.common.BaseManager
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.daos.CommonsDao
import com.quanorex.core.net.models.UnknownError
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import com.quanorex.core.net.responses.DictionaryLanguageResponse
import com.quanorex.core.net.responses.DigitalBoardingRequest
import com.quanorex.core.net.responses.DigitalBoardingResponse
import com.quanorex.core.net.responses.OriginAndDestinationCitiesResponse
import com.quanorex.core.services.loc.responses.GetBookingConfigResponse
import com.quanorex.core.services.loc.responses.entities.Community
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.DocumentType
import com.quanorex.core.services.loc.responses.entities.Municipality
import com.quanorex.core.services.loc.responses.entities.PartnerDetail
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.loc.responses.entities.Sector
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.loc.responses.entities.config.BookingMarket
import com.quanorex.core.services.loc.responses.entities.config.Language
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import java.time.Duration
import javax.inject.Inject

/**
 * Holds no state of its own beyond its injected collaborators; every result comes back through
 * callbacks, so a method may call success synchronously from the cache or later from the DAO.
 */
class CommonsManager @Inject constructor(
    gson: Gson,
    private val commonsDao: CommonsDao,
    private val cacheDataSource: CacheDataSource,
    private val remoteConfigurationService: RemoteConfigurationService
) : BaseManager(gson) {

    /**
     * Keys ending in an underscore are prefixes joined with request parameters, giving one cache
     * entry per country or per country and residence type; the city and booking config keys are
     * written inline in their methods instead.
     */
    companion object {
        private const val COUNTRIES_CACHE_KEY = "countries"
        private const val NATIONALITIES_CACHE_KEY = "nationalities"
        private const val STATES_CACHE_KEY = "states_"
        private const val COMMUNITIES_CACHE_KEY = "communities_"
        private const val RESIDENCE_CACHE_KEY = "residence_"
        private const val FREQUENT_FLYER_COMPANIES_CACHE_KEY = "frequentFlyerCompanies"
        private const val LANGUAGES_CACHE_KEY = "languages"
        private const val LANGUAGES_DICTIONARY_CACHE_KEY = "languagesDictionary"
        private const val PHONE_CODES_CACHE_KEY = "phoneCodes"
    }

    /**
     * Delivers the origin and destination city lists as one response, using the cache only when
     * both lists are present.
     */
    fun getDepartureAndArrivalCities(
        success: (response: OriginAndDestinationCitiesResponse) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        val originCitiesCache = cacheDataSource.get<List<City>?>(
            "originCities",
            acceptExpired = true
        )
        val destinationCitiesCache = cacheDataSource.get<List<City>?>(
            "destinationCities",
            acceptExpired = true
        )

        // A hit needs both lists; if either is missing, both are fetched again and both entries
        // are rewritten.
        if (originCitiesCache != null && destinationCitiesCache != null) {
            success(
                OriginAndDestinationCitiesResponse(
                    originCitiesCache,
                    destinationCitiesCache
                )
            )
            return
        }

        // Destination cities are requested first and origin cities only inside its success
        // callback, so the two calls run one after the other and nothing is cached unless both
        // succeed.
        commonsDao.getDestinationCities({ destinationCities ->
            commonsDao.getOriginCities({ originCities ->
                cacheDataSource.put(
                    key = "originCities",
                    data = originCities,
                    expiration = Duration.ofDays(1),
                    secure = true
                )
                cacheDataSource.put(
                    key = "destinationCities",
                    data = destinationCities,
                    expiration = Duration.ofDays(1),
                    secure = true
                )
                success(OriginAndDestinationCitiesResponse(originCities, destinationCities))
            }, {
                // A failure of either request ends the flow through the same handler, and success
                // is not called.
                handleCommonServiceErrors(it, listener, failure)
            })

        }, {
            handleCommonServiceErrors(it, listener, failure)
        })
    }

    fun getCountries(
        success: (countries: List<Country>) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        // A cached list, even an empty one, counts as a hit; only a missing entry triggers the
        // remote call.
        val cacheCountries = getCountriesFromCache()

        if (cacheCountries != null) {
            success(cacheCountries)
            return
        }

        commonsDao.getCountries({
            cacheDataSource.put(
                key = COUNTRIES_CACHE_KEY,
                data = it,
                expiration = Duration.ofDays(1)
            )
            success(it)
        }, {
            handleCommonServiceErrors(it, listener, failure)
        })
    }

    fun getNationalities(
        success: (countries: List<Country>) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        val cacheNationalities = getNationalitiesFromCache()

        if (cacheNationalities != null) {
            success(cacheNationalities)
            return
        }

        commonsDao.getNationalities({
            cacheDataSource.put(
                key = NATIONALITIES_CACHE_KEY,
                data = it,
                expiration = Duration.ofDays(1)
            )
            success(it)
        }, {
            handleCommonServiceErrors(it, listener, failure)
        })
    }

    fun getStates(
        countryCode: String,
        success: (states: List<State>) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        // Each country gets its own entry, so country code "CO" reads and writes "states_CO" and
        // never sees another country's states.
        val statesKey = STATES_CACHE_KEY + countryCode
        val cacheStates = cacheDataSource.get<List<State>>(statesKey)

        if (cacheStates != null) {
            success(cacheStates)
            return
        }

        commonsDao.getStates(
            countryCode,
            success = {
                cacheDataSource.put(
                    key = statesKey,
                    data = it,
                    expiration = Duration.ofDays(1)
                )
                success(it)
            },
            failureCallback = {
                handleCommonServiceErrors(it, listener, failure)
            }
        )
    }

    fun getCommunities(
        countryCode: String,
        success: (stations: List<Community>) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        // Same per-country scheme as states, so "CO" uses the key "communities_CO".
        val communitiesKey = COMMUNITIES_CACHE_KEY + countryCode
        val cacheCommunities = cacheDataSource.get<List<Community>>(communitiesKey)

        if (cacheCommunities != null) {
            success(cacheCommunities)
            return
        }

        commonsDao.getCommunitites(
            countryCode,
            success = {
                cacheDataSource.put(
                    key = communitiesKey,
                    data = it,
                    expiration = Duration.ofDays(1)
                )
                success(it)
            },
            failureCallback = {
                handleCommonServiceErrors(it, listener, failure)
            }
        )
    }

    /**
     * Caches municipalities per country and residence type together.
     */
    fun getMunicipalities(
        countryCode: String,
        residenceType: String,
        success: (municipalities: List<Municipality>) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        // The two parameters are joined directly, so country "CO" with residence type "R" gives
        // the key "residence_COR".
        val residenceKey = RESIDENCE_CACHE_KEY + countryCode + residenceType
        val cacheResidence = cacheDataSource.get<List<Municipality>>(residenceKey)

        if (cacheResidence != null) {
            success(cacheResidence)
            return
        }

        commonsDao.getMunicipalities(
            countryCode, residenceType,
            {
                cacheDataSource.put(
                    key = residenceKey,
                    data = it,
                    expiration = Duration.ofDays(1)
                )
                success(it)
            },
            {
                handleCommonServiceErrors(it, listener, failure)
            }
        )
    }

    /**
     * Same cache-then-DAO flow as countries, under a single key shared by all callers.
     */
    fun getFrequentFlyerCompanies(
        success: (frequentFlyerCompanies: List<FrequentFlyerType>) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        val companiesCache = getFrequentFlyerTypesFromCache()
        if (companiesCache != null) {
            success(companiesCache)
            return
        }

        commonsDao.getFrequentFlyerCompanies({
            cacheDataSource.put(
                key = FREQUENT_FLYER_COMPANIES_CACHE_KEY,
                data = it,
                expiration = Duration.ofDays(1)
            )
            success(it)

        }, {
            handleCommonServiceErrors(it, listener, failure)
        })
    }

    /**
     * Nothing is cached here, and failures reach the caller straight from the DAO without going
     * through the listener.
     */
    fun getSectors(
        success: (countries: List<Sector>) -> Unit,
        failure: (HttpClientError) -> Unit
    ) {
        commonsDao.getSectors(success, failure)
    }

    fun getLanguages(
        success: (languages: List<Language>) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        val cacheLanguages = getLanguagesFromCache()

        if (cacheLanguages != null) {
            success(cacheLanguages)
            return
        }

        commonsDao.getLanguages({
            // An empty list is neither cached nor delivered, so the next call asks the service
            // again instead of reusing an empty answer.
            if (it.isNotEmpty()) {
                cacheDataSource.put(
                    key = LANGUAGES_CACHE_KEY,
                    data = it,
                    expiration = Duration.ofDays(1)
                )
                success(it)
            } else {
                // This failure goes straight to the caller and skips handleCommonServiceErrors, so
                // the listener is not told about it.
                failure(UnknownError())
            }
        }, {
            handleCommonServiceErrors(it, listener, failure)
        })
    }

    /**
     * Same flow as getLanguages, but the list comes from the dictionaryItems of the response, and
     * only that list is cached.
     */
    fun getDictionaryLanguages(
        success: (languages: List<DictionaryLanguageResponse.Language>) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        val cacheDictionaryLanguage = getLanguagesDictionaryFromCache()

        if (cacheDictionaryLanguage != null) {
            success(cacheDictionaryLanguage)
            return
        }

        commonsDao.getDictionaryLanguages({
            // An empty dictionaryItems list is treated as a failure and left out of the cache, so
            // a later call retries.
            if (it.dictionaryItems.isNotEmpty()) {
                cacheDataSource.put(
                    key = LANGUAGES_DICTIONARY_CACHE_KEY,
                    data = it.dictionaryItems,
                    expiration = Duration.ofDays(1)
                )
                success(it.dictionaryItems)
            } else {
                failure(UnknownError())
            }
        }, {
            handleCommonServiceErrors(it, listener, failure)
        })
    }

    /**
     * Like getSectors, this is a direct pass to the DAO with no cache and no listener.
     */
    fun getDocumentTypes(
        success: (languages: List<DocumentType>) -> Unit,
        failure: (HttpClientError) -> Unit
    ) {
        commonsDao.getDocumentTypes(success, failure)
    }

    /**
     * Only the first element of the returned list reaches success; any further entries are
     * dropped.
     */
    fun getPartnersDetail(
        quadrigam: String,
        success: (partnerDetail: PartnerDetail) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        commonsDao.getPartnerDetail(quadrigam, {
            it.getOrNull(0)
                ?.let(success)
        }, {
            handleCommonServiceErrors(it, listener, failure)
        })
    }

    /**
     * Keeps a single cached entry tagged with the language it was fetched for, so switching
     * language replaces it.
     */
    fun getBookingConfig(
        languageCode: String,
        success: (bookingConfig: List<BookingMarket>) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        // The key is a plain string literal shared with requestNewBookingConfig, which writes the
        // entry this method reads.
        val cacheKey = "BOOKING_CONFIG_CACHE_KEY"
        val responseCache = cacheDataSource.get<BookingMarketsByLanguage?>(cacheKey)

        // The cache is reused only when it exists, matches the requested language and has markets;
        // for example, an entry stored for "es" is ignored when "en" is requested, and the new
        // result overwrites it.
        if (responseCache == null ||
            responseCache.language != languageCode ||
            responseCache.bookingMarkets.isEmpty()
        ) {
            requestNewBookingConfig(languageCode, success, failure, listener)
        } else {
            success(responseCache.bookingMarkets)
        }
    }

    /**
     * Fetches the booking config and stores it under the fixed key together with languageCode,
     * which getBookingConfig compares on the next call.
     */
    private fun requestNewBookingConfig(
        languageCode: String,
        success: (bookingConfig: GetBookingConfigResponse) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        commonsDao.getBookingConfig({ response ->
            cacheDataSource.put(
                key = "BOOKING_CONFIG_CACHE_KEY",
                data = BookingMarketsByLanguage(
                    language = languageCode,
                    bookingMarkets = response.filterLatamMarkets(remoteConfigurationService)
                        .toMutableList()
                ),
                expiration = Duration.ofDays(1)
            )
            success(response)
        }, {
            handleCommonServiceErrors(it, listener, failure)
        })
    }

    fun getPhoneCodes(
        success: (List<PhoneCode>) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        // Phone codes use one global key and the same one-day cache as countries.
        val cachePhoneCodes = getPhoneCodesFromCache()

        if (cachePhoneCodes != null) {
            success(cachePhoneCodes)
            return
        }

        commonsDao.getPhoneCodes({
            cacheDataSource.put(
                key = PHONE_CODES_CACHE_KEY,
                data = it,
                expiration = Duration.ofDays(1)
            )
            success(it)
        }, {
            handleCommonServiceErrors(it, listener, failure)
        })
    }

    fun getDigitalBoarding(
        request: DigitalBoardingRequest,
        success: (digitalBoardingResponse: DigitalBoardingResponse?) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        // Errors go through handleError with a true flag rather than the common service handler
        // used by the cached getters.
        commonsDao.getDigitalBoarding(
            request,
            success,
            { handleError(it, listener, failure, true) }
        )
    }

    fun getSecurityInformationForPassenger(
        flowId: String,
        passengersId: List<String>,
        success: (getSecurityInformationResponse: GetSecurityInformationResponse) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: BaseServiceListener
    ) {
        // The DAO's callbacks are the caller's own, so results and errors arrive unchanged; no
        // listener handling or caching happens here.
        commonsDao.getSecurityInformationForPassenger(
            flowId,
            passengersId,
            success,
            failure
        )
    }

    fun putSecurityInformation(
        flowId: String,
        request: PutSecurityInformationRequest,
        success: (Unit) -> Unit,
        failure: (HttpClientError) -> Unit
    ) {
        // A write with no cache involvement; success and failure come straight from the DAO.
        commonsDao.putSecurityInformation(flowId, request, success, failure)
    }

    // region Cache retrieval

    private fun getCountriesFromCache(): List<Country>? {
        // These readers return null when the key is absent, which the public getters take as the
        // signal to call the DAO.
        return cacheDataSource.get<List<Country>>(COUNTRIES_CACHE_KEY)
    }

    private fun getNationalitiesFromCache(): List<Country>? {
        return cacheDataSource.get<List<Country>>(NATIONALITIES_CACHE_KEY)
    }

    private fun getLanguagesFromCache(): List<Language>? {
        return cacheDataSource.get<List<Language>>(LANGUAGES_CACHE_KEY)
    }

    /**
     * Reads the list stored by getDictionaryLanguages, which holds only the dictionaryItems and
     * not the whole response.
     */
    private fun getLanguagesDictionaryFromCache(): List<DictionaryLanguageResponse.Language>? {
        return cacheDataSource.get<List<DictionaryLanguageResponse.Language>>(LANGUAGES_DICTIONARY_CACHE_KEY)
    }

    private fun getFrequentFlyerTypesFromCache(): List<FrequentFlyerType>? {
        return cacheDataSource.get<List<FrequentFlyerType>>(FREQUENT_FLYER_COMPANIES_CACHE_KEY)
    }

    private fun getPhoneCodesFromCache(): List<PhoneCode>? {
        return cacheDataSource.get<List<PhoneCode>>(PHONE_CODES_CACHE_KEY)
    }

    // endregion
}

/**
 * CacheDataSource has no switch for expired entries: a read gives what the cache still holds, so
 * acceptExpired is not passed on.
 */
private inline fun <reified T> CacheDataSource.get(key: String, acceptExpired: Boolean): T? = get<T>(key)

/**
 * Writes through CacheDataSource.put, which has no secure option, so secure is not passed on.
 */
private fun <T : Any> CacheDataSource.put(key: String, data: T, expiration: Duration, secure: Boolean = false) =
    put(key, data, expiration)
