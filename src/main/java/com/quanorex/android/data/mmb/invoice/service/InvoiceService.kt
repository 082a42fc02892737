/*
 * Retrofit calls for invoices, each addressed by a flow id path segment: one reads filtered
 * invoice details, and two post duplicate or issue requests.
 */
package com.quanorex.android.data.mmb.invoice.service

import com.quanorex.android.data.mmb.invoice.dto.InvoiceDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InvoiceService {
    @GET("details/filtered/{flowId}")
    suspend fun getInvoiceDetails(
        @Path("flowId") flowId: String,
    ): List<InvoiceDTO.Detail>

    /**
     * Returning Response instead of the bare body means non-2xx replies do not throw here, so
     * callers must check the status themselves, unlike getInvoiceDetails.
     */
    @POST("duplicate/{flowId}")
    suspend fun setInvoiceDuplicate(
        @Path("flowId") flowId: String,
        @Body body: InvoiceDTO.Duplicate,
    ): Response<InvoiceDTO.IssueResponse>

    @POST("issue/{flowId}")
    suspend fun setInvoiceIssue(
        @Path("flowId") flowId: String,
        @Body body: InvoiceDTO.Issue,
    ): Response<InvoiceDTO.IssueResponse>
}
