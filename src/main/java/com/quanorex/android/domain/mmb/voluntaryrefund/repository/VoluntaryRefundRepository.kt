/*
 * Declares suspend calls, keyed by a flow id, that load a voluntary refund's details and then
 * complete it, fully or partially.
 */
package com.quanorex.android.domain.mmb.voluntaryrefund.repository

import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundInfoModel

interface VoluntaryRefundRepository {
    suspend fun getVoluntaryRefundInfo(
        flowId: String,
    ): Result<VoluntaryRefundInfoModel>

    suspend fun finishVoluntaryRefund(
        flowId: String,
        isPartial: Boolean,
    ): Result<Unit>
}
