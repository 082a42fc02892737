/*
 * One order in the home-modules request. Type and status are API models, and departure and arrival
 * are preformatted text or null.
 */
package com.quanorex.android.data.datasource.home.model

import com.quanorex.android.data.datasource.customer.model.FlightTypeApiModel
import com.quanorex.android.data.datasource.customer.model.OrderStatusApiModel

data class HomeModulesRequestOrdersApiModel(
    val pnr: String,
    val orderType: FlightTypeApiModel,
    val orderStatus: OrderStatusApiModel,
    val orderDepartureDateTime: String?,
    val orderArrivalDateTime: String?
)
