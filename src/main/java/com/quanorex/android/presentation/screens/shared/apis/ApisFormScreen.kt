/*
 * Drives the travel-document (APIS) form screen: it collects ApisViewModel state and one-shot
 * events and turns them into bottom sheets, alerts, snackbars and navigation callbacks.
 * ApisFormState holds the UI-only state (sheet type, alert, snackbar, context), and
 * permissionsState handles the camera permission flow. Document scanning has two paths: the camera
 * path goes through the permission check, then a LaunchedEffect, then onOcrHelperCalled. The file
 * path goes through GetContent, then a bitmap, then the same helper. Start-up depends on the
 * ON_CREATE lifecycle event, which either resumes from a scanned document or starts the view model
 * fresh.
 */
package com.quanorex.android.presentation.screens.shared.apis

import android.Manifest
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.utils.extension.findActivity
import com.quanorex.android.common.common.utils.extension.toBitmap
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.apis.BottomSheetApisErrorInfo
import com.quanorex.android.common.core_ui.components.bottomsheets.apis.BottomSheetApisOcrObligatoryInfo
import com.quanorex.android.common.core_ui.components.bottomsheets.apis.BottomSheetApisReturnTicketError
import com.quanorex.android.common.core_ui.components.bottomsheets.apis.BottomSheetSelectToCompleteFormTravelDocuments
import com.quanorex.android.common.core_ui.components.bottomsheets.apis.BottomSheetSelectToSaveTravelDocuments
import com.quanorex.android.common.core_ui.components.bottomsheets.apis.BottomSheetTravelDocumentsType
import com.quanorex.android.common.core_ui.components.bottomsheets.documentscan.DocumentScanBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.documentscan.ShowPermissionsAlert
import com.quanorex.android.common.core_ui.components.forms.UpdateForm
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.states.PermissionResult
import com.quanorex.android.common.core_ui.utils.states.PermissionsState
import com.quanorex.android.common.core_ui.utils.states.rememberPermissionsState
import com.quanorex.android.common.core_ui.utils.urlextension.goToSettingsApp
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.common.core_ui.utils.urlextension.WebInteractionLevel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.shared.apis.documentscanned.DocScannedUiModel
import com.quanorex.android.presentation.screens.shared.apis.documentscanned.ScreenReturnAction
import com.quanorex.android.presentation.screens.shared.apis.helpers.HandleOcrHelper
import com.quanorex.android.common.common.R
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ApisFormScreen(
    viewModel: ApisViewModel = hiltViewModel(),
    state: ApisFormState = rememberApisFormState(),
    permissionsState: PermissionsState = rememberPermissionsState(),
    returnFromDocScanned: ScreenReturnAction? = null,
    onBackPressed: () -> Unit,
    onSessionExpired: (String) -> Unit,
    onCompletion: (String, Boolean, CheckInInfoModel?) -> Unit,
    onNavigateToDocumentInfo: (DocScannedUiModel) -> Unit
) {
    // Held as a State rather than delegated, so each read of uiState.value inside a sheet or
    // callback sees the latest view-model state when it runs.
    val uiState = viewModel.state.collectAsState()
    // PermissionResult.None is the initial value, so no branch of the permission effect below runs
    // until permissionsState emits something else.
    val permissionResult by permissionsState.permissionResults.collectAsState(PermissionResult.None)
    // The system permission dialog's answer is fed back into permissionsState. The permission
    // effect reacts to that through permissionResults.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> permissionsState.onPermissionResult(isGranted) }
    val contentIntent =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { fileUri ->
            val contentResolver = state.context.contentResolver
            // If the picked image can't be turned into a bitmap, the callback returns quietly and
            // OCR is never invoked, so the user sees no error.
            val bitMap = fileUri.toBitmap(contentResolver) ?: return@rememberLauncherForActivityResult
            viewModel.onOcrHelperCalled(HandleOcrHelper.OcrAction.OnSearchFileInvoke(bitMap))
        }
    BackHandler(enabled = false) {
        onBackPressed()
    }
    // Only ON_CREATE is handled, so later lifecycle events do not restart loading.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            // A non-null return action from the scanned-document screen goes to
            // onReturnFromScannedDocument. startViewModel runs when that action is null.
            returnFromDocScanned?.let {
                viewModel.onReturnFromScannedDocument(it)
            } ?: viewModel.startViewModel()
        }
    }
    // Keyed on permissionResult, this re-runs only when the value changes. Emitting the same
    // result twice in a row does not relaunch the camera or settings.
    LaunchedEffect(permissionResult) {
        if (permissionResult == PermissionResult.Granted) {
            viewModel.emitAnalyticEvent(ApisAnalytics.AnalyticsEvent.OCR.OnCameraClick)
            // findActivity is needed because the camera OCR action takes an Activity, while
            // state.context may be a wrapper context.
            viewModel.onOcrHelperCalled(HandleOcrHelper.OcrAction.OnCameraInvoke(state.context.findActivity()))
        } else if (permissionResult == PermissionResult.ShouldShowRationale) {
            // The sheet is hidden before the rationale is shown. The rationale alert is drawn
            // outside CustomBottomSheet further down, so it does not appear over an open sheet.
            state.hideSheet()
            permissionsState.showRationaleAlert()
        } else if (permissionResult == PermissionResult.Denied) {
            // A permanent denial sends the user to the app's system settings, because the
            // permission can no longer be requested in-app.
            state.context.goToSettingsApp()
        } else if (permissionResult == PermissionResult.LaunchPermissionRequest) {
            // The result of this request comes back through launcher's callback into
            // permissionsState.onPermissionResult.
            launcher.launch(Manifest.permission.CAMERA)
        }
    }
    // The key is the event flow itself, so collection lasts as long as this composition and flow
    // instance. collectLatest would cancel a handler still running if a newer event arrived.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is ApisViewModel.Event.ShowBottomSheet -> {
                    state.showSheet(event.type)
                }

                is ApisViewModel.Event.HideBottomSheet -> {
                    state.hideSheet()
                    // Permission state is reset together with hiding the sheet, so the next scan
                    // attempt goes through the permission check again.
                    permissionsState.resetState()
                }

                is ApisViewModel.Event.OnSuccessPutSecurity -> {
                    onCompletion(event.passengerId, event.fromMMB, event.checkInInfoModel)
                }

                is ApisViewModel.Event.CustomAlert -> {
                    // Blank titles and messages from the view model fall back to generic strings.
                    // For example, an empty msg shows alert_message_generic_error.
                    val title = event.title.ifEmpty {
                        state.context.resources.getString(R.string.alert_title_info)
                    }
                    val msg = event.msg.asString(state.context).ifEmpty {
                        state.context.resources.getString(R.string.alert_message_generic_error)
                    }
                    state.showError(event.type, title, msg)
                }

                // The document was not accepted by OCR. It is reported with the
                // alert_document_ocr_incompatible text under a fixed "important" title.
                ApisViewModel.Event.InvalidDocument -> {
                    viewModel.emitAnalyticEvent(ApisAnalytics.AnalyticsEvent.OCR.InvalidInfoDoc)
                    state.showError(
                        title = state.context.getString(R.string.label_important),
                        message = state.context.getString(R.string.alert_document_ocr_incompatible)
                    )
                }

                // OCR ran but could not extract usable data. This uses the
                // alert_document_ocr_failed text.
                ApisViewModel.Event.InvalidInfoDocument -> {
                    viewModel.emitAnalyticEvent(ApisAnalytics.AnalyticsEvent.OCR.InvalidDoc)
                    state.showError(
                        title = state.context.getString(R.string.label_important),
                        message = state.context.getString(R.string.alert_document_ocr_failed)
                    )
                }

                ApisViewModel.Event.FilledSuccess -> {
                    state.showSnackBar(
                        CustomSnackBarType.SUCCESS_INFORMATION,
                        CustomSnackBarDuration.MIDDLE,
                        listOf(UiText.StringResourceUppercase(R.string.alert_document_ocr_success))
                    )
                }

                ApisViewModel.Event.GoBack ->
                    onBackPressed()
            }
        }
    }
    // Every sheet and the main content share this one host. The sheet shown is chosen from
    // state.bottomSheetType, and a null type renders an empty sheet body.
    CustomBottomSheet(
        sheetState = state.sheetState,
        sheetShape = RoundedCornerShape(topStart = spacingRegular, topEnd = spacingRegular),
        bottomSheetContent = {
            when (val type = state.bottomSheetType.value) {
                is ApisBottomSheetType.SaveTravelDocument -> {
                    // One combined list is shown, and the selection is split back by membership.
                    // For example, toSave [A,B] and toUpdate [C] with A and C selected gives
                    // saveDocuments([A],[C]). A document present in both lists would land in both
                    // calls.
                    BottomSheetSelectToSaveTravelDocuments(
                        type = BottomSheetTravelDocumentsType.Save,
                        documents = (type.documentsToSave + type.documentsToUpdate),
                        onContinue = { selectedDocs ->
                            viewModel.saveDocuments(
                                selectedDocs.filter {
                                    type.documentsToSave.contains(
                                        it
                                    )
                                },
                                selectedDocs.filter { type.documentsToUpdate.contains(it) },
                            )
                            state.hideSheet()
                        })
                }

                // A null airline becomes an empty string rather than hiding the sheet.
                ApisBottomSheetType.OcrObligatoryInfo -> {
                    BottomSheetApisOcrObligatoryInfo(
                        Modifier,
                        (uiState.value.airline ?: "").asUiText(),
                        false,
                        onAccept = {
                            state.hideSheet()
                        },
                    )
                }

                is ApisBottomSheetType.ScanDocumentOcr -> {
                    // The scan hint text comes from securityData for document or travel-document
                    // mode. Without securityData it is empty.
                    DocumentScanBottomSheet(
                        Modifier,
                        uiState.value.passengerFormData.securityData
                            ?.getDocumentsToAllowScanDescription(type.isTravelDoc) ?: "",
                        false,
                        isDocumentLoading = uiState.value.isDocumentLoading,
                        invokeCameraScanner = {
                            permissionsState.checkPermissionAndLaunch(Manifest.permission.CAMERA)
                        }
                    ) {
                        // The trailing lambda is the file-picker path, which skips the camera
                        // permission check and opens the system picker limited to image MIME
                        // types.
                        viewModel.emitAnalyticEvent(ApisAnalytics.AnalyticsEvent.OCR.OnSearchFile)
                        contentIntent.launch("image/*")
                    }
                }

                is ApisBottomSheetType.TimaticError -> {
                    // Passing null instead of a lambda tells the sheet to omit the external link
                    // when showExternalLink is false.
                    BottomSheetApisErrorInfo(
                        Modifier,
                        type.error,
                        false,
                        onExternalLinkClicked = if (type.showExternalLink) {
                            { goToRequiredDocumentsLink(state) }
                        } else null,
                        onAccept = {
                            state.hideSheet()
                        },
                    )
                }

                is ApisBottomSheetType.TimaticReturnTicket -> {
                    // Continuing from a return-ticket error both closes the sheet and leaves the
                    // screen through onBackPressed.
                    BottomSheetApisReturnTicketError(
                        Modifier,
                        uiState.value.passengerFormData.getFullName().asUiText(),
                        false,
                        onExternalLinkClicked = {
                            goToRequiredDocumentsLink(state)
                        },
                        onContinue = {
                            state.hideSheet()
                            onBackPressed()
                        },
                    )
                }

                is ApisBottomSheetType.SelectTravelDocument -> {
                    // Choosing a document here only notifies the view model with its grouping and
                    // infant flag. Unlike onDismiss, it does not hide the sheet from this screen.
                    BottomSheetSelectToCompleteFormTravelDocuments(
                        docTypeAvailable = type.docType,
                        documents = type.documents,
                        onSelection = { document ->
                            viewModel.documentSelected(type.grouping, document, type.isInfant)
                        },
                        onDismiss = {
                            viewModel.emitAnalyticEvent(ApisAnalytics.AnalyticsEvent.TravelDocuments.OnCancelSelection)
                            state.hideSheet()
                        }
                    )
                }

                is ApisBottomSheetType.UpdateTravelDocument -> {
                    // Only documentsToUpdate is offered, and the whole selection goes to
                    // updateDocuments without splitting.
                    BottomSheetSelectToSaveTravelDocuments(
                        type = BottomSheetTravelDocumentsType.Update,
                        documents = type.documentsToUpdate,
                        onContinue = { updatedDocuments ->
                            viewModel.updateDocuments(updatedDocuments)
                            state.hideSheet()
                        }
                    )
                }

                // No sheet type is set, so the sheet has no content.
                null -> {}
            }
        },
        onDismissBottomSheet = {
            viewModel.emitAnalyticEvent(ApisAnalytics.AnalyticsEvent.OCR.OnDismissScanBottomSheet)
            state.hideSheet()
            permissionsState.resetState()
        }
    ) {
        // The form is drawn only once data is loaded, but the alert and snackbar below are
        // composed regardless, so errors can show while loading fails.
        if (uiState.value.isDataLoaded) {
            ApisFormContent(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .fillMaxSize()
                    .imePadding(),
                uiState = uiState.value,
                onAction = { screenAction ->
                    when (screenAction) {
                        is ApisScreenAction.ScanDocument,
                        is ApisScreenAction.SelectTravelDocument -> {
                            // Scan and document-selection requests go through the view model,
                            // which decides the sheet to show. The OCR info sheet below is opened
                            // directly by this screen.
                            viewModel.showBottomSheet(screenAction)
                        }

                        is ApisScreenAction.UpdateInfo -> {
                            // Each form section is routed to its own update method. Passenger and
                            // document updates carry the infant flag, and emergency contact does
                            // not.
                            when (val form = screenAction.updateForm) {
                                is UpdateForm.PassengerInfo -> {
                                    viewModel.updatePassengerInfo(form.inputModel, isInfant = form.isInfant)
                                }

                                is UpdateForm.DocumentInfo -> {
                                    viewModel.updateDocInfo(
                                        model = form.inputModel,
                                        isInfant = form.isInfant
                                    )
                                }

                                is UpdateForm.EmergencyContactInfo -> {
                                    viewModel.updateEmergencyContactInfo(form.inputModel)
                                }
                            }
                        }

                        is ApisScreenAction.NavigateToDocumentInfo -> {
                            onNavigateToDocumentInfo(screenAction.docScannedUiModel)
                        }

                        ApisScreenAction.OnContinue -> viewModel.onContinueClicked()
                        ApisScreenAction.OpenOcrObligatoryInfo -> {
                            state.showSheet(ApisBottomSheetType.OcrObligatoryInfo)
                        }

                        ApisScreenAction.OnBackPressed -> {
                            onBackPressed()
                        }
                    }
                })
        }
        // The alert is shown while alertState.show is true. Its dismissal behaviour depends on the
        // alert type read at the moment of dismissal.
        val currentAlertState = state.alertState.value
        if (currentAlertState.show) {
            CustomUiAlert(
                model = UiAlertModel(
                    title = currentAlertState.title.asUiText(),
                    message = currentAlertState.message.asUiText()
                ),
                onDismissRequest = {
                    when (state.alertState.value.type) {
                        // GO_BACK and EXPIRED_SESSION leave the screen without calling
                        // resetErrorState. Only the other types clear the alert here.
                        CustomAlertType.GO_BACK ->
                            onBackPressed()

                        // The passenger id is taken from securityData when present, otherwise an
                        // empty string is passed.
                        CustomAlertType.EXPIRED_SESSION ->
                            onSessionExpired(uiState.value.passengerFormData.securityData?.passengerInfo?.id.orEmpty())

                        else -> state.resetErrorState()
                    }
                }
            )
        }
        // The snackbar reads type, duration and messages from state.snackBar, while visibility
        // comes separately from state.showSnackBar.
        CustomSnackBar(
            Modifier.systemBarsPadding(),
            state.snackBar.value.type,
            state.showSnackBar.value,
            state.snackBar.value.duration,
            state.snackBar.value.messagesToShow
        ) {
            state.hideSnackBar()
        }
    }
    // Drawn outside CustomBottomSheet, so it can appear after the permission branch has hidden the
    // sheet. Both buttons clear the rationale flag first.
    if (permissionsState.showRationaleAlert.value) {
        ShowPermissionsAlert(
            onDismiss = { permissionsState.hideRationaleAlert() },
            goToSettings = {
                permissionsState.hideRationaleAlert()
                state.context.goToSettingsApp()
            }
        )
    }
    // Composed last, so the loading dialog appears over everything above whenever isLoading is
    // true.
    if (uiState.value.isLoading)
        LoadingDialogScreen()
}

// Opens the documentation review page, appending the parameters of the current Timatic sheet.
private fun goToRequiredDocumentsLink(state: ApisFormState) {
    // Parameters are read from the sheet type at the moment of the click. For any other sheet
    // type, no parameters are added.
    val context = state.context
    val extraParams = when (val bottomSheetType = state.bottomSheetType.value) {
        is ApisBottomSheetType.TimaticError -> {
            bottomSheetType.params
        }

        is ApisBottomSheetType.TimaticReturnTicket -> {
            bottomSheetType.params
        }

        else -> null
    }
    // Each parameter is appended to the string-resource URL with Uri's builder, which encodes it.
    // For example, params a=1 and b=2 add a=1&b=2 to the query.
    context.openUrl(
        Uri.parse(context.getString(R.string.url_review_documentation_checkin))
            .buildUpon()
            .apply {
                extraParams?.forEach { param ->
                    appendQueryParameter(param.key, param.value)
                }
            }
            .build()
            .toString(),
        WebInteractionLevel.LIGHT
    )
}
