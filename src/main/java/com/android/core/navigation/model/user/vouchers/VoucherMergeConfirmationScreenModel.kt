/*
 * Bundles an email with a MergeVouchersModel into one kotlinx-serializable value; both fields are
 * required.
 */
package com.android.core.navigation.model.user.vouchers

import com.quanorex.android.domain.user.voucher.entities.MergeVouchersModel
import kotlinx.serialization.Serializable

@Serializable
data class VoucherMergeConfirmationScreenModel(
    val email: String,
    val mergeVoucherModel: MergeVouchersModel,
)
