/*
 * Bundles the bin, fee and dcc parts for one card, and any of them may be null.
 */
package com.quanorex.android.data.payment.dto.paymentDetail

data class CreditCardInfoDTO(
    val bin: BinDTO?,
    val fee: FeeDTO?,
    val dcc: DccDTO?
)
