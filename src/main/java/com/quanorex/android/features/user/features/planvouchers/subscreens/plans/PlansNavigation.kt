/*
 * Navigation events the plans screen can emit; the only one is back.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans

sealed interface PlansNavigation {
    data object NavigateBack: PlansNavigation
}
