package com.quanorex.android.features.ancillaries.screen.esim

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * UI state for the ESIM screen.
 *
 * @param isLoading Indicates whether the screen data is being loaded.
 * @param title Main title of the screen.
 * @param description Description text for the ESIM tier.
 * @param howToGetEsimSteps List of steps explaining how to obtain the ESIM.
 * @param link External link opened from the screen.
 * @param codes List of codes that can be copied.
 * @param isMoreThan7Days True when no codes are available.
 * @param showWalkthrough Indicates whether the walkthrough is shown.
 * @param tier Value of the ESIM tier.
 */
data class EsimUiState(
    val isLoading: Boolean = false,
    val title: UiText = UiText.StringResource(R.string.title_esim_tier1),
    val description: UiText = UiText.StringResource(R.string.label_esim_tier1),
    val howToGetEsimSteps: List<UiText> = emptyList(),
    val link: String = "",
    val codes: List<String> = emptyList(),
    val isMoreThan7Days: Boolean = true,
    val showWalkthrough: Boolean = false,
    val tier: String = "1"
)
