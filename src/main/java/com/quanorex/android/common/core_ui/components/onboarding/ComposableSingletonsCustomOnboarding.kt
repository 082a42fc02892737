/*
 * Holds a ready-made composable lambda that renders CustomOnboarding with three family-account
 * pages. Each page is built from a drawable and string resources, and its description is left
 * null. The lambda lives in an object, so it is created once and then shared. @JvmField exposes it
 * as a plain static field with no getter.
 */
package com.quanorex.android.common.core_ui.components.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsCustomOnboarding {
    /**
     * Three pages in fixed order. Only the third has a clickable link, shown with the
     * external-link icon. onFinish does nothing, so skipping has no effect here.
     */
    @JvmField
    val lambda_1857008338: @Composable () -> Unit = {
        CustomOnboarding(
            modifier = Modifier,
            uiModel = listOf(
                CustomOnboardingPageModel(
                    image = R.drawable.img_fmly_account_onboarding_1,
                    title = UiText.StringResource(R.string.tittle_create_family_account),
                    subtitle = UiText.StringResource(R.string.label_create_family_account),
                ),
                CustomOnboardingPageModel(
                    image = R.drawable.img_fmly_account_onboarding_2,
                    title = UiText.StringResource(R.string.tittle_add_avios),
                    subtitle = UiText.StringResource(R.string.label_add_avios),
                ),
                CustomOnboardingPageModel(
                    image = R.drawable.img_fmly_account_onboarding_3,
                    title = UiText.StringResource(R.string.tittle_common_balance),
                    subtitle = UiText.StringResource(R.string.label_common_balance),
                    clickableText = CustomOnboardingPageModel.ClickableText(
                        text = UiText.StringResource(R.string.label_learn_more_link),
                        icon = R.drawable.ic_external_link,
                        url = "".asUiText(),
                    ),
                ),
            ),
            onFinish = {},
        )
    }
}
