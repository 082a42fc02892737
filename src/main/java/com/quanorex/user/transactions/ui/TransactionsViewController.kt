/*
 * Defines the contract the transactions screen implements, so its presenter can toggle the filter
 * form, redraw state and show a paged transaction list.
 */
package com.quanorex.user.transactions.ui

import androidx.paging.PagedList

import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.transactions.domain.Transaction
import com.quanorex.user.transactions.logic.viewmodel.TransactionsViewModel

interface TransactionsViewController : UserBaseViewController {
    /**
     * Tags which filter form field changed when the view reports an edit to the presenter.
     */
    enum class Id {
        DATE_FROM,
        DATE_TO,
        SECTOR
    }

    fun showFilterForm()
    fun hideFilterForm()
    fun update(viewModel: TransactionsViewModel)
    fun showTransactions(transactions: PagedList<Transaction>)
}
