/*
 * Renders the passenger-data form screen without holding any state of its own. It draws a top bar
 * with a back button, then a scrolling list with form sections for the passenger, the infant and
 * the emergency contact, and ends with a continue button. Everything shown comes from
 * ApisViewModel.State, and every user interaction becomes an ApisScreenAction sent up through
 * onAction. The passenger and infant sections are wired the same way and differ only in the
 * boolean they put into DocScannedUiModel, ScanDocument and SelectTravelDocument, which tells the
 * receiver which traveller an action concerns.
 */
package com.quanorex.android.presentation.screens.shared.apis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.forms.form.GroupingInputModelAction
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.screens.shared.apis.component.APISPassengerHeader
import com.quanorex.android.presentation.screens.shared.apis.documentscanned.DocScannedUiModel

/**
 * The caller's modifier sizes the outer Column and is also passed again to every ApisFormFields
 * call below, so anything set on it reaches each form section as well as the whole screen.
 */
@Composable
fun ApisFormContent(
    modifier: Modifier = Modifier,
    uiState: ApisViewModel.State,
    onAction: (ApisScreenAction) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IberiaTopBar(
            model = IberiaTopBarModel(
                title = UiText.StringResource(R.string.title_apis),
                navigationIcon = {
                    BackButton {
                        // Back navigation is not performed here; the press only emits
                        // OnBackPressed for the action receiver to handle.
                        onAction(ApisScreenAction.OnBackPressed)
                    }
                }
            ),
            style = CustomTopBarStyle.FlatGray
        )
        // The list is built on a fresh Modifier rather than the caller's one, so the caller's
        // modifier is not applied to it a second time.
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            item {
                // Top gap that separates the first form section from the top bar.
                Spacer(modifier = Modifier.height(spacingMedium))
            }
            item {
                // The whole passenger section is skipped while securityData is null. The name
                // header appears only when the booking has an infant, so it tells the two stacked
                // forms apart. Its text falls back to getFullName() when passengerFullName is an
                // empty string.
                uiState.passengerFormData.securityData?.let { securityData ->
                    if (uiState.isThereAnInfant()) {
                        APISPassengerHeader(
                            isInfant = securityData.passengerInfo.isInfant,
                            text = securityData.passengerFullName
                                .ifEmpty { uiState.passengerFormData.getFullName() }
                        )
                    }
                    // The edited form is wrapped in UpdateInfo. All three sections use this same
                    // action type, so the receiver has to tell them apart from the form it gets.
                    ApisFormFields(
                        modifier = modifier,
                        passengerUiModel = uiState.passengerFormData.formModel,
                        countryDestination = uiState.countryDestination,
                        updateInfo = { newForm ->
                            onAction(ApisScreenAction.UpdateInfo(newForm))
                        },
                        onAction = { action ->
                            when(action) {
                                // The passenger id is read again from uiState and becomes an empty
                                // string if either securityData or passengerInfo is null. The
                                // false marks the adult passenger, and the whole passenger form
                                // data travels with it.
                                GroupingInputModelAction.NavigateToGroupingInfo -> {
                                    onAction(
                                        ApisScreenAction.NavigateToDocumentInfo(
                                            DocScannedUiModel(
                                                uiState.passengerFormData.securityData?.passengerInfo?.id.orEmpty(),
                                                false,
                                                uiState.passengerFormData
                                            )
                                        )
                                    )
                                }
                                // The info icon opens the same mandatory-OCR explanation for every
                                // section.
                                GroupingInputModelAction.OnInfoClicked -> {
                                    onAction(ApisScreenAction.OpenOcrObligatoryInfo)
                                }
                                is GroupingInputModelAction.ScanGrouping -> {
                                    // The grouping to scan and its isMandatory flag are passed on
                                    // together with false, which marks the adult passenger.
                                    onAction(
                                        ApisScreenAction.ScanDocument(
                                            action.grouping,
                                            false,
                                            action.isMandatory
                                        )
                                    )
                                }
                                is GroupingInputModelAction.SelectTravelDocuments -> {
                                    // Forwards the grouping and the documents offered for it, with
                                    // false marking the adult passenger.
                                    onAction(
                                        ApisScreenAction.SelectTravelDocument(
                                            action.grouping,
                                            false,
                                            action.documents
                                        )
                                    )
                                }
                                is GroupingInputModelAction.OnTrailingIconClicked -> {}
                            }
                        }
                    )
                }
            }
            // The infant section mirrors the passenger one but reads infantFormData, and it is
            // drawn only when that data has securityData.
            item {
                uiState.infantFormData.securityData?.let { securityData ->
                    if (uiState.isThereAnInfant()) {
                        APISPassengerHeader(
                            isInfant = securityData.passengerInfo.isInfant,
                            text = securityData.passengerFullName
                                .ifEmpty { uiState.infantFormData.getFullName() }
                        )
                    }
                    // isInfant = true is given to the fields here only; the passenger section
                    // leaves it at its default.
                    ApisFormFields(
                        modifier = modifier,
                        passengerUiModel = uiState.infantFormData.formModel,
                        isInfant = true,
                        countryDestination = uiState.countryDestination,
                        updateInfo = { newForm ->
                            onAction(ApisScreenAction.UpdateInfo(newForm))
                        },
                        onAction = { action ->
                            when(action) {
                                // Same as the passenger branch, except that true marks the infant
                                // and infantFormData is the data sent.
                                GroupingInputModelAction.NavigateToGroupingInfo -> {
                                    onAction(
                                        ApisScreenAction.NavigateToDocumentInfo(
                                            DocScannedUiModel(
                                                uiState.infantFormData.securityData?.passengerInfo?.id.orEmpty(),
                                                true,
                                                uiState.infantFormData
                                            )
                                        )
                                    )
                                }
                                // This shares the explanation action used by the passenger
                                // section.
                                GroupingInputModelAction.OnInfoClicked -> {
                                    onAction(ApisScreenAction.OpenOcrObligatoryInfo)
                                }
                                is GroupingInputModelAction.ScanGrouping -> {
                                    // Here true marks the infant, so the scan result can be stored
                                    // on the infant's form.
                                    onAction(
                                        ApisScreenAction.ScanDocument(
                                            action.grouping,
                                            true,
                                            action.isMandatory
                                        )
                                    )
                                }
                                is GroupingInputModelAction.SelectTravelDocuments -> {
                                    // The infant's document choice carries true so the receiver
                                    // updates infantFormData.
                                    onAction(
                                        ApisScreenAction.SelectTravelDocument(
                                            action.grouping,
                                            true,
                                            action.documents
                                        )
                                    )
                                }
                                is GroupingInputModelAction.OnTrailingIconClicked -> {}
                            }
                        }
                    )
                }
            }
            // The emergency contact has no header and is hidden while its form model is null.
            item {
                uiState.emergencyContactFormModel?.let {
                    // No onAction is passed here, so this section forwards only field edits
                    // through UpdateInfo.
                    ApisFormFields(
                        modifier = modifier,
                        passengerUiModel = it,
                        updateInfo = { newForm ->
                            onAction(ApisScreenAction.UpdateInfo(newForm))
                        }
                    )
                }
            }
            item {
                // Bottom gap that separates the last form section from the continue button.
                Spacer(modifier = Modifier.height(spacingMedium))
            }
            item {
                // The button is centred in the list and padded. It only emits OnContinue, and no
                // check of the forms is made in this composable.
                ColoredButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            horizontal = spacingRegular,
                            vertical = spacingMedium
                        ),
                    text = stringResource(id = R.string.button_continue),
                    onClick = {
                        onAction(ApisScreenAction.OnContinue)
                    }
                )
            }
        }
    }
}

/**
 * Preview used only for the design-time view.
 */
@Preview
@Composable
private fun ApisFormContentPrev() {
    IberiaTheme {
        // Only isLoading is set, so every other state field keeps its default, and the empty
        // lambda drops every action.
        ApisFormContent(uiState = ApisViewModel.State(isLoading = false)) {}
    }
}
