/*
 * Paging request for transactions, defaulting to ten elements from record 1.
 */
package com.quanorex.user.transactions.net

data class RetrieveTransactionRequest(
    val startRecord: Int = STARTING_PAGE,
    val offset: Int = ELEMENTS_PER_PAGE
) {
    companion object {
        const val STARTING_PAGE = 1
        const val ELEMENTS_PER_PAGE = 10
    }
}
