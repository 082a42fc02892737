/*
 * Wraps InvoiceService calls so that callers see each failure as whatever
 * RemoteDataSourceErrorHandler builds from it. The detail call gets its body directly. The issue
 * and duplicate calls get a raw Response, check its status themselves and return a body that may
 * be empty.
 */
package com.quanorex.android.data.mmb.invoice.datasource

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.mmb.invoice.dto.InvoiceDTO
import com.quanorex.android.data.mmb.invoice.service.InvoiceService
import retrofit2.HttpException
import javax.inject.Inject

/**
 * @see InvoiceService
 */
class InvoiceDataSource @Inject constructor(private val invoiceService: InvoiceService, private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler) : RemoteDataSource {

    suspend fun getInvoiceDetail(flowId: String): List<InvoiceDTO.Detail> {
        return try {
            invoiceService.getInvoiceDetails(flowId)
        } catch (t: Exception) {
            throw remoteDataSourceErrorHandler.handle(t)
        }
    }

    /**
     * A 2xx status can still carry a null body, such as an empty reply, which is why the result is
     * nullable.
     */
    suspend fun setInvoiceIssue(flowId: String, invoiceIssue: InvoiceDTO.Issue): InvoiceDTO.IssueResponse? {
        return try {
            val response = invoiceService.setInvoiceIssue(flowId, invoiceIssue)
            if (response.isSuccessful) {
                response.body()
            } else {
                // A non-2xx status is wrapped in HttpException so the handler receives it the same
                // way as other HTTP failures.
                throw remoteDataSourceErrorHandler.handle(HttpException(response))
            }
        } catch (t: Exception) {
            throw remoteDataSourceErrorHandler.handle(t)
        }
    }

    /**
     * Follows the same flow as setInvoiceIssue, but posts a Duplicate payload.
     */
    suspend fun setInvoiceDuplicate(flowId: String, invoiceDuplicate: InvoiceDTO.Duplicate): InvoiceDTO.IssueResponse? {
        return try {
            val response = invoiceService.setInvoiceDuplicate(flowId, invoiceDuplicate)
            if (response.isSuccessful) {
                response.body()
            } else {
                throw remoteDataSourceErrorHandler.handle(HttpException(response))
            }
        } catch (t: Exception) {
            throw remoteDataSourceErrorHandler.handle(t)
        }
    }
}
