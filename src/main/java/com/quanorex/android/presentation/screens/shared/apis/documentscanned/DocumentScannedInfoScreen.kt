/*
 * Shows scanned document data and lets the user rescan it, either by camera after a runtime
 * permission check or by picking an image file. In both cases a bitmap or activity is handed to
 * the view model's OCR helper. The view model answers through one-shot events that this screen
 * turns into alerts, a success snackbar, sheet closing or navigation. Sheet, alert, snackbar and
 * context come from the shared `state` holder. `permissionsState` is reset on each path that
 * closes the sheet after a scan attempt, so a later request starts from a cleared result.
 */
package com.quanorex.android.presentation.screens.shared.apis.documentscanned

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.findActivity
import com.quanorex.android.common.common.utils.extension.toBitmap
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.documentscan.DocumentScanBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.documentscan.ShowPermissionsAlert
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.states.PermissionResult
import com.quanorex.android.common.core_ui.utils.states.PermissionsState
import com.quanorex.android.common.core_ui.utils.states.rememberPermissionsState
import com.quanorex.android.common.core_ui.utils.urlextension.goToSettingsApp
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.screens.shared.apis.documentscanned.DocumentScannedInfoViewModel.Event
import com.quanorex.android.presentation.screens.shared.apis.helpers.HandleOcrHelper.OcrAction
import kotlinx.coroutines.flow.collectLatest

/**
 * The only way results leave the screen is `onBack`: BACK with null, SCAN with the current uiModel
 * when reScanned is set, or DELETE with the model from getDeletedModel(). The defaults can be
 * overridden by callers, for example to supply their own view model or state holders.
 */
