/*
 * Fetches a member's associates from the remote data source, maps the response to the domain model
 * and returns it wrapped in a Result.
 */
package com.quanorex.android.data.repository.associate

import com.quanorex.android.data.datasource.associate.AssociateRemoteDataSource
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.repository.associate.AssociateRepository
import javax.inject.Inject

class AssociateRepositoryImpl @Inject constructor(
    private val remoteDataSource: AssociateRemoteDataSource
) : AssociateRepository {
    override suspend fun getAssociates(memberIdentifier: String): Result<AssociatesModel> = asResult {
        remoteDataSource.getAssociates(memberIdentifier).toDomain()
    }
}
