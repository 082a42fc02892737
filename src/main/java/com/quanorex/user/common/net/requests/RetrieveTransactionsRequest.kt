/*
 * All three fields default to null, so RetrieveTransactionsRequest() leaves the offset and both
 * date bounds unset.
 */
package com.quanorex.user.common.net.requests

data class RetrieveTransactionsRequest(
    val offset: String? = null,
    val dateMadeFrom: String? = null,
    val dateMadeTo: String? = null
)
