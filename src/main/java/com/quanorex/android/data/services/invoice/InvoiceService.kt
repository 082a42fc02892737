/*
 * Retrofit endpoints for invoices within a flow, all keyed by flowId: fetch filtered details,
 * issue an invoice, or request a duplicate.
 */
package com.quanorex.android.data.services.invoice

import com.quanorex.android.data.mmb.invoice.dto.InvoiceDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InvoiceService {

    @GET("details/filtered/{flowId}")
    suspend fun getInvoiceDetails(
        @Path("flowId") flowId: String
    ): List<InvoiceDTO.Detail>

    /**
     * The return type is a Retrofit Response, so an HTTP error status comes back to the caller
     * with its code instead of being thrown. The duplicate call below does the same.
     */
    @POST("issue/{flowId}")
    suspend fun setInvoiceIssue(
        @Path("flowId") flowId: String,
        @Body body: InvoiceDTO.Issue
    ): Response<InvoiceDTO.IssueResponse>

    @POST("duplicate/{flowId}")
    suspend fun setInvoiceDuplicate(
        @Path("flowId") flowId: String,
        @Body body: InvoiceDTO.Duplicate
    ): Response<InvoiceDTO.IssueResponse>
}