@Composable
fun DocumentScannedInfoScreen(
    viewModel: DocumentScannedInfoViewModel = hiltViewModel(),
    state: DocScannedInfoState = rememberDocScannedInfoState(),
    permissionsState: PermissionsState = rememberPermissionsState(),
    onBack: (ScreenReturnAction, DocScannedUiModel?) -> Unit,
) {
    val viewState = viewModel.state.collectAsState()
    // Starting from None means the permission effect below takes its empty branch on first
    // composition, so nothing launches until permissionsState emits a real result.
    val permissionResult = permissionsState.permissionResults.collectAsState(
        initial = PermissionResult.None
    )
    // The grant result goes back into permissionsState rather than being acted on here, and the
    // resulting PermissionResult is then handled by the effect keyed on it.
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
            permissionsState.onPermissionResult(granted = isGranted)
        }
    // Only a non-null bitmap from toBitmap reaches the OCR helper; if no bitmap results, the pick
    // ends here with no alert or snackbar.
    val getContentLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) { uri ->
            state.context.contentResolver.let { contentResolver ->
                val image = uri.toBitmap(contentResolver)
                image?.let {
                    viewModel.onOcrHelperCalled(
                        OcrAction.OnSearchFileInvoke(
                            bitmap = it
                        )
                    )
                }
            }
        }

    // While the sheet is open, back only closes it and clears the permission result; the screen is
    // left only when the sheet is hidden.
    BackHandler {
        if (state.sheetState.isVisible.not()) {
            // Same decision as the OnBackPressed action further down, so a change to one should be
            // made to the other.
            if (viewState.value.reScanned) {
                onBack.invoke(ScreenReturnAction.SCAN, viewState.value.uiModel)
            } else {
                onBack.invoke(ScreenReturnAction.BACK, null)
            }
        } else {
            permissionsState.resetState()
            state.hideSheet()
        }
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            // The view model is started from ON_CREATE only; other lifecycle events are ignored
            // here.
            Lifecycle.Event.ON_CREATE -> viewModel.startViewModel()
            else -> Unit
        }
    }

    // Keyed on the result value, so this reruns only when the value changes; the same result
    // arriving twice in a row would not relaunch the camera without a resetState in between.
    LaunchedEffect(key1 = permissionResult.value) {
        when (permissionResult.value) {
            PermissionResult.Granted -> {
                viewModel.onOcrHelperCalled(
                    OcrAction.OnCameraInvoke(
                        activity = state.context.findActivity()
                    )
                )
            }
            // The sheet is hidden before the rationale alert is raised; that alert is drawn in the
            // sheet's content further down.
            PermissionResult.ShouldShowRationale -> {
                state.hideSheet()
                permissionsState.showRationaleAlert()
            }
            // Denied sends the user straight to the app settings, with no dialog first.
            PermissionResult.Denied -> {
                state.context.goToSettingsApp()
            }
            PermissionResult.LaunchPermissionRequest -> {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            else -> {}
        }
    }

    // The key is the event flow itself, so collection starts once and runs for as long as this
    // composition stays active.
    LaunchedEffect(key1 = viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is Event.CustomAlert -> {
                    state.showError(
                        type = event.type,
                        title = event.title.ifEmpty {
                            state.context.resources.getString(R.string.alert_title_info)
                        },
                        message = event.msg.asString(state.context).ifEmpty {
                            state.context.resources.getString(R.string.alert_message_generic_error)
                        }
                    )
                }
                // Success closes the sheet and clears the permission result before showing the
                // snackbar, so the next camera request can trigger the permission effect again.
                Event.FilledSuccess -> {
                    permissionsState.resetState()
                    state.hideSheet()
                    state.showSnackBar(
                        type = CustomSnackBarType.SUCCESS_INFORMATION,
                        duration = CustomSnackBarDuration.MIDDLE,
                        messagesToShow = listOf(UiText.StringResourceUppercase(R.string.alert_document_ocr_success))
                    )
                }
                Event.GoBack -> {
                    onBack.invoke(ScreenReturnAction.BACK, null)
                }
                // Both invalid-document cases close the sheet and use the same title, differing
                // only in the message string.
                Event.InvalidDocument -> {
                    state.hideSheet()
                    state.showError(
                        title = state.context.getString(R.string.label_important),
                        message = state.context.getString(R.string.alert_document_ocr_incompatible)
                    )
                }
                Event.InvalidInfoDocument -> {
                    state.hideSheet()
                    state.showError(
                        title = state.context.getString(R.string.label_important),
                        message = state.context.getString(R.string.alert_document_ocr_failed)
                    )
                }
                // This path clears the permission result as well as hiding the sheet, matching the
                // dismiss callback and the back handler.
                Event.HideBottomSheet -> {
                    permissionsState.resetState()
                    state.hideSheet()
                }
            }
        }
    }

    // The sheet holds the camera and file choices. The content holds the screen body and its
    // overlays, each shown or hidden by its own state flag.
    CustomBottomSheet(
        sheetState = state.sheetState,
        sheetShape = RoundedCornerShape(
            topStart = spacingRegular,
            topEnd = spacingRegular
        ),
        bottomSheetContent = {
            DocumentScanBottomSheet(
                modifier = Modifier,
                allowedDocuments = viewModel.getDocumentToScan(),
                false,
                isDocumentLoading = viewState.value.isDocumentLoading,
                invokeCameraScanner = {
                    permissionsState.checkPermissionAndLaunch(Manifest.permission.CAMERA)
                },
                invokeFileScanner = {
                    getContentLauncher.launch("image/*")
                }
            )
        },
        onDismissBottomSheet = {
            permissionsState.resetState()
            state.hideSheet()
        },
        content = {

            if (viewState.value.isDataLoaded) {
                // The body appears only once isDataLoaded is set; until then only the overlays
                // below can show.
                DocumentScannedInfoContent(
                    modifier = Modifier.fillMaxSize(),
                    state = viewState.value,
                    onAction = { action ->
                        when (action) {
                            ScreenAction.OnBackPressed -> {
                                if (viewState.value.reScanned) {
                                    onBack.invoke(ScreenReturnAction.SCAN, viewState.value.uiModel)
                                } else {
                                    onBack.invoke(ScreenReturnAction.BACK, null)
                                }
                            }
                            ScreenAction.OnDelete -> {
                                // Delete returns the model from getDeletedModel() instead of the
                                // current uiModel and ignores reScanned.
                                onBack.invoke(
                                    ScreenReturnAction.DELETE,
                                    viewModel.getDeletedModel()
                                )
                            }
                            ScreenAction.ScannedDocument -> {
                                state.showSheet()
                            }
                        }
                    }

                )
            }

            if (state.alertState.value.show) {
                // The alert's title and message come from state.alertState, filled by showError;
                // dismissing it calls resetErrorState.
                CustomAlert(
                    title = state.alertState.value.title,
                    message = state.alertState.value.message,
                    onDismiss = {
                        state.resetErrorState()
                    }
                )
            }

            if (permissionsState.showRationaleAlert.value) {
                // Both buttons hide the rationale alert first; goToSettings then opens the system
                // app settings.
                ShowPermissionsAlert(
                    onDismiss = {
                        permissionsState.hideRationaleAlert()
                    },
                    goToSettings = {
                        permissionsState.hideRationaleAlert()
                        state.context.goToSettingsApp()
                    }
                )
            }

            if (viewState.value.isLoading) {
                // The loading dialog shows while isLoading is set. The snackbar after it is always
                // composed, shown through showSnackBar and hidden again from onFinish.
                LoadingDialogScreen()
            }

            CustomSnackBar(
                type = state.snackBar.value.type,
                showSnackBar = state.showSnackBar.value,
                durationType = state.snackBar.value.duration,
                msgToShow = state.snackBar.value.messagesToShow,
                onFinish = {
                    state.hideSnackBar()
                }
            )

        }
    )
}
