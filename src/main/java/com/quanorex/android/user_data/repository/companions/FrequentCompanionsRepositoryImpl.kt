/*
 * Repository for frequent companions that forwards each operation to the injected data source and
 * returns the Result produced by asResult around that call. Reads map data-source objects to
 * domain models with FrequentCompanionMapper, while delete, save and update pass their arguments
 * through unchanged and return Unit. No state is kept between calls, so the methods can be called
 * in any order.
 */
package com.quanorex.android.user_data.repository.companions

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.user.companions.FrequentCompanionsRepository
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import com.quanorex.android.domain.user.companions.entities.SaveFrequentCompanionCloudRequest
import com.quanorex.android.user_data.datasource.companions.FrequentCompanionsDataSourceImpl
import javax.inject.Inject

class FrequentCompanionsRepositoryImpl @Inject constructor(
    private val dataSource: FrequentCompanionsDataSourceImpl
) : FrequentCompanionsRepository {

    override suspend fun getFrequentCompanionList(): Result<List<FrequentCompanionModel>> =
        asResult {
            val frequentCompanionList = dataSource.getFrequentCompanionList()
            FrequentCompanionMapper.mapFrequentCompanionListDtoToModel(frequentCompanionList)
        }

    override suspend fun getFrequentCompanion(associateIdentifier: String): Result<FrequentCompanionModel?> =
        asResult {
            // When the response's data is null, let is skipped and the block yields null, so the
            // Result carries a null model instead of a mapped one.
            dataSource.getFrequentCompanion(associateIdentifier).data?.let {
                FrequentCompanionMapper.mapFrequentCompanionToModel(it)
            }
        }

    override suspend fun deleteFrequentCompanion(associateIdentifier: String): Result<Unit> =
        asResult {
            dataSource.deleteFrequentCompanion(associateIdentifier)
        }

    override suspend fun saveFrequentCompanion(request: SaveFrequentCompanionCloudRequest): Result<Unit> =
        asResult {
            dataSource.saveFrequentCompanion(request)
        }

    /**
     * Unlike save, update also forwards the associate identifier, along with the same request type
     * that save uses.
     */
    override suspend fun updateFrequentCompanion(
        associateIdentifier: String,
        request: SaveFrequentCompanionCloudRequest
    ): Result<Unit> = asResult { dataSource.updateFrequentCompanion(associateIdentifier, request) }
}
