/*
 * Drives a step-by-step permissions flow in which a ContinueAction held in a shared MutableState
 * names the current step. The screen calls onBtnClick with that step, which either launches a
 * system permission request or raises a dialog flag in a StateFlow. Results come back through the
 * permission callbacks set up in rememberPermissionState, which write the next step straight into
 * currentAction, or through the preference and dialog result methods, which store the user's
 * choice and then advance. The constructor picks the first unfinished step from the permission
 * statuses and the two nullable preference states.
 */
package com.quanorex.android.presentation.screens.permissions

import android.content.Context

import androidx.compose.runtime.MutableState

import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState

/**
 *  State handling class with all the permissions flow logic being handled here
 */
class PermissionsState(
    currentAction: MutableState<ContinueAction>,
    pushPermission: PermissionState?,
    mkgPermissionGranted: MutableState<Boolean?>,
    locationPermission: MultiplePermissionsState,
    backgroundLocationPermission: PermissionState?,
    trackingPermissionGranted : MutableState<Boolean?>,
    context: Context
) {

    /**
     * Internal state with the necessary values
     */
    data class State(
        val initState: Boolean = true,
        val realTimePermissionAsked: Boolean = false,
        val showRealTimeLocationDialog: Boolean = false,
        val showMarketingNotificationDialog: Boolean = false,
        val showTrackingDialog: Boolean = false
    )

    /**
     * Every change goes through update with copy, so collectors of state receive a new immutable
     * State each time.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()


    /**
     * The constructor arguments are re-exposed publicly so the screen can read the step, the
     * stored choices and the permission holders from this one object.
     */
    val currentAction = currentAction
    val pushPermission = pushPermission
    val mkgPermissionGranted = mkgPermissionGranted
    val locationPermission = locationPermission
    val backgroundLocationPermission = backgroundLocationPermission
    val trackingPermissionGranted = trackingPermissionGranted

    /**
     * These flags are computed once at construction and nothing here reassigns them, so later
     * next-step choices reflect the permissions as they stood then; a null holder counts as
     * nothing to ask.
     */
    private var showPushNotificationPermission = pushPermission != null && pushPermission.status !is PermissionStatus.Granted
    private var showLocationPermission = !locationPermission.allPermissionsGranted
    private var showBackgroundLocationPermission = backgroundLocationPermission != null && backgroundLocationPermission.status !is PermissionStatus.Granted
    val context = context
    init {
        // Defines initial action to be handled
        currentAction.value = when {
            // Steps are checked in flow order and the first pending one wins; for example, push
            // granted, marketing stored as false and location not granted gives LOCATION, because
            // only a null preference counts as unanswered.
            showPushNotificationPermission ->  ContinueAction.NOTIFICATION
            mkgPermissionGranted.value == null -> ContinueAction.MARKETING_NOTIFICATION
            showLocationPermission -> ContinueAction.LOCATION
            showBackgroundLocationPermission -> ContinueAction.REAL_TIME_LOCATION
            trackingPermissionGranted.value == null -> ContinueAction.TRACKING_PERMISSION
            else -> ContinueAction.FINISH
        }
    }

    /**
     *  Marketing push notification preference
     */
    fun getMarketingPreference( result: Boolean?) {
        // initState only ever moves to false; no method here sets it back to true.
        _state.update { it.copy(initState = false) }
        // The result is stored even when null, which returns the preference to unanswered.
        mkgPermissionGranted.value = result
        // A null result leaves the current step unchanged; otherwise the flow jumps to location,
        // background location, tracking or FINISH.
        currentAction.value = result?.let {
            // Marketing is not a candidate in this chain; for example, location granted, no
            // background holder and tracking unanswered gives TRACKING_PERMISSION.
            if(showLocationPermission) ContinueAction.LOCATION
            else if(showBackgroundLocationPermission) ContinueAction.REAL_TIME_LOCATION
            else if(trackingPermissionGranted.value == null) ContinueAction.TRACKING_PERMISSION
            else ContinueAction.FINISH
        } ?:  currentAction.value
    }

    /**
     *  Tracking preference
     */
    fun getTrackingPreference(result: Boolean?) {
        _state.update { it.copy(initState = false) }
        // Equivalent to storing result directly, so a null result clears the stored answer.
        trackingPermissionGranted.value = if(result != null) result else null
        // Tracking is not a candidate here, so once both location steps are settled a non-null
        // answer goes straight to FINISH.
        currentAction.value = result?.let {
            if(showLocationPermission) ContinueAction.LOCATION
            else if(showBackgroundLocationPermission) ContinueAction.REAL_TIME_LOCATION
            else ContinueAction.FINISH
        } ?:  currentAction.value
    }

    /**
     *  Marks the real time permission as asked and requests the background location permission
     */
    fun onRealTimeLocationResult() {
        // When backgroundLocationPermission is null, this only records the flags and the step does
        // not advance; otherwise the background callback in rememberPermissionState moves to
        // TRACKING_PERMISSION.
        _state.update { it.copy(realTimePermissionAsked = true, showRealTimeLocationDialog = false) }
        backgroundLocationPermission?.launchPermissionRequest()
    }

    /**
     *  Stores the marketing notification dialog decision and moves on to location
     */
    fun onMarketingNotificationResult(result : Boolean) {
        // Unlike getMarketingPreference, this always advances to LOCATION, even when location is
        // already granted.
        _state.update { it.copy(showMarketingNotificationDialog = false) }
        mkgPermissionGranted.value = result
        currentAction.value = ContinueAction.LOCATION
    }

    /**
     *  Stores the tracking dialog decision and finishes the flow
     */
    fun onTrackingResult(result : Boolean) {
        // Always ends the flow, whatever location steps are still pending.
        _state.update { it.copy(showTrackingDialog = false) }
        trackingPermissionGranted.value = result
        currentAction.value = ContinueAction.FINISH
    }

    /**
     *  Main flow handling for every button being tapped
     */
    fun onBtnClick(action : ContinueAction) {
        // Each step either launches a system request, whose callback sets the next step, or raises
        // a dialog flag whose result method does; FINISH does nothing here.
        when(action) {
            ContinueAction.NOTIFICATION, ->  {
                // With no holder, the tap has no effect and the step is left unchanged.
                pushPermission?.launchPermissionRequest()
            }
            ContinueAction.MARKETING_NOTIFICATION -> {
                _state.update { it.copy(showMarketingNotificationDialog = true) }
            }
            ContinueAction.LOCATION ->{
                // The outcome lands in the locationPermission callback passed to
                // rememberPermissionState.
                locationPermission.launchMultiplePermissionRequest()
            }
            ContinueAction.REAL_TIME_LOCATION -> {
                _state.update { it.copy(showRealTimeLocationDialog = true) }
            }
            ContinueAction.TRACKING_PERMISSION -> {
                _state.update { it.copy(showTrackingDialog = true) }
            }
            ContinueAction.FINISH -> {}
        }
    }
}

