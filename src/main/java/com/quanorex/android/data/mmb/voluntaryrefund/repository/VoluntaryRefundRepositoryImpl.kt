/*
 * Fetches voluntary refund info from the data source and maps it to the domain model, or finishes
 * a refund through either the partial or the complete data source call, returning each outcome as
 * a Result.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.repository

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.mmb.voluntaryrefund.datasource.VoluntaryRefundDataSource
import com.quanorex.android.data.mmb.voluntaryrefund.dto.VoluntaryRefundMapper
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundInfoModel
import com.quanorex.android.domain.mmb.voluntaryrefund.repository.VoluntaryRefundRepository
import javax.inject.Inject

class VoluntaryRefundRepositoryImpl @Inject constructor(
    internal val voluntaryRefundDataSource: VoluntaryRefundDataSource,
    private val voluntaryRefundRepositoryErrorHandler: VoluntaryRefundRepositoryErrorHandler
) : VoluntaryRefundRepository {

    override suspend fun getVoluntaryRefundInfo(flowId: String): Result<VoluntaryRefundInfoModel> {
        return asResult {
            // Mapping runs inside the asResult block, so it is part of the same wrapped operation
            // as the fetch.
            VoluntaryRefundMapper.mapToDomain(
                voluntaryRefundDataSource.getVoluntaryRefund(
                    flowId = flowId
                )
            )
        }
    }

    override suspend fun finishVoluntaryRefund(flowId: String, isPartial: Boolean): Result<Unit> {
        // Only this call passes voluntaryRefundRepositoryErrorHandler to asResult;
        // getVoluntaryRefundInfo uses asResult without a handler.
        return asResult(
            handler = voluntaryRefundRepositoryErrorHandler::handle
        ) {
            // isPartial alone selects which data source call finishes the refund; both receive the
            // same flowId.
            if (isPartial) {
                voluntaryRefundDataSource.getPartialVoluntaryRefund(flowId = flowId)
            } else {
                voluntaryRefundDataSource.getCompleteVoluntaryRefund(flowId = flowId)
            }
        }
    }
}
