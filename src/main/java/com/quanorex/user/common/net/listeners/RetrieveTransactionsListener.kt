/*
 * Callbacks for fetching transactions with three outcomes: a possibly null list on success, an
 * optional error on failure, and a separate no-results callback.
 */
package com.quanorex.user.common.net.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.user.transactions.domain.Transaction

interface RetrieveTransactionsListener : BaseServiceListener {
    fun onRetrieveTransactionsSuccess(data: List<Transaction>?)

    fun onRetrieveTransactionsFailed(errors: DefaultErrorResponse?)

    fun onNoTransactionsFound()
}
