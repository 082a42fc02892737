/*
 * One order in the data layer with a required pnr. Departure and arrival stay nullable
 * LocalDateTime values until toApi formats them as text.
 */
package com.quanorex.android.data.datasource.home.model

import com.quanorex.android.data.datasource.customer.model.FlightTypeDataModel
import com.quanorex.android.data.datasource.customer.model.OrderStatusDataModel
import java.time.LocalDateTime

data class HomeModulesRequestOrdersDataModel(
    val pnr: String,
    val orderType: FlightTypeDataModel,
    val orderStatus: OrderStatusDataModel,
    val orderDepartureDateTime: LocalDateTime?,
    val orderArrivalDateTime: LocalDateTime?
)
