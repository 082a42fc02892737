/*
 * Order and contact data the voucher screen reads when it submits.
 */
package com.quanorex.android.features.payment.screens.addVoucher

data class DiscountInfo(
    val flowId: String,
    val countryCode: String,
    val email: String?,
    val isPayAndIssue: Boolean
)
