/*
 * Turns a domain order into the data-layer order. Type and status go through the customer mappers,
 * while the pnr and date-times pass through unchanged.
 */
package com.quanorex.android.data.datasource.home.mapper

import com.quanorex.android.data.datasource.customer.mapper.toData
import com.quanorex.android.data.datasource.home.model.HomeModulesRequestOrdersDataModel
import com.quanorex.android.domain.common.entities.home.HomeModulesRequestOrdersDomainModel

fun HomeModulesRequestOrdersDomainModel.toData(): HomeModulesRequestOrdersDataModel {
    // The date-times stay LocalDateTime here, and toApi turns them into text later.
    return HomeModulesRequestOrdersDataModel(
        pnr = pnr,
        orderType = orderType.toData(),
        orderStatus = orderStatus.toData(),
        orderDepartureDateTime = orderDepartureDateTime,
        orderArrivalDateTime = orderArrivalDateTime
    )
}
