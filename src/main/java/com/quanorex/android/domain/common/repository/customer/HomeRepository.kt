/*
 * Declares suspend loading of home screen modules from login and Avios flags, optional partner,
 * market and ordering inputs, and of the next flight for a locator and surname.
 */
package com.quanorex.android.domain.common.repository.customer

import com.quanorex.android.domain.common.entities.home.FlightInfoDomainModel
import com.quanorex.android.domain.common.entities.home.HomeModule
import com.quanorex.android.domain.common.entities.home.HomeModulesRequestOrdersDomainModel

interface HomeRepository {

    /**
     * totalAvios, partnerIdentifiers, marketCode and orders are nullable; a successful Result
     * holds a list.
     */
    suspend fun getHomeModules(
        isLogged: Boolean,
        aviosExpiring: Boolean,
        totalAvios: Int?,
        partnerIdentifiers: List<String>?,
        marketCode: Boolean?,
        orders: List<HomeModulesRequestOrdersDomainModel>?
    ): Result<List<HomeModule>>

    /**
     * Takes the same locator and surname pair as the check-in lookups, plus a forceRefresh flag
     * chosen by the caller.
     */
    suspend fun getHomeNextFlight(
        locator: String,
        surname: String,
        forceRefresh: Boolean,
    ): Result<FlightInfoDomainModel>
}
