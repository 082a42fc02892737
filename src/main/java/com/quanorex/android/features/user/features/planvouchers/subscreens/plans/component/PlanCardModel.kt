/*
 * Holds the drawable id and three UiText values that ClassicPlanCard shows.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans.component

import com.quanorex.android.common.core_ui.utils.UiText

data class PlanCardModel(
    val icon: Int,
    val title: UiText,
    val subTitle: UiText,
    val description: UiText,
)
