/*
 * Holds an email and one voucher as a serializable value.
 */
package com.android.core.navigation.model.user.vouchers

import com.quanorex.android.domain.user.voucher.entities.Vouchers
import kotlinx.serialization.Serializable

/**
 * Because showUnifyVouchersBlock has a default, input that lacks it still decodes, with the value
 * false.
 */
@Serializable
data class VoucherInfoScreenModel(
    val email: String,
    val voucher: Vouchers.VouchersData.Voucher,
    val showUnifyVouchersBlock: Boolean = false,
)
