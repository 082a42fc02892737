/*
 * Declares the suspending contract for ancillaries within a booking flow keyed by flowId: reading,
 * adding and removing them. It also covers voucher removal and validation, which are keyed by
 * checkinId instead. Every call wraps its outcome in a Result.
 */
package com.quanorex.android.domain.repository.ancillaries

import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.entities.ancillaries.AncillaryRequest
import com.quanorex.android.domain.entities.ancillaries.DeleteAncillariesModel

interface AncillariesRepository {

    suspend fun getAncillaries(flowId: String): Result<AncillariesModel>

    suspend fun getAncillariesSummary(flowId: String): Result<AncillariesSummaryModel>

    suspend fun deleteAncillary(
        flowId: String,
        request: List<AncillaryRequest>
    ): Result<DeleteAncillariesModel>

    /**
     * Unlike deleteAncillary, this takes no request list and returns a list whose entries may each
     * be null.
     */
    suspend fun deleteAllAncillary(flowId: String): Result<List<DeleteAncillariesModel?>>

    suspend fun addAncillary(
        flowId: String,
        request: List<AncillaryRequest>
    ): Result<Unit>

    suspend fun deleteVoucher(
        checkinId: String,
        voucherId: String
    ): Result<Unit>

    suspend fun validateVoucher(
        checkinId: String,
        voucherId: String,
        email: String
    ): Result<Unit>
}
