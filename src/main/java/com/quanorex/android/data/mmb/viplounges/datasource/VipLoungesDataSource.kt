/*
 * Wraps the VIP lounges Retrofit service so that every remote call either returns its response DTO
 * or throws the exception chosen by VipLoungesDataSourceErrorHandler. Each of the three methods
 * passes its arguments to the service unchanged and differs only in the endpoint used. No state is
 * kept between calls.
 */
package com.quanorex.android.data.mmb.viplounges.datasource

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.mmb.viplounges.datasource.error.VipLoungesDataSourceErrorHandler
import com.quanorex.android.data.mmb.viplounges.dto.VipLoungesInvitationRequestDTO
import com.quanorex.android.data.mmb.viplounges.dto.VipLoungesRequestDTO
import com.quanorex.android.data.mmb.viplounges.dto.VipLoungesResponseDTO
import com.quanorex.android.data.mmb.viplounges.service.VipLoungesService
import javax.inject.Inject

class VipLoungesDataSource @Inject constructor(
    private val vipLoungesService: VipLoungesService,
    private val vipLoungesDataSourceErrorHandler: VipLoungesDataSourceErrorHandler,
) : RemoteDataSource {
    suspend fun getInvitations(request: VipLoungesRequestDTO): VipLoungesResponseDTO =
        try {
            vipLoungesService.getInvitations(request)
        } catch (e: Exception) {
            // The handler only builds the replacement exception and throwing it is done here, so
            // callers get lounge-specific or shared data-source errors instead of the raw HTTP or
            // I/O failure.
            throw vipLoungesDataSourceErrorHandler.handle(e)
        }

    suspend fun sendInvitations(request: VipLoungesInvitationRequestDTO): VipLoungesResponseDTO =
        try {
            vipLoungesService.sendInvitations(request)
        } catch (e: Exception) {
            throw vipLoungesDataSourceErrorHandler.handle(e)
        }

    suspend fun cancelInvitations(flowId: String, invitationId: String): VipLoungesResponseDTO =
        try {
            vipLoungesService.cancelInvitations(flowId, invitationId)
        } catch (e: Exception) {
            throw vipLoungesDataSourceErrorHandler.handle(e)
        }
}
