/*
 * Declares Retrofit endpoints, each prefixed by a flow or check-in id, for loading ancillaries for
 * a residence country, fetching a summary, posting a handbag-at-risk request and handling
 * vouchers. The voucher endpoints share the {id}/voucher/validation/{voucherId} path: sendVoucher
 * posts an email and gets an OTPValidationDTO, and applyVoucherAfterOtp posts to that path
 * extended with an OTP session id. deleteVoucher removes a voucher. Email bodies reuse a type
 * nested in AncillariesRemoteDataSourceImpl.
 */
package com.quanorex.android.data.ancillaries.services

import com.quanorex.android.data.ancillaries.datasource.AncillariesRemoteDataSourceImpl
import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.data.ancillaries.dto.AncillariesSummaryDTO
import com.quanorex.android.data.ancillaries.dto.HandbagAtRiskDTO
import com.quanorex.android.data.ancillaries.dto.OTPValidationDTO
import com.quanorex.android.domain.common.entities.ancillaries.handbagrisk.HandbagAtRiskRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AncillariesService {
    /**
     * The {flowId} placeholder is filled from the parameter named checkinId.
     */
    @GET("{flowId}/ancillaries")
    suspend fun getAncillaries(
        @Path("flowId") checkinId: String,
        @Query("residenceCountry") country: String
    ): AncillariesDTO

    @DELETE("{checkinId}/voucher/remove/{voucherId}")
    suspend fun deleteVoucher(
        @Path(value = "checkinId") checkinId: String,
        @Path(value = "voucherId") voucherId: String
    )

    @POST("{checkinId}/voucher/validation/{voucherId}")
    suspend fun sendVoucher(
        @Path(value = "checkinId") checkinId: String,
        @Path(value = "voucherId") voucherId: String,
        @Body email: AncillariesRemoteDataSourceImpl.RequestEmail
    ): OTPValidationDTO

    @POST("{flowId}/voucher/validation/{voucherId}/otp/{otpSessionId}")
    suspend fun applyVoucherAfterOtp(
        @Path("flowId") flowId: String,
        @Path("voucherId") voucherId: String,
        @Path("otpSessionId") otpSessionId: String,
        @Body email: AncillariesRemoteDataSourceImpl.RequestEmail
    )

    /**
     * Retrofit leaves out a query parameter whose value is null, so refresh and locator can each
     * be omitted.
     */
    @GET("{flowId}/ancillaries-summary")
    suspend fun getAncillariesSummary(
        @Path("flowId") flowId: String,
        @Query("refresh") refresh: String?,
        @Query("locator") locator: String?
    ): AncillariesSummaryDTO

    @POST("{flowId}/handbag-at-risk")
    suspend fun postHandbagAtRisk(
        @Path(value = "flowId") flowId: String,
        @Body requestHandbagAtRisk: HandbagAtRiskRequest,
    ): HandbagAtRiskDTO
}
