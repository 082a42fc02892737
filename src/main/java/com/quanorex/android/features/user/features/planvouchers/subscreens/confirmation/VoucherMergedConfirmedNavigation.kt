/*
 * Defines two singleton navigation events, booking search and profile, for an exhaustive when
 * check.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation

sealed interface VoucherMergedConfirmedNavigation {
    data object NavigateBookingSearch : VoucherMergedConfirmedNavigation
    data object NavigateProfile : VoucherMergedConfirmedNavigation
}
