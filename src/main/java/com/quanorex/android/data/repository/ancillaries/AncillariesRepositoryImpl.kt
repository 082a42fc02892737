package com.quanorex.android.data.repository.ancillaries

import com.quanorex.android.data.datasource.ancillaries.AncillariesRemoteDataSource
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.entities.ancillaries.AncillaryRequest
import com.quanorex.android.domain.entities.ancillaries.DeleteAncillariesModel
import com.quanorex.android.domain.repository.ancillaries.AncillariesRepository
import javax.inject.Inject

internal class AncillariesRepositoryImpl @Inject constructor(
    private val remoteDataSource: AncillariesRemoteDataSource
) : AncillariesRepository {

    /**
     * Both voucher methods return Result<Unit>, so only the success or failure of the remote call
     * reaches the caller.
     */
    override suspend fun validateVoucher(
        checkinId: String,
        voucherId: String,
        email: String
    ): Result<Unit> {
        return asResult {
            remoteDataSource.validateVoucher(
                checkinId = checkinId,
                voucherId = voucherId,
                email = email
            )
        }
    }

    override suspend fun deleteVoucher(checkinId: String, voucherId: String): Result<Unit> {
        return asResult {
            remoteDataSource.deleteVoucher(
                checkinId = checkinId,
                voucherId = voucherId
            )
        }
    }

    override suspend fun deleteAncillary(
        flowId: String,
        request: List<AncillaryRequest>
    ): Result<DeleteAncillariesModel> {
        return asResult {
            remoteDataSource.deleteAncillary(
                flowId = flowId,
                request = request
            ).toDomain()
        }
    }

    override suspend fun addAncillary(
        flowId: String,
        request: List<AncillaryRequest>
    ): Result<Unit> {
        return asResult {
            remoteDataSource.addAncillary(
                flowId = flowId,
                request = request
            )
        }
    }

    override suspend fun deleteAllAncillary(
        flowId: String
    ): Result<List<DeleteAncillariesModel>> {
        return asResult {
            // The remote call returns a list, and each element is converted on its own. The domain
            // list keeps the same size and order, and an empty response gives an empty list.
            remoteDataSource.deleteAllAncillaries(
                flowId = flowId
            ).map { it.toDomain() }
        }
    }

    override suspend fun getAncillaries(
        flowId: String
    ): Result<AncillariesModel> {
        return asResult {
            remoteDataSource.getAncillaries(
                flowId = flowId
            ).toDomain()
        }
    }

    override suspend fun getAncillariesSummary(flowId: String): Result<AncillariesSummaryModel> {
        // Works like getAncillaries, but converts the summary response to AncillariesSummaryModel.
        return asResult {
            remoteDataSource.getAncillariesSummary(flowId).toDomain()
        }
    }
}
