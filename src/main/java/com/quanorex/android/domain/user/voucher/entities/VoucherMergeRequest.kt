/*
 * Serializable payload pairing an email with voucher ids to merge.
 */
package com.quanorex.android.domain.user.voucher.entities

import kotlinx.serialization.Serializable

@Serializable
data class VoucherMergeRequest(
    val email: String,
    val voucherIds: List<String>
)
