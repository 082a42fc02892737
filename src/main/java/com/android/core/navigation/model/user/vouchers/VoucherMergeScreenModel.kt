/*
 * Kotlinx-serializable voucher-merge input in which every field has a default, so an empty
 * instance is valid.
 */
package com.android.core.navigation.model.user.vouchers

import com.quanorex.android.domain.user.voucher.entities.Vouchers
import kotlinx.serialization.Serializable

@Serializable
data class VoucherMergeScreenModel(val email : String? = null,
                                   val mergeSearchedVoucher : String? = null,
                                   val voucherList: List<Vouchers.VouchersData.Voucher> =emptyList())
