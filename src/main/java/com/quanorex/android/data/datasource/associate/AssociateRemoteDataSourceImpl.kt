/*
 * Fetches associates through AssociateService, mapping any Exception with the injected error
 * handler and rethrowing the result.
 */
package com.quanorex.android.data.datasource.associate

import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.datasource.tryPerform
import com.quanorex.android.user_data.dto.associate.AssociatesDTO
import com.quanorex.android.data.services.associate.AssociateService

import javax.inject.Inject

class AssociateRemoteDataSourceImpl @Inject constructor(
    private val service: AssociateService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : AssociateRemoteDataSource {

    /**
     * tryPerform is inline, so the suspending service call can run inside its block; the handled
     * exception replaces the original.
     */
    override suspend fun getAssociates(memberIdentifier: String): AssociatesDTO =
        tryPerform(remoteDataSourceErrorHandler) {
            service.retrieveAssociates(memberIdentifier)
        }
}
