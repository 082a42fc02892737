/*
 * Shows a debug screen where the user picks a backend environment from a bottom sheet and can only
 * leave through a continue button. DebugViewModel drives the UI in two ways. Its uiState state
 * flow supplies the loading flag, the current environment and the main content. Its event stream
 * gives one-shot commands: open or hide the sheet, show an alert, open the notification dialog, or
 * hand control back. User actions go to the view model, which answers with events, so the screen
 * never opens the sheet or exits on its own.
 */
package com.quanorex.common.debug.ui.compose

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.R
import com.quanorex.android.common.common.net.AppEnvironment
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.common.debug.ui.compose.DebugViewModel.Event

import kotlinx.coroutines.flow.collectLatest

/**
 * onContinue receives the environmentChanged flag carried by the view model's OnContinue event.
 * sendNotification receives the DebugDialogNotif confirmed in the creation dialog.
 */
@Composable
fun DebugScreen(
    viewModel: DebugViewModel = hiltViewModel(),
    onContinue: (environmentChanged: Boolean) -> Unit,
    sendNotification: (DebugDialogNotif) -> Unit
) {

    // With skipPartiallyExpanded set, show() opens the sheet fully with no half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val uiState by viewModel.uiState.collectAsState()

    // A non-null value makes CustomUiAlert appear, and dismissing sets it back to null. Both flags
    // use remember rather than rememberSaveable, so they do not survive a configuration change.
    var alertModel by remember { mutableStateOf<UiAlertModel?>(null) }
    var showNotificationDialog by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Back navigation is blocked; the user must leave through the continue button
    BackHandler {
        Toast.makeText(context, "Debes pulsar continuar para salir", Toast.LENGTH_SHORT).show()
    }

    // Keyed on the event flow instance, so collection restarts only if that instance changes.
    // collectLatest cancels an unfinished handler when a newer event arrives. For example, a
    // suspended sheetState.show() animation is cut short if HideBottomSheet follows.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when (it) {
                Event.OpenEnvironmentsBottomSheet -> sheetState.show()
                Event.HideBottomSheet -> sheetState.hide()
                is Event.ShowAlert -> alertModel = it.alertModel
                is Event.OnContinue -> onContinue(it.environmentChanged)
                Event.ShowModalToCreateNotification -> showNotificationDialog = true
            }
        }
    }

    Scaffold(
        modifier = Modifier,
        topBar = {},
        bottomBar = {
            BottomAppBar(
                contentPadding = PaddingValues(spacingNone, top = spacingNone, spacingNone)
            ) {
                // The click only calls onContinueClicked with the context. The screen closes once
                // the view model emits OnContinue.
                ColoredButton(
                    modifier = Modifier.setId(UiTag.FixedUiTag(EnumTag.DebugBtnContinue)),
                    text = "Continuar".uppercase(),
                    onClick = { viewModel.onContinueClicked(context) })
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) {
        // The sheet is offset by the scaffold's top padding so it opens below the top inset.
        // Dismissing it goes through the view model.
        CustomBottomSheet(
            modifier = Modifier.padding(top = it.calculateTopPadding()),
            sheetState = sheetState,
            onDismissBottomSheet = viewModel::hideBottomSheet,
            sheetShape = RoundedCornerShape(
                topStart = spacingRegular,
                topEnd = spacingRegular
            ),
            bottomSheetContent = {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacingRegular)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spacingRegular),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = "Environments",
                            style = labelLarge
                        )
                    }

                    // Builds one clickable row per enum entry, each preceded by a separator. The
                    // row passes the entry's name string, not the enum value, to the view model.
                    AppEnvironment.Environments.entries.forEach {
                        LineSeparator(
                            color = ibColorGrey200
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(spacingRegular)
                                .clickable {
                                    viewModel.onEnvironmentSelected(it.name)
                                },
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = it.name,
                                style = labelMedium
                            )
                            // The tick compares uiState.currentEnvironment with the entry name. It
                            // therefore moves only after the view model updates that state, not on
                            // the tap itself.
                            if (uiState.currentEnvironment == it.name) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_tick_green),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            },
            content = {
                DebugContent(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize(),
                    uiState = uiState,
                    onAction = viewModel::onAction
                )
            }
        )

    }

    // Drawn after the Scaffold, so the loading dialog covers the whole screen while
    // uiState.loading is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
    alertModel?.let {
        // Builds a new UiAlertModel from only title, message, checkMessage and drawableId. Any
        // other properties of the event's model are not passed on.
        CustomUiAlert(
            model = UiAlertModel(
                title = it.title,
                message = it.message,
                checkMessage = it.checkMessage,
                drawableId = it.drawableId,
            ),
            onDismissRequest = {
                alertModel = null
            }
        )
    }
    // Confirming forwards the notification to the caller and then closes the dialog. Dismissing
    // only closes it.
    if (showNotificationDialog) {
        DialogToCreateNotif(
            modifier = Modifier,
            onDismissRequest = {
                showNotificationDialog = false
            }, onConfirmation = {
                sendNotification(it)
                showNotificationDialog = false
            }
        )
    }

}
