/*
 * Renders the settings home screen as a column of rows: the selected currency, notification
 * status, a marketing switch, location status, an activity tracking switch and a link to the
 * system settings. All displayed values come from the view model's state flow, and every user
 * action goes back through view model methods or the two navigation callbacks. View model events
 * become alerts held in screenState, while the view model's own flag drives a separate
 * go-to-settings alert. The view model is initialised on ON_CREATE, and the notification status is
 * re-read on each ON_RESUME.
 */
package com.quanorex.android.presentation.screens.settings

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.quanorex.android.common.common.R as CommonR
import com.quanorex.android.presentation.screens.permissions.checkEnableNotifications
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.filter.ImageRightOfRow
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.text.ClickableAnnotatedString
import kotlinx.coroutines.flow.collectLatest

@Suppress("CyclomaticComplexMethod", "LongMethod")
@Composable
fun SettingsHomeContent(
    viewModel: SettingsHomeViewModel = hiltViewModel(),
    screenState: ScreenState = rememberScreenState(),
    onCurrencyPressed: () -> Unit,
    onLocationPressed: () -> Unit
) {
    // Collecting the state flow here recomposes the whole screen whenever any state field changes,
    // so the checks below always see the latest snapshot.
    val modelState by viewModel.state.collectAsState()
    val context = LocalContext.current

    // The effect is keyed on the flag, so it restarts only when the flag flips. For example,
    // false→true triggers one getCurrencyInformation call, while later recompositions with the
    // flag still true do not repeat it. A flip back to false restarts the effect but makes no
    // call.
    LaunchedEffect(key1 = modelState.onCurrenciesFetched) {
        if (modelState.onCurrenciesFetched) {
            viewModel.getCurrencyInformation(modelState.currencies)
        }
    }
    // Both fine and coarse location are tracked together. Here the state is only read to pick the
    // location row icon; no permission request is launched from this screen.
    val permissionsState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    )

    // Keying on the view model keeps one collector for the view model's lifetime instead of
    // restarting it on every recomposition. collectLatest cancels any unfinished handling when a
    // newer event arrives.
    LaunchedEffect(viewModel) {
        viewModel.event.collectLatest {
            when (it) {
                is SettingsHomeViewModel.Event.ShowMessage -> {
                    // The event's isMktActivationMessage is stored with the message so the alert's
                    // buttons can later tell a marketing prompt from any other message.
                    screenState.showError(
                        title = it.title,
                        message = it.message,
                        buttonAccept = it.acceptButton,
                        buttonCancel = it.cancelButton,
                        isMktActivationMessage = it.isMktActivationMessage
                    )
                }
            }
        }
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            // init runs once per ON_CREATE, not on recomposition, so repeated recompositions do
            // not reload the screen data.
            Lifecycle.Event.ON_CREATE -> viewModel.init()
            Lifecycle.Event.ON_RESUME -> {
                // Runs on every resume, so a notification setting changed while the screen was in
                // the background is passed to the view model when the user returns.
                viewModel.checkNotificationChanges(
                    context.checkEnableNotifications()
                )
            }
            else -> { }
        }
    }

    // The alert stays on screen as long as messageState is non-null. Each button and the dismiss
    // path calls clearError to hide it. The first button only clears the message.
    screenState.messageState.value?.let {
        CustomUiAlert(
            model = UiAlertModel(
                title = screenState.messageState.value!!.alertModel.title,
                message = screenState.messageState.value!!.alertModel.message
            ),
            buttons = {
                TextButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        screenState.clearError()
                    }
                ) {
                }
                VerticalLine()
                TextButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        if (screenState.isMktActivationMessage) {
                            // Confirming a marketing prompt turns the preference on. The flag is
                            // then reset so the next message is not treated as a marketing prompt.
                            viewModel.setMarketingPreference(true)
                            screenState.isMktActivationMessage = false
                        } else {
                            // For any other message, the confirm button takes the same route as
                            // the settings link and the go-to-settings alert.
                            onLocationPressed()
                        }
                        screenState.clearError()
                    }
                ) {
                }
            },
            onDismissRequest = {
                if (screenState.isMktActivationMessage) {
                    // Dismissing a marketing prompt by tapping outside counts as a refusal, so the
                    // preference is explicitly set to false.
                    viewModel.setMarketingPreference(false)
                    screenState.isMktActivationMessage = false
                }
                screenState.clearError()
            }
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable sits before padding, so the whole 70dp row, padding included, is the touch
        // target. The white background also covers the padding.
        Row(
            modifier = Modifier
                .background(ibColorWhite)
                .fillMaxWidth()
                .height(70.dp)
                .clickable { onCurrencyPressed() }
                .padding(spacingRegular),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(CommonR.string.label_currency).uppercase(),
                    style = bodySmall
                )
                // Shows the view model's selectedCurrency as is. The currency list that feeds
                // getCurrencyInformation is handled by the effect above.
                Text(
                    text = modelState.selectedCurrency,
                    style = headlineMedium
                )
            }
            ImageRightOfRow(drawableId = CommonR.drawable.ic_arrow_right)
        }
        Text(
            text = stringResource(id = CommonR.string.label_permissions).uppercase(),
            style = titleMedium,
            modifier = Modifier.padding(
                start = spacingRegular,
                top = spacingRegular,
                bottom = spacingMedium
            )
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ibColorWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping the notification row only opens the go-to-settings alert; the row does not
            // change the notification status itself.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .clickable {
                        viewModel.onShowGoToSettingsAlert(value = true)
                    }
                    .padding(spacingRegular),
                horizontalArrangement =
                    Arrangement.SpaceBetween,
                verticalAlignment =
                    Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(CommonR.string.alert_title_notifications).uppercase(),
                        style = titleMedium
                    )
                    Text(
                        text = stringResource(CommonR.string.label_operational_notifications),
                        style = bodySmall
                    )
                }
                // The icon mirrors isNotificationEnabled, which is refreshed on each resume. A
                // green tick means enabled; otherwise the notifications icon invites the user to
                // turn them on.
                ImageRightOfRow(
                    drawableId =
                        if (modelState.isNotificationEnabled) {
                            CommonR.drawable.ic_tick_green
                        } else {
                            CommonR.drawable.ic_notifications_on
                        }
                )
            }
            LineSeparator(
                modifier = Modifier.padding(horizontal = spacingMedium),
                color = ibColorGrey200
            )
            // Comparing with true makes a null isMktEnable show as unchecked.
            FormSwitch(
                modifier = Modifier.fillMaxWidth(),
                isChecked = modelState.isMktEnable == true,
                onValueChange = {
                    // Enabling marketing requires notifications; otherwise point the user to the settings
                    if (it && !modelState.isNotificationEnabled) {
                        // Unlike the row taps, which pass only value, this call also passes
                        // waitMktForReturn = true.
                        viewModel.onShowGoToSettingsAlert(value = true, waitMktForReturn = true)
                    } else {
                        // Turning the switch off, or on while notifications are already enabled,
                        // writes the preference directly without any alert.
                        viewModel.setMarketingPreference(it)
                    }
                },
                isEnabled = true,
                innerPadding = dimenNone
            ) { _ ->
            }
        }
        // Modifier order matters here. height(70.dp) comes first, and then the top padding sits
        // outside background and clickable. For example, with spacingMedium as the gap, the white,
        // tappable area is 70dp minus spacingMedium, and the gap above it stays unpainted and does
        // not react to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(top = spacingMedium)
                .background(ibColorWhite)
                .clickable {
                    viewModel.onShowGoToSettingsAlert(value = true)
                }
                .padding(spacingRegular),
            horizontalArrangement =
                Arrangement.SpaceBetween,
            verticalAlignment =
                Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(CommonR.string.label_location).uppercase(),
                    style = titleMedium
                )
            }
            // allPermissionsGranted is true only when both fine and coarse location are granted.
            // Granting only coarse location still shows the location icon, not the tick.
            ImageRightOfRow(
                drawableId = if (permissionsState.allPermissionsGranted) {
                    CommonR.drawable.ic_tick_green
                } else {
                    CommonR.drawable.ic_location
                }
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium)
                .background(ibColorWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = CommonR.string.label_activity).uppercase(),
                style = titleMedium,
                modifier = Modifier
                    .padding(horizontal = spacingRegular)
                    .padding(top = spacingRegular)
            )
            // Like the marketing switch, a null isTrackingEnable shows as unchecked. This switch
            // is passed isEnabled = false, unlike the marketing switch.
            FormSwitch(
                modifier = Modifier.fillMaxWidth(),
                isChecked = modelState.isTrackingEnable == true,
                onValueChange = {
                    viewModel.setTrackingPreference(it)
                },
                isEnabled = false,
                innerPadding = dimenNone
            ) { _ ->
            }
        }
        // The "settings" tag marks the clickable span inside the string resource, and a tap on it
        // calls onLocationPressed.
        ClickableAnnotatedString(
            modifier = Modifier.padding(top = spacingRegular),
            text = stringResource(CommonR.string.label_settings_permission_modification),
            tag = "settings",
            onClicked = onLocationPressed
        )
    }
    // The loading dialog is declared after the main column, so it is drawn over the content while
    // the state reports loading.
    if (modelState.loading) {
        LoadingDialogScreen()
    }
    // Visibility comes from the view model's showGoToSettingsAlert, not from screenState. Every
    // close path therefore has to call onShowGoToSettingsAlert(false), or the alert would reappear
    // on the next recomposition.
    if (modelState.showGoToSettingsAlert) {
        // The first button and a dismiss only close the alert. The second button closes it and
        // then calls onLocationPressed.
        CustomAlert(
            message = stringResource(CommonR.string.alert_message_go_to_settings),
            buttons = {
                TextButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        viewModel.onShowGoToSettingsAlert(
                            value = false
                        )
                    }
                ) {
                }
                TextButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        viewModel.onShowGoToSettingsAlert(
                            value = false
                        )
                        onLocationPressed()
                    }
                ) {
                }
            },
            onDismiss = {
                viewModel.onShowGoToSettingsAlert(
                    value = false
                )
            }
        )
    }
}
