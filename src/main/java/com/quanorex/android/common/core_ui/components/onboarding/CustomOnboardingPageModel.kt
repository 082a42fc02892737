/*
 * Describes one onboarding page: a required drawable plus optional text and link fields.
 */
package com.quanorex.android.common.core_ui.components.onboarding

import androidx.annotation.DrawableRes
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Title, subtitle, description and clickableText each default to null when left out.
 */
data class CustomOnboardingPageModel(
    @DrawableRes val image: Int,
    val title: UiText? = null,
    val subtitle: UiText? = null,
    val description: UiText? = null,
    val clickableText: ClickableText? = null,
) {
    /**
     * The icon drawable is optional, but text and url must always be given.
     */
    data class ClickableText(val text: UiText, @DrawableRes val icon: Int? = null, val url: UiText)
}
