/*
 * Suspending remote lookup of associates for a member identifier, returned as a DTO.
 */
package com.quanorex.android.data.datasource.associate

import com.quanorex.android.data.datasource.RemoteDataSource
import com.quanorex.android.user_data.dto.associate.AssociatesDTO

interface AssociateRemoteDataSource : RemoteDataSource {
    suspend fun getAssociates(memberIdentifier: String): AssociatesDTO
}
