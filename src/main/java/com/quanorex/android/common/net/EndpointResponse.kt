/*
 * Maps a fully nullable endpoints response into EndpointsModel, filling gaps so the domain side
 * gets a definite flag and list.
 */
package com.quanorex.android.common.net

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.EndpointsModel

data class EndpointResponse(
    val requiredUpdate: Boolean?,
    val expiryDate: String?,
    val endpoints: List<ApiEndpoint>?
) : DomainMappeable<EndpointsModel> {
    /**
     * A null requiredUpdate becomes false and a null endpoints list becomes empty, while
     * expiryDate stays nullable. Each ApiEndpoint is copied field by field.
     */
    override fun toDomain() = EndpointsModel(
        requiredUpdate = requiredUpdate ?: false,
        expiryDate = expiryDate,
        endpoints = endpoints?.map { apiEndpoint ->
            EndpointsModel.ApiEndpointModel(
                apiEndpoint.key,
                apiEndpoint.host,
                apiEndpoint.basePath
            )
        } ?: listOf()
    )

}