/**
 * Builds PermissionsState once, and every default holder is remembered, so the callbacks and the
 * state object share the same MutableState instances. These callbacks choose the next step
 * themselves, without the show flags. A push grant leads to MARKETING_NOTIFICATION, while a denial
 * skips straight to LOCATION. The push and background holders exist only from API 33 and API 29
 * respectively, and are null below those levels.
 */
@ExperimentalPermissionsApi
@Composable
fun rememberPermissionState(
    currentAction: MutableState<ContinueAction> = remember { mutableStateOf(ContinueAction.NOTIFICATION) },
    mkgPermissionGranted: MutableState<Boolean?> = remember { mutableStateOf(null) },
    trackingPermissionGranted: MutableState<Boolean?> = remember { mutableStateOf(null) },
    pushPermission: PermissionState? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) rememberPermissionState(
        Manifest.permission.POST_NOTIFICATIONS
    ) { granted ->
        currentAction.value =
            if (granted) ContinueAction.MARKETING_NOTIFICATION else ContinueAction.LOCATION
    } else null,
    locationPermission: MultiplePermissionsState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    ) { permissions: Map<String, Boolean> ->
        val permissionsAccepted = permissions.isNotEmpty() && permissions.values.any { it }
        // Any single granted permission counts as accepted, for example coarse granted and fine
        // denied, while an empty result map counts as refused. Refusal skips background location
        // and goes to TRACKING_PERMISSION, as does acceptance below API 29, where no background
        // holder exists.
        val value = when {
            !permissionsAccepted -> ContinueAction.TRACKING_PERMISSION
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContinueAction.REAL_TIME_LOCATION
            } else {
                ContinueAction.TRACKING_PERMISSION
            }
        }
        currentAction.value = value
    },
    backgroundLocationPermission: PermissionState? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) rememberPermissionState(
        permission = Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) { granted ->
        currentAction.value = ContinueAction.TRACKING_PERMISSION
    } else null,
    context: Context = LocalContext.current
) = remember {
    // remember has no keys, so later changes to any argument, such as a new context, never reach
    // the existing instance.
    PermissionsState(
        currentAction = currentAction,
        pushPermission = pushPermission,
        mkgPermissionGranted = mkgPermissionGranted,
        locationPermission = locationPermission,
        backgroundLocationPermission = backgroundLocationPermission,
        trackingPermissionGranted = trackingPermissionGranted,
        context = context
    )
}
