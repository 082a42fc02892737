/*
 * Lists the destinations the plans-and-vouchers screen can request: going back, or opening the
 * plans or vouchers screen with its screen model passed along.
 */
package com.quanorex.android.features.user.features.planvouchers

import com.android.core.navigation.model.user.plans.PlansScreenModel
import com.android.core.navigation.model.user.vouchers.VouchersScreenModel

sealed interface PlansAndVouchersNavigation {
    data object NavigateBack : PlansAndVouchersNavigation
    data class NavigateToPlans(val screenModel: PlansScreenModel) : PlansAndVouchersNavigation
    data class NavigateToVouchers(val screenModel: VouchersScreenModel) : PlansAndVouchersNavigation
}
