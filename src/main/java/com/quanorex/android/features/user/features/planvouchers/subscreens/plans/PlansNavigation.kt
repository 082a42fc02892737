package com.quanorex.android.features.user.features.planvouchers.subscreens.plans

internal sealed interface PlansNavigation {
    /**
     * The only navigation event defined for this screen.
     */
    data object NavigateBack: PlansNavigation
}
