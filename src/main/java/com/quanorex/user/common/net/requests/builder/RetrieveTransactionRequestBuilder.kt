/*
 * Turns the transaction filter held in the presenter state into a transactions request by sending
 * the filter's from and to dates as strings, or a request with default values when either date is
 * missing.
 */
package com.quanorex.user.common.net.requests.builder

import com.quanorex.user.common.net.requests.RetrieveTransactionsRequest
import com.quanorex.user.transactions.logic.TransactionsPresenterState
import javax.inject.Inject
import org.joda.time.LocalDate

class RetrieveTransactionRequestBuilder @Inject constructor() {

    fun build(presenterState: TransactionsPresenterState): RetrieveTransactionsRequest {

        // Both dates must be set; a date equal to today is sent as yesterday, so a dateTo of today
        // goes out as the previous day's ISO date.
        return if (presenterState.filter.dateFrom != null && presenterState.filter.dateTo != null) RetrieveTransactionsRequest(
            dateMadeFrom = if (LocalDate.now() == presenterState.filter.dateFrom) LocalDate.now()
                .minusDays(1)
                .toString() else presenterState.filter.dateFrom.toString(),
            dateMadeTo = if (LocalDate.now() == presenterState.filter.dateTo) LocalDate.now()
                .minusDays(1)
                .toString() else presenterState.filter.dateTo.toString(),
        ) else RetrieveTransactionsRequest()
    }
}
