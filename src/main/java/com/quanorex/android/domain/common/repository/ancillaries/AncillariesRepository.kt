/*
 * Declares suspend operations on ancillaries keyed by a flow id: fetching them and their summary,
 * adding and deleting them, checking handbag risk and applying vouchers. Every method returns a
 * Result, so each failure reaches the caller as a value. Add and delete take lists of requests, so
 * one call can carry several items. Sending and deleting a voucher are keyed by a check-in id
 * instead of a flow id.
 */
package com.quanorex.android.domain.common.repository.ancillaries

import com.quanorex.android.domain.common.entities.ancillaries.AddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.handbagrisk.HandbagAtRiskModel
import com.quanorex.android.domain.common.entities.ancillaries.handbagrisk.HandbagAtRiskRequest
import com.quanorex.android.domain.common.entities.voucher.VoucherResult

interface AncillariesRepository {
    suspend fun getAncillaries(flowId: String, countryCode: String): Result<AncillariesModel>
    /**
     * The locator defaults to null, so a caller can ask for the summary with the flow id alone.
     */
    suspend fun getAncillariesSummary(
        flowId: String,
        locator: String? = null,
    ): Result<AncillariesSummaryModel>
    suspend fun addAncillary(flowId: String, request: List<AddAncillaryRequest>): Result<Unit>
    /**
     * Unlike adding, deleting returns a model describing the result instead of Unit.
     */
    suspend fun deleteAncillary(flowId: String, request: List<DeleteAncillaryRequest>): Result<DeleteAncillariesModel>
    suspend fun deleteAllAncillary(flowId: String): Result<Unit>
    suspend fun postHandbagAtRisk(flowId: String, requestHandbagAtRisk : HandbagAtRiskRequest): Result<HandbagAtRiskModel>
    /**
     * Takes the OTP session id and email together with the voucher id, so the OTP step must be
     * done before this call.
     */
    suspend fun applyVoucherAfterOtp(flowId: String, voucherId: String, otpSessionId: String, email: String): Result<Unit>
    suspend fun sendVoucher(checkinId: String, voucherId: String, email: String): Result<VoucherResult>
    suspend fun deleteVoucher(checkinId: String, voucherId: String): Result<Unit>
}
