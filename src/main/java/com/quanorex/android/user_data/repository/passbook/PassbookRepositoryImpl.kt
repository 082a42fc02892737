/*
 * Implements the passbook repository by fetching a passbook from the injected download data source
 * and mapping it to the domain model, returned as a Result.
 */
package com.quanorex.android.user_data.repository.passbook

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.user.passbook.PassbookRepository
import com.quanorex.android.domain.user.passbook.entities.PassbookDownloadModel
import com.quanorex.android.user_data.datasource.passbook.PassbookDownloadDataSourceImpl
import javax.inject.Inject

class PassbookRepositoryImpl @Inject constructor(
    private val dataSource: PassbookDownloadDataSourceImpl
) : PassbookRepository {

    override suspend fun downloadPassbook(): Result<PassbookDownloadModel> = asResult {
        dataSource.downloadPassbook().toDomain()
    }
}
