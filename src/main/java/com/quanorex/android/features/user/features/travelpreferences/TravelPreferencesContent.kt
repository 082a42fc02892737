/*
 * Renders the travel preferences screen from the view model's state and passes every user action
 * to the caller through one callback. If the state asks for special needs options, that block
 * replaces the whole screen. Otherwise an illustration sits above a loading wrapper, which shows
 * either the initial error or the primary options. Three previews build loading, error and data
 * states from one default state.
 */
package com.quanorex.android.features.user.features.travelpreferences

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.errorstate.ErrorContent
import com.quanorex.android.common.core_ui.components.errorstate.ErrorContentModel
import com.quanorex.android.common.core_ui.components.loading.LoadingContent
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.accessibilityAnnounceChange
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.user.features.travelpreferences.components.PrimaryOptionsBlock
import com.quanorex.android.features.user.features.travelpreferences.components.SpecialNeedsOptionsBlock

@Composable
fun TravelPreferencesContent(
    modifier: Modifier = Modifier,
    uiState: TravelPreferencesViewModel.State,
    onAction: (TravelPreferencesAction) -> Unit
) {
    // Scrolling is applied to the whole column, so both the special needs block and the primary
    // branch scroll as one.
    Column(
        modifier = modifier
            .accessibilityAnnounceChange()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when {
            // This flag is checked before the loading and error fields. With
            // showSpecialNeedsOptions true and initialLoading true, only SpecialNeedsOptionsBlock
            // is shown.
            uiState.showSpecialNeedsOptions -> {
                SpecialNeedsOptionsBlock(modifier = Modifier, uiState = uiState, onAction = onAction)
            }

            else -> {
                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it.
                Image(
                    modifier = Modifier.padding(spacingRegular),
                    painter = painterResource(R.drawable.img_user_person_with_carry_walking),
                    contentDescription = null
                )
                LoadingContent(
                    modifier = Modifier.fillMaxSize(),
                    isLoading = uiState.initialLoading,
                    skeletonContent = { }
                ) {
                    when {
                        // The error is checked before the options. A non-null initialError hides
                        // PrimaryOptionsBlock whatever other data the state holds.
                        uiState.initialError != null -> {
                            ErrorContent(modifier = Modifier, uiModel = uiState.initialError)
                        }

                        else -> PrimaryOptionsBlock(modifier = Modifier, uiState = uiState, onAction = onAction)
                    }
                }
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun PreviewInitialLoading() {
    IberiaTheme {
        // The preview overrides only the loading and error fields and keeps every other default
        // from the shared state.
        TravelPreferencesContent(
            uiState = frequentFlyerProgramPreviewState.copy(
                initialLoading = true,
                initialError = null
            ),
            onAction = {}
        )
    }
}

@FontScalePreviews
@Composable
private fun PreviewWihtError() {
    IberiaTheme {
        TravelPreferencesContent(
            uiState = frequentFlyerProgramPreviewState.copy(
                initialLoading = false,
                initialError = ErrorContentModel()
            ),
            onAction = {}
        )
    }
}

@FontScalePreviews
@Composable
private fun PreviewWihtData() {
    IberiaTheme {
        TravelPreferencesContent(
            uiState = frequentFlyerProgramPreviewState.copy(
                initialLoading = false,
                initialError = null,
            ),
            onAction = {}
        )
    }
}

/**
 * All three previews copy this default State, so each one starts from the same values.
 */
private val frequentFlyerProgramPreviewState = TravelPreferencesViewModel.State()
