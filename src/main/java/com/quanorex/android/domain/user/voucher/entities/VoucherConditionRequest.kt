/*
 * Pairs an email with a voucher id for getVoucherInfo lookups.
 */
package com.quanorex.android.domain.user.voucher.entities

data class VoucherConditionRequest(val email: String, val voucherId: String)
