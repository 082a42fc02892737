/*
 * Maps an endpoints payload onto the domain EndpointsModel. A null requiredUpdate becomes false
 * and a null endpoint list becomes an empty list, while expiryDate passes through unchanged,
 * possibly null. Each ApiEndpoint is copied field by field into an ApiEndpointModel.
 */
package com.quanorex.android.common.common.net

import com.quanorex.android.domain.common.entities.EndpointsModel
import com.quanorex.android.domain.core.DomainMappeable

data class EndpointResponse(
    val requiredUpdate: Boolean?,
    val expiryDate: String?,
    val endpoints: List<ApiEndpoint>?
) : DomainMappeable<EndpointsModel> {
    override fun toDomain(): EndpointsModel {
        return EndpointsModel(
            requiredUpdate = (requiredUpdate ?: false),
            expiryDate = expiryDate,
            endpoints = endpoints?.map { endpoint ->
                EndpointsModel.ApiEndpointModel(
                    key = endpoint.key,
                    host = endpoint.host,
                    basePath = endpoint.basePath
                )
            } ?: listOf())
    }
}
