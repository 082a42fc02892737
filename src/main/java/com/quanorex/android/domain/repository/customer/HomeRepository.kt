/*
 * Suspending contract that supplies home modules, and flight information for a given locator and
 * surname.
 */
package com.quanorex.android.domain.repository.customer

import com.quanorex.android.domain.entities.home.FlightInfoDomainModel
import com.quanorex.android.domain.entities.home.HomeModule
import com.quanorex.android.domain.entities.home.HomeModulesRequestOrdersDomainModel

interface HomeRepository {

    /**
     * The modules depend on login state, expiring and total Avios, partner identifiers, an
     * optional market flag and the requested orders. Both totalAvios and marketCode may be null.
     */
    suspend fun getHomeModules(
        isLogged: Boolean,
        aviosExpiring: Boolean,
        totalAvios: Int?,
        partnerIdentifiers: List<String>,
        marketCode: Boolean?,
        orders: List<HomeModulesRequestOrdersDomainModel>
    ): Result<List<HomeModule>>

    suspend fun getFlightInfo(locator: String, surname: String): Result<FlightInfoDomainModel>
}
