/*
 * Keeps the transactions presenter's mutable state: loading and refresh flags, sectors, page, full
 * and filtered transaction lists and the active filter. Every field is var, so one instance is
 * changed in place.
 */
package com.quanorex.user.transactions.logic

import com.quanorex.core.services.loc.responses.entities.Sector
import com.quanorex.user.transactions.domain.Transaction
import org.joda.time.LocalDate

data class TransactionsPresenterState(
        var isLoading: Boolean,
        var refresh: Boolean,
        var sectors: List<Sector>,
        var page: Int,
        var filterSize: Int? = 0,
        var transactions: List<Transaction>?,
        var filteredTransactions: List<Transaction>?,
        var filter: Filter
) {
    data class Filter(
            var visible: Boolean,
            var dateFrom: LocalDate?,
            var dateTo: LocalDate?,
            var sector: Sector?,
            var isDirty: Boolean = false
    ) {
        /**
         * Clears the dates, the sector and the dirty flag, but takes visibility from the argument,
         * so a filter can be emptied while it stays open.
         */
        fun reset(visible: Boolean) {
            this.visible = visible
            dateFrom = null
            dateTo = null
            sector = null
            isDirty = false
        }
    }
}
