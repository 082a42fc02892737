/*
 * Holds one onboarding page for vouchers: a drawable resource id plus a title and description as
 * UiText.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.component

import androidx.annotation.DrawableRes

import com.quanorex.android.common.core_ui.utils.UiText

data class OnboardingVoucherModel(
    @DrawableRes val img: Int,
    val title: UiText,
    val description: UiText
)
