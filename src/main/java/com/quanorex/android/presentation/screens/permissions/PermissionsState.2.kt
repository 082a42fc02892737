package com.quanorex.android.presentation.screens.permissions

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Builds the permission flow state. Each result callback moves currentAction to the next step,
 * starting from NOTIFICATION. The tri-state Booleans stay null until the user answers.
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
        // Either fine or coarse location counts as accepted. An empty result map counts as
        // refused.
        val value = when {
            !permissionsAccepted -> ContinueAction.TRACKING_PERMISSION
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Background location exists only from Android Q, so the background request is
                // offered only there and only after foreground access.
                ContinueAction.REAL_TIME_LOCATION
            } else {
                // Below Q there is no background step, so the flow skips straight to tracking.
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
    // Remembered without keys, so this is built once and later argument values are not picked up.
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
