/*
 * Fetches home modules and flight information through HomeService as suspend calls. Each method
 * builds a request model from its plain arguments, calls the service and returns the result. Any
 * Exception thrown on the way is passed to RemoteDataSourceErrorHandler, and whatever that handler
 * returns is rethrown, so callers never receive the raw exception.
 */
package com.quanorex.android.data.datasource.customer

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.datasource.customer.mapper.toData
import com.quanorex.android.data.datasource.customer.model.FlightInfoDataModel
import com.quanorex.android.data.datasource.customer.model.FlightInfoRequestApiModel
import com.quanorex.android.data.datasource.home.mapper.toApi
import com.quanorex.android.data.datasource.home.model.HomeModulesRequestApiModel
import com.quanorex.android.data.datasource.home.model.HomeModulesRequestOrdersDataModel
import com.quanorex.android.data.dto.home.HomeModulesResponseDTO
import com.quanorex.android.data.services.customer.HomeService
import javax.inject.Inject

internal class HomeRemoteDataSourceImpl @Inject constructor(
	private val service: HomeService,
	private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : HomeRemoteDataSource {

	override suspend fun getHomeModules(
		aviosExpiring: Boolean,
		totalAvios: Int?,
		partnerIdentifier: List<String>?,
		marketCode: Boolean?,
		orders: List<HomeModulesRequestOrdersDataModel>
	): HomeModulesResponseDTO = try {

		// Each order is converted with toApi, keeping the list order. The nullable arguments are
		// passed through unchanged, so a null reaches the service as null.
		HomeModulesRequestApiModel(
			aviosExpiring = aviosExpiring,
			totalAvios = totalAvios,
			partnerIdentifier = partnerIdentifier,
			marketCode = marketCode,
			orders = orders.map(HomeModulesRequestOrdersDataModel::toApi)
		).let { apiModel -> service.getHomeModules(apiModel) }
	} catch (exception: Exception) {
		// The handler's return value is thrown rather than returned, so this method either yields
		// a DTO or throws.
		throw remoteDataSourceErrorHandler.handle(exception)
	}

	override suspend fun getFlightInfo(
		locator: String,
		surname: String
	): FlightInfoDataModel = try {
		// The response is mapped with toData inside the try, so a failure while mapping is also
		// handled by the error handler.
		FlightInfoRequestApiModel(locator = locator, surname = surname)
			.let { apiModel -> service.getFlightInto(apiModel) }
			.toData()
	} catch (exception: Exception) {
		throw remoteDataSourceErrorHandler.handle(exception)
	}
}
