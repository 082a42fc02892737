/*
 * Creates an order through the remote data source after putting a plus sign before the primary
 * contact's phone prefix, then maps the response into the domain OrderModel.
 */
package com.quanorex.android.data.repository.order

import com.quanorex.android.data.datasource.order.OrderManagementRemoteDataSource
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderRequest

internal suspend fun OrderManagementRemoteDataSource.createOrderModel(request: OrderRequest): OrderModel = with(request) {
    // copy builds a new request, so the caller's request keeps its original prefix; for example, a
    // prefix of 34 is sent as +34.
    request
        .copy(
            primaryContact = primaryContact.copy(
                phonePrefix = "+${primaryContact.phonePrefix}"
            )
        )
        .let { contactRequest -> createOrder(contactRequest) }
        .toDomain()
}
