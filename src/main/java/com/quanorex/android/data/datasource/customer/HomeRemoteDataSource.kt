/*
 * Declares the remote calls behind the home screen: loading home modules from avios, partner and
 * market parameters plus an order list, and looking up flight information by locator and surname.
 */
package com.quanorex.android.data.datasource.customer

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.datasource.customer.model.FlightInfoDataModel
import com.quanorex.android.data.datasource.home.model.HomeModulesRequestOrdersDataModel
import com.quanorex.android.data.dto.home.HomeModulesResponseDTO

interface HomeRemoteDataSource : RemoteDataSource {
    suspend fun getHomeModules(
        aviosExpiring: Boolean,
        totalAvios: Int?,
        partnerIdentifier: List<String>?,
        marketCode: Boolean?,
        orders: List<HomeModulesRequestOrdersDataModel>
    ): HomeModulesResponseDTO

    suspend fun getFlightInfo(locator: String, surname: String): FlightInfoDataModel
}
