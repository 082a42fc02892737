package com.quanorex.android.data.ancillaries.repository

import com.quanorex.android.data.ancillaries.datasource.AncillariesRemoteDataSource
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryRequestDTO
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.common.entities.ancillaries.AddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.handbagrisk.HandbagAtRiskModel
import com.quanorex.android.domain.common.entities.ancillaries.handbagrisk.HandbagAtRiskRequest
import com.quanorex.android.domain.common.entities.voucher.VoucherResult
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import javax.inject.Inject

/**
 * The remote data source, supplied by injection, is the only dependency and no other state is kept
 * between calls.
 */
class AncillariesRepositoryImpl @Inject constructor(
    private val remoteDataSource: AncillariesRemoteDataSource
) : AncillariesRepository {

    override suspend fun sendVoucher(
        checkinId: String,
        voucherId: String,
        email: String
    ): Result<VoucherResult> = asResult {
        remoteDataSource.sendVoucher(checkinId, voucherId, email).toDomain()
    }

    override suspend fun applyVoucherAfterOtp(
        flowId: String,
        voucherId: String,
        otpSession: String,
        email: String
    ): Result<Unit> = asResult {
        // The otpSession argument is passed on as the data source's otpSessionId; named arguments
        // keep the four plain strings from being given in the wrong order.
        remoteDataSource.applyVoucherAfterOtp(
            flowId = flowId,
            voucherId = voucherId,
            otpSessionId = otpSession,
            email = email
        )
    }

    override suspend fun deleteVoucher(
        checkinId: String,
        voucherId: String
    ): Result<Unit> = asResult {
        remoteDataSource.deleteVoucher(checkinId, voucherId)
    }

    override suspend fun deleteAncillary(
        flowId: String,
        request: List<DeleteAncillaryRequest>
    ): Result<DeleteAncillariesModel> = asResult {
        // Domain delete requests are converted to transport DTOs here, unlike addAncillary below,
        // which sends its domain list unchanged.
        val mapRequest: List<DeleteAncillaryRequestDTO> = AncillariesDeleteRequestMapper.toDTO(request)
        remoteDataSource.deleteAncillaryWithDTO(flowId, mapRequest)!!.toDomain()
    }

    override suspend fun addAncillary(
        flowId: String,
        request: List<AddAncillaryRequest>
    ): Result<Unit> = asResult {
        remoteDataSource.addAncillary(flowId, request)
    }

    override suspend fun deleteAllAncillary(flowId: String): Result<Unit> = asResult {
        remoteDataSource.deleteAllAncillaries(flowId)
    }

    override suspend fun getAncillaries(flowId: String, countryCode: String): Result<AncillariesModel> =
        asResult {
            remoteDataSource.getAncillaries(flowId, countryCode).toDomain()
        }

    override suspend fun getAncillariesSummary(flowId: String, locator: String?): Result<AncillariesSummaryModel> =
        asResult {
            // locator is nullable and is forwarded unchanged, null included.
            remoteDataSource.getAncillariesSummary(flowId, locator).toDomain()
        }

    override suspend fun postHandbagAtRisk(
        flowId: String,
        requestHandbagAtRisk: HandbagAtRiskRequest
    ): Result<HandbagAtRiskModel> = asResult {
        remoteDataSource.postHandbagAtRisk(flowId, requestHandbagAtRisk).toDomain()
    }
}
