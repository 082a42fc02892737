/*
 * Renders a permissions onboarding screen that steps the user through one permission at a time.
 * The current step comes from `PermissionsState.currentAction`, and that step sets both the label
 * and the action of a single primary button. Dialog visibility is read from the holder's `state`
 * flow. Marketing and tracking choices are saved through the Hilt `PermissionsViewModel` first and
 * then reported back to the holder. Every way of leaving the screen (system back, the delay
 * button, the final continue) sends analytics before it calls the caller's callback.
 */
package com.quanorex.android.presentation.screens.permissions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.notification.createNotificationChannels
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.text.ClickableAnnotatedString
import com.quanorex.android.presentation.screens.shared.PermissionsListView

/**
 * `state` and `model` have defaults, so callers usually pass only the three callbacks.
 * `onPermissionPressed` is shared by the list rows and the settings link shown at the end.
 */
@Suppress("LongMethod")
@Composable
fun PermissionsScreen(
    state: PermissionsState = rememberPermissionState(),
    model: PermissionsViewModel = hiltViewModel(),
    onContinue: () -> Unit,
    onPermissionPressed: () -> Unit,
    onBack: () -> Unit
) {
    // Collecting the flow as Compose state makes the screen recompose on every emission. This
    // includes the dialog flags and `initState` read below.
    val uiState = state.state.collectAsState()
    // The block runs directly in the composition body, not in an effect. It therefore repeats on
    // each recomposition for as long as `initState` stays true.
    if (uiState.value.initState) {
        // Seeds the holder with the marketing and tracking preferences already stored by the view
        // model, so the list and the steps start from saved choices.
        state.getMarketingPreference(model.getMarketingPreference())
        state.getTrackingPreference(model.getTrackingPreference())
        // Notification channels are created during the same init pass, using the holder's context.
        createNotificationChannels(state.context)
    }

    // Intercepts system back so the analytics event is sent before `onBack` when the user leaves
    // early.
    BackHandler {
        model.sendAnalytics()
        onBack()
    }
    IberiaTheme {
        Scaffold(
            containerColor = ibColorGrey100,
            contentWindowInsets = WindowInsets.safeDrawing
        ) { contentPadding ->
            if (uiState.value.showRealTimeLocationDialog) {
                // The three dialogs are checked in priority order: real-time location, then
                // marketing, then tracking. Only the first flag that is true shows an alert. The
                // location alert has no custom buttons, and dismissing it is what reports the
                // result to the holder.
                CustomAlert(
                    message = stringResource(R.string.alert_realTime_location_permission),
                    onDismiss = { state.onRealTimeLocationResult() }
                )
            } else if (uiState.value.showMarketingNotificationDialog) {
                // In the marketing alert, both deny and dismiss store false, and only accept
                // stores true. Each handler writes the preference to the model before it calls the
                // holder, so the saved value is set before the holder moves on.
                CustomAlert(
                    title = stringResource(R.string.alert_title_notifications),
                    message = stringResource(R.string.alert_commercial_notifications),
                    buttons = {
                        TextButton(
                            modifier = Modifier.weight(1.0f),
                            onClick = {
                                model.setMarketingPreference(false)
                                state.onMarketingNotificationResult(false)
                            }
                        ) {
                            // Uses the shared deny label; the same string resource appears in the
                            // tracking alert.
                            Text(
                                text = stringResource(R.string.button_deny)
                            )
                        }
                        TextButton(
                            modifier = Modifier.weight(1.0f),
                            onClick = {
                                model.setMarketingPreference(true)
                                state.onMarketingNotificationResult(true)
                            }
                        ) {
                            Text(
                                text = stringResource(R.string.button_accept)
                            )
                        }
                    },
                    onDismiss = {
                        model.setMarketingPreference(false)
                        state.onMarketingNotificationResult(false)
                    }
                )
            } else if (uiState.value.showTrackingDialog) {
                // The tracking alert follows the marketing pattern. Deny and dismiss both store
                // false, and each handler saves to the model before it notifies the holder through
                // `onTrackingResult`.
                CustomAlert(
                    title = stringResource(R.string.title_alert_tracking_personalization),
                    message = stringResource(R.string.label_alert_tracking_personalization),
                    buttons = {
                        TextButton(
                            modifier = Modifier.weight(1.0f),
                            onClick = {
                                model.setTrackingPreference(false)
                                state.onTrackingResult(false)
                            }
                        ) {
                            Text(
                                text = stringResource(R.string.button_deny)
                            )
                        }
                        TextButton(
                            modifier = Modifier.weight(1.0f),
                            onClick = {
                                model.setTrackingPreference(true)
                                state.onTrackingResult(true)
                            }
                        ) {
                            Text(
                                text = stringResource(R.string.button_accept)
                            )
                        }
                    },
                    onDismiss = {
                        model.setTrackingPreference(false)
                        state.onTrackingResult(false)
                    }
                )
            }
            // The alerts are composed in the same Scaffold content, so this main column is still
            // composed while a dialog is open.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // `weight(1f)` makes this column fill the height left over, which keeps the button
                // area pinned to the bottom of the screen.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The image is decorative; a null `contentDescription` leaves it out of
                    // accessibility.
                    Image(
                        painter = painterResource(id = R.drawable.ic_permissions),
                        contentDescription = null,
                        modifier = Modifier.padding(spacingRegular)
                    )
                    Text(
                        text = stringResource(R.string.title_permissions_screen),
                        style = headlineBig,
                        modifier = Modifier.padding(spacingRegular)
                    )
                    Text(
                        modifier = Modifier.padding(
                            horizontal = spacingRegular,
                            vertical = 0.dp
                        ),
                        text = stringResource(R.string.label_permissions_screen),
                        style = bodySmall,
                        textAlign = TextAlign.Center
                    )
                    // The list sits in a single-item `LazyColumn`, so it scrolls inside the
                    // weighted area instead of pushing the buttons off screen.
                    LazyColumn {
                        item {
                            // `realTimePermissionAsked` comes from the collected UI state, while
                            // the other permission values are read from fields on the holder. The
                            // current action is passed so the list can reflect the active step.
                            PermissionsListView(
                                state.currentAction.value,
                                state.pushPermission,
                                state.locationPermission,
                                state.backgroundLocationPermission,
                                state.mkgPermissionGranted.value,
                                uiState.value.realTimePermissionAsked,
                                state.trackingPermissionGranted.value,
                                onPermissionPressed
                            )
                        }
                    }
                }
                // The `when` is used as an expression over `ContinueAction`, so it must cover
                // every value; adding a value to the enum needs a branch here. For example,
                // `LOCATION` gives the button the location-permission label.
                val text: Int = when (state.currentAction.value) {
                    ContinueAction.FINISH -> { R.string.button_continue }
                    ContinueAction.LOCATION -> { R.string.button_permission_location }
                    ContinueAction.REAL_TIME_LOCATION -> { R.string.button_permission_realtime_location }
                    ContinueAction.NOTIFICATION -> { R.string.button_permission_notifications }
                    ContinueAction.MARKETING_NOTIFICATION -> { R.string.button_permission_marketing_notifications }
                    ContinueAction.TRACKING_PERMISSION -> { R.string.button_permission_activity }
                }
                // Before `FINISH`, a tap passes the current step to `state.onBtnClick`, and the
                // holder decides what happens next. At `FINISH`, the same button sends analytics
                // and leaves through `onContinue`.
                ColoredButton(
                    modifier = Modifier
                        .padding(spacingRegular)
                        .fillMaxWidth(),
                    text = stringResource(id = text),
                    onClick = {
                        if (state.currentAction.value != ContinueAction.FINISH) {
                            state.onBtnClick(state.currentAction.value)
                        } else {
                            model.sendAnalytics()
                            onContinue.invoke()
                        }
                    }
                )
                // Once every step is done, the delay button is swapped for a settings link that
                // reuses `onPermissionPressed`.
                if (state.currentAction.value == ContinueAction.FINISH) {
                    ClickableAnnotatedString(
                        text = stringResource(R.string.label_settings_permission_modification),
                        tag = "settings",
                        onClicked = onPermissionPressed
                    )
                } else {
                    // The delay button skips the remaining steps. It follows the same exit path as
                    // the final continue: analytics first, then `onContinue`.
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = spacingRegular),
                        onClick = {
                            model.sendAnalytics()
                            onContinue()
                        }
                    ) {
                        Text(
                            text = stringResource(id = R.string.button_delay)
                        )
                    }
                }
            }
        }
    }
}
