/*
 * Serves home-screen modules and next-flight details, answering from a cache where possible and
 * otherwise calling the remote data source and storing the mapped domain result. Home modules are
 * cached under one key, with a snapshot of the request parameters stored under a second key, and
 * the cached modules are reused only when a fresh snapshot equals the stored one. Flight details
 * live in one cached list of keyed entries that each call reads, edits and writes back whole.
 */
package com.quanorex.android.data.repository.customer

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.data.core.datasource.cache.get
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.customer.HomeRemoteDataSource
import com.quanorex.android.data.datasource.customer.mapper.toDomain
import com.quanorex.android.data.datasource.home.mapper.toData
import com.quanorex.android.domain.common.entities.home.CacheFlightInfoDomainModel
import com.quanorex.android.domain.common.entities.home.FlightInfoDomainModel
import com.quanorex.android.domain.common.entities.home.HomeModule
import com.quanorex.android.domain.common.entities.home.HomeModulesRequestOrdersDomainModel
import com.quanorex.android.domain.common.repository.customer.HomeRepository
import java.io.Serializable
import java.time.Duration
import javax.inject.Inject

class HomeRepositoryImpl @Inject constructor(
    private val remoteDataSource: HomeRemoteDataSource,
    private val cacheDataSource: CacheDataSource,
) : HomeRepository {
    /**
     * As a data class, equality compares all six fields, including list contents, and that
     * equality decides whether cached modules are reused.
     */
    @kotlinx.serialization.Serializable
    data class ValidationHomeModules(
        val login: Boolean,
        val aviosExpiring: Boolean,
        val totalAvios: Int?,
        val partnerIdentifiers: List<String>?,
        val marketCode: Boolean?,
        val orders: List<HomeModulesRequestOrdersDomainModel>?
    ) : Serializable

    override suspend fun getHomeModules(
        isLogged: Boolean,
        aviosExpiring: Boolean,
        totalAvios: Int?,
        partnerIdentifiers: List<String>?,
        marketCode: Boolean?,
        orders: List<HomeModulesRequestOrdersDomainModel>?
    ): Result<List<HomeModule>> {
        // The snapshot keeps totalAvios only as a bucket: above 4500 gives 1, anything else
        // (including null) gives 0, so 3000 and 4000 match each other while 5000 against 3000 does
        // not.
        return asResult {
            // Cached modules are only reused when the request parameters match the cached validation data
            val validationHomeModules = ValidationHomeModules(
                login = isLogged,
                aviosExpiring = aviosExpiring,
                totalAvios = if (totalAvios != null && totalAvios > 4500) 1 else 0,
                partnerIdentifiers = partnerIdentifiers,
                marketCode = marketCode,
                orders = orders
            )

            // Both entries get the same duration when written together.
            val duration = Duration.ofDays(30)
            // Derived from HOME_MODULES, so the snapshot key stays distinct from the modules key.
            val validationKey = "${HOME_MODULES}${StringUtils.capitalized("validation")}"

            val resultValidation =
                cacheDataSource.get<ValidationHomeModules>(key = validationKey, false)
            val existingHomeModules =
                cacheDataSource.get<List<HomeModule>>(key = HOME_MODULES, false)

            // A null stored snapshot never equals the fresh non-null one, so a missing snapshot or
            // missing modules both force the remote call.
            return@asResult if (existingHomeModules != null && validationHomeModules == resultValidation) {
                existingHomeModules
            } else {
                // The remote call gets the raw totalAvios, not the bucket; null orders become an
                // empty list.
                remoteDataSource.getHomeModules(
                    aviosExpiring,
                    totalAvios,
                    partnerIdentifiers,
                    marketCode,
                    orders?.map { it.toData() }.orEmpty()
                ).toDomain().also {
                    // Both entries are written only after the remote call and mapping return, so a
                    // failure leaves the previous cache untouched.
                    cacheDataSource.put(
                        key = validationKey,
                        value = validationHomeModules,
                        duration = duration,
                        false
                    )
                    cacheDataSource.put(
                        key = HOME_MODULES,
                        value = it,
                        duration = duration,
                        false
                    )
                }
            }
        }
    }

    companion object {
        private const val FLIGHT_INFO_LIST = "flightInfoList"
        private const val HOME_MODULES = "homeModules"
    }

     /**
      * Entries are keyed as locator-surname, e.g. ABC123 and Smith give ABC123-Smith.
      */
     override suspend fun getHomeNextFlight(locator: String, surname: String, forceRefresh: Boolean): Result<FlightInfoDomainModel>{
         return asResult {
             val key = "$locator-$surname"
             // A missing list is treated as empty so the lookup and append below still work.
             var listFlightInfo = cacheDataSource.get<List<CacheFlightInfoDomainModel>>(key = FLIGHT_INFO_LIST, false)?.toMutableList()
             if (listFlightInfo == null) {
                 listFlightInfo= mutableListOf()
             }

             val existingFlight = listFlightInfo.find{
                 it.key == key
             }?.value

             // A cached entry is returned without any remote call unless forceRefresh is set. The
             // remote call runs when this key is absent or a refresh is forced.
             val flightInfo = existingFlight.takeUnless { forceRefresh } ?: remoteDataSource.getFlightInfo(locator, surname).toDomain()
             // Removing the old entry before appending keeps one entry per key and moves the
             // latest one to the end.
             val index = listFlightInfo.indexOfFirst { it.key == key}

             if(index != -1){
                 listFlightInfo.removeAt(index)
             }

             listFlightInfo.add(CacheFlightInfoDomainModel(key, flightInfo))

             // The list is written back even on a cache hit, with a null duration.
             cacheDataSource.put(key = FLIGHT_INFO_LIST, value = listFlightInfo.toList(), duration = null)

             flightInfo
         }
     }


}
