/*
 * Read-only screen model for transactions: formatted amounts, progress views, filter fields and
 * results. Only filterSize is var.
 */
package com.quanorex.user.transactions.logic.viewmodel

import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.user.main.logic.viewmodel.CircularProgressViewModel
import com.quanorex.user.transactions.domain.Transaction

data class TransactionsViewModel(
        val isLoading: Boolean,
        val refresh: Boolean,
        val aviosAmount: String,
        val eliteAmount: String,
        val filterData: Filter,
        var filterSize: Int? = 0,
        val isActiveGraph: Boolean,
        val progressText: String?,
        val progressFlights: CircularProgressViewModel?,
        val progressElite: CircularProgressViewModel?,
        val progressDates: String,
        val results: List<Transaction>?

) {
    /**
     * Filter form made of field view models, with the transaction count already formatted as text.
     */
    data class Filter(
            val visible: Boolean,
            val transactionCount: String?,
            val fromDate: DateFieldViewModel,
            val toDate: DateFieldViewModel,
            val sector: PickerFieldViewModel
    ) {
        /**
         * True when both dates are set or a sector is chosen. A from date alone, with no to date
         * or sector, gives false.
         */
        fun isSet() = (fromDate.value != null && toDate.value != null) || sector.value != null
    }
}
