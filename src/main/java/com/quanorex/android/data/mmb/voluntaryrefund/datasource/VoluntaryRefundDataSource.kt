/*
 * Calls the voluntary refund service for a flow and rethrows every failure as whatever the shared
 * remote error handler returns. The partial and complete calls read a raw Retrofit response: they
 * return its body on success and otherwise throw HttpException, so both failure kinds reach one
 * handler.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.datasource

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.mmb.voluntaryrefund.dto.ActionDTO
import com.quanorex.android.data.mmb.voluntaryrefund.dto.VoluntaryRefundRequestDTO
import com.quanorex.android.data.mmb.voluntaryrefund.dto.VoluntaryRefundResponseDTO
import com.quanorex.android.data.mmb.voluntaryrefund.service.VoluntaryRefundService
import retrofit2.HttpException
import javax.inject.Inject

class VoluntaryRefundDataSource @Inject constructor(
    private val service: VoluntaryRefundService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {

    /**
     * The request always holds exactly one ActionDTO built with its default values.
     */
    suspend fun getVoluntaryRefund(flowId: String): VoluntaryRefundResponseDTO = try {
        service.getVoluntaryRefundInfo(
            VoluntaryRefundRequestDTO(
                actions = listOf(ActionDTO())
            ),
            flowId
        )
    } catch (e: Exception) {
        throw remoteDataSourceErrorHandler.handle(e)
    }

    suspend fun getPartialVoluntaryRefund(flowId: String) =
        try {
            val response = service.getPartialVoluntaryRefund(flowId)

            // A successful response may still have a null body; the function then returns null.
            if (response.isSuccessful) {
                response.body()
            } else {
                // Thrown inside the try so the catch converts an unsuccessful reply exactly as it
                // does a transport error.
                throw HttpException(response)
            }

        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    suspend fun getCompleteVoluntaryRefund(flowId: String) =
        try {
            val response = service.getVoluntaryRefund(flowId)

            if (response.isSuccessful) {
                response.body()
            } else {
                throw HttpException(response)
            }

        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
}
