/*
 * Supplies an injectable factory that makes a new, empty RetrieveTransactionRequest on each build
 * call.
 */
package com.quanorex.user.transactions.net.builders

import com.quanorex.user.transactions.net.RetrieveTransactionRequest

import javax.inject.Inject

class RetrieveTransactionsRequestBuilder @Inject constructor() {

    fun build() = RetrieveTransactionRequest()

}
