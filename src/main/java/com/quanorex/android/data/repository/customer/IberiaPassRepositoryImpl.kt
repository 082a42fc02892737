/*
 * Reports pass availability by reading the remote availability response inside asResult and
 * reducing it to a Boolean.
 */
package com.quanorex.android.data.repository.customer

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.customer.IberiaPassRemoteDataSource
import com.quanorex.android.domain.common.repository.customer.IberiaPassRepository
import javax.inject.Inject

internal class IberiaPassRepositoryImpl @Inject constructor(
    private val iberiaPassRemoteDataSource: IberiaPassRemoteDataSource
) : IberiaPassRepository {
    override suspend fun isIberiaPassAvailability(): Result<Boolean> = asResult {
        iberiaPassRemoteDataSource
            .getAvailability()
            .data
            ?.let { data -> data.state == ENABLED }
            ?: false
    }

    companion object {
        private const val ENABLED = "ENABLED"
    }

}
