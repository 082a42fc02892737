/*
 * Defines a four-page eSIM walkthrough and renders it through the shared CustomWalkthrough
 * component. Each page pairs a drawable with title and description string resources.
 * EsimWalkthroughContent keeps no state of its own. It forwards the modifier, the steps and both
 * callbacks unchanged, so paging and exit handling happen inside CustomWalkthrough. A preview
 * renders the predefined pages with no-op callbacks.
 */
package com.quanorex.android.features.ancillaries.screen.esim.walkthrough

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.walkthrough.CustomWalkthrough
import com.quanorex.android.common.core_ui.components.walkthrough.CustomWalkthroughModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Built once at top level and shared by the screen and the preview. List order is the page order,
 * and text is held as resource ids rather than resolved strings.
 */
val esimWalkThroughSteps = listOf(
    CustomWalkthroughModel(
        imageRes = R.drawable.img_anc_esim_walkthrough_page1,
        title = UiText.StringResource(R.string.title_walkthrough_esim_page1),
        description = UiText.StringResource(R.string.label_walkthrough_esim_page1)
    ),
    CustomWalkthroughModel(
        imageRes = R.drawable.img_anc_esim_walkthrough_page2,
        title = UiText.StringResource(R.string.title_walkthrough_esim_page2),
        description = UiText.StringResource(R.string.label_walkthrough_esim_page2)
    ),
    CustomWalkthroughModel(
        imageRes = R.drawable.img_anc_esim_walkthrough_page3,
        title = UiText.StringResource(R.string.title_walkthrough_esim_page3),
        description = UiText.StringResource(R.string.label_walkthrough_esim_page3)
    ),
    CustomWalkthroughModel(
        imageRes = R.drawable.img_anc_esim_walkthrough_page4,
        title = UiText.StringResource(R.string.title_walkthrough_esim_page4),
        description = UiText.StringResource(R.string.label_walkthrough_esim_page4)
    )
)

/**
 * walkThroughSteps has no default, so every caller must supply the pages. Only modifier is
 * optional.
 */
@Composable
fun EsimWalkthroughContent(
    modifier: Modifier = Modifier,
    walkThroughSteps: List<CustomWalkthroughModel>,
    onExitClick: () -> Unit,
    onStepChanged: (Int) -> Unit
) {
    // The Int passed to onStepChanged comes from CustomWalkthrough as the user moves between
    // pages.
    CustomWalkthrough(
        modifier = modifier,
        steps = walkThroughSteps,
        onExitClick = onExitClick,
        onStepChanged = onStepChanged
    )
}

@FontScalePreviews
@Composable
private fun EsimWalkthroughContentPreview() {
    // Wrapping in IberiaTheme gives the preview the app's theme instead of the plain Material
    // defaults.
    IberiaTheme {
        EsimWalkthroughContent(
            walkThroughSteps = esimWalkThroughSteps,
            onExitClick = {},
            onStepChanged = {}
        )
    }
}
