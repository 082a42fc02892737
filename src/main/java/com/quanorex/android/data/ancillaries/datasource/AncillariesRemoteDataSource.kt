/*
 * Declares the remote calls of the ancillaries data layer as suspend functions. Most calls are
 * keyed by a flowId, but voucher sending and deletion take a checkinId. applyVoucherAfterOtp takes
 * the voucher id and email that sendVoucher also takes, plus an otpSessionId.
 */
package com.quanorex.android.data.ancillaries.datasource

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.data.ancillaries.dto.AncillariesSummaryDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillariesDTO
import com.quanorex.android.data.ancillaries.dto.DeleteAncillaryRequestDTO
import com.quanorex.android.data.ancillaries.dto.HandbagAtRiskDTO
import com.quanorex.android.data.ancillaries.dto.OTPValidationDTO
import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.domain.common.entities.ancillaries.AddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.handbagrisk.HandbagAtRiskRequest

interface AncillariesRemoteDataSource : RemoteDataSource {

    suspend fun postHandbagAtRisk(
        flowId: String,
        requestHandbagAtRisk: HandbagAtRiskRequest
    ): HandbagAtRiskDTO

    /**
     * locator defaults to null, so callers going through this interface may leave it out.
     */
    suspend fun getAncillariesSummary(
        flowId: String,
        locator: String? = null
    ): AncillariesSummaryDTO

    suspend fun addAncillary(
        flowId: String,
        request: List<AddAncillaryRequest>
    )

    suspend fun deleteAllAncillaries(
        flowId: String
    )

    /**
     * The result is nullable, so callers must handle a null response as well as a DTO.
     */
    suspend fun deleteAncillaryWithDTO(
        flowId: String,
        request: List<DeleteAncillaryRequestDTO>
    ): DeleteAncillariesDTO?

    suspend fun sendVoucher(
        checkinId: String,
        voucherId: String,
        email: String
    ): OTPValidationDTO

    suspend fun applyVoucherAfterOtp(
        flowId: String,
        voucherId: String,
        otpSessionId: String,
        email: String
    )

    suspend fun deleteVoucher(
        checkinId: String,
        voucherId: String
    )

    suspend fun getAncillaries(
        flowId: String,
        countryCode: String
    ): AncillariesDTO

}
