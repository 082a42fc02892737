/*
 * Turns a data-layer order into its API form. Type and status go through the customer mappers, and
 * each nullable date-time becomes text.
 */
package com.quanorex.android.data.datasource.home.mapper

import com.quanorex.android.data.datasource.customer.mapper.toApi
import com.quanorex.android.data.datasource.home.model.HomeModulesRequestOrdersApiModel
import com.quanorex.android.data.datasource.home.model.HomeModulesRequestOrdersDataModel
import java.time.format.DateTimeFormatter

fun HomeModulesRequestOrdersDataModel.toApi(): HomeModulesRequestOrdersApiModel {
    // A null date-time stays null. Otherwise the pattern gives a 24-hour time with no seconds, so
    // 7:09:30 pm becomes 19:09.
    return HomeModulesRequestOrdersApiModel(
        pnr = pnr,
        orderType = orderType.toApi(),
        orderStatus = orderStatus.toApi(),
        orderDepartureDateTime = orderDepartureDateTime?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
        orderArrivalDateTime = orderArrivalDateTime?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
    )
}
