/*
 * Serializable holder that pairs a user email with optional voucher data, so both travel together
 * as one encoded value.
 */
package com.android.core.navigation.model.user.vouchers

import com.quanorex.android.domain.user.voucher.entities.Vouchers
import kotlinx.serialization.Serializable

@Serializable
data class VouchersScreenModel(
    val userEmail: String,
    val data: Vouchers.VouchersData?
)
