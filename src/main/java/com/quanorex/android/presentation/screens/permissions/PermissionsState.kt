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

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()


    val currentAction = currentAction
    val pushPermission = pushPermission
    val mkgPermissionGranted = mkgPermissionGranted
    val locationPermission = locationPermission
    val backgroundLocationPermission = backgroundLocationPermission
    val trackingPermissionGranted = trackingPermissionGranted

    /**
     * These flags are computed once at construction; later grants or denials are not re-read, so
     * every later routing decision reflects the state at startup.
     */
    private var showPushNotificationPermission = pushPermission != null && pushPermission.status !is PermissionStatus.Granted
    private var showLocationPermission = !locationPermission.allPermissionsGranted
    private var showBackgroundLocationPermission = backgroundLocationPermission != null && backgroundLocationPermission.status !is PermissionStatus.Granted
    val context = context
    init {
        // Defines initial action to be handled
        currentAction.value = when {
            // Priority order is push, marketing, location, background location, tracking. A null
            // preference means the user has not answered yet.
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
        // initState turns false on the first answer, even a null one.
        _state.update { it.copy(initState = false) }
        mkgPermissionGranted.value = result
        // A null result leaves the current step unchanged; otherwise the flow jumps to location,
        // background location or FINISH, never to TRACKING_PERMISSION.
        currentAction.value = result?.let {
            if(showLocationPermission) ContinueAction.LOCATION
            else if(showBackgroundLocationPermission) ContinueAction.REAL_TIME_LOCATION
            else ContinueAction.FINISH
        } ?:  currentAction.value
    }

    /**
     *  Tracking preference
     */
    fun getTrackingPreference(result: Boolean?) {
        _state.update { it.copy(initState = false) }
        trackingPermissionGranted.value = if(result != null) result else null
        // Same routing as the marketing preference: null keeps the current step.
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
        // The dialog closes and the flag is set even when backgroundLocationPermission is null and
        // no request is launched.
        _state.update { it.copy(realTimePermissionAsked = true, showRealTimeLocationDialog = false) }
        backgroundLocationPermission?.launchPermissionRequest()
    }

    /**
     *  Stores the marketing notification dialog decision and moves on to location
     */
    fun onMarketingNotificationResult(result : Boolean) {
        _state.update { it.copy(showMarketingNotificationDialog = false) }
        mkgPermissionGranted.value = result
        // Always moves to LOCATION, even when location was already granted.
        currentAction.value = ContinueAction.LOCATION
    }

    /**
     *  Stores the tracking dialog decision and finishes the flow
     */
    fun onTrackingResult(result : Boolean) {
        _state.update { it.copy(showTrackingDialog = false) }
        trackingPermissionGranted.value = result
        // Tracking is the last step, so the flow ends here.
        currentAction.value = ContinueAction.FINISH
    }

    /**
     *  Main flow handling for every button being tapped
     */
    fun onBtnClick(action : ContinueAction) {
        when(action) {
            // No-op when pushPermission is null; init only picks NOTIFICATION when it is non-null.
            ContinueAction.NOTIFICATION, ->  {
                pushPermission?.launchPermissionRequest()
            }
            ContinueAction.MARKETING_NOTIFICATION -> {
                // Dialog steps only set a flag in state; the step advances later through
                // onMarketingNotificationResult or onTrackingResult.
                _state.update { it.copy(showMarketingNotificationDialog = true) }
            }
            ContinueAction.LOCATION ->{
                locationPermission.launchMultiplePermissionRequest()
            }
            ContinueAction.REAL_TIME_LOCATION -> {
                _state.update { it.copy(showRealTimeLocationDialog = true) }
            }
            ContinueAction.TRACKING_PERMISSION -> {
                _state.update { it.copy(showTrackingDialog = true) }
            }
            // Nothing left to request once the flow has finished.
            ContinueAction.FINISH -> {}
        }
    }
}
