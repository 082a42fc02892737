/*
 * A closed set of vouchers navigation events; the content's cards emit only NavigateToSearch and
 * NavigateToCombine.
 */
package com.quanorex.android.presentation.screens.more.subscreen.vouchers

sealed interface MoreVouchersNavigation {
    data object NavigateBack : MoreVouchersNavigation
    data object NavigateToCombine : MoreVouchersNavigation
    data object NavigateToSearch : MoreVouchersNavigation
}
