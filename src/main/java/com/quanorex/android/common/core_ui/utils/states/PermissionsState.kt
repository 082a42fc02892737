/*
 * Drives an Android runtime permission request from Compose by sending PermissionResult values
 * into a channel that the UI collects through permissionResults. The UI calls
 * checkPermissionAndLaunch first, then calls onPermissionResult with the system's answer. The
 * rationale flag is separate Compose state that the UI reads to show its dialog.
 */
package com.quanorex.android.common.core_ui.utils.states

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.quanorex.android.common.common.utils.extension.findActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class PermissionsState(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val resultChannel: Channel<PermissionResult>,
    val showRationaleAlert: MutableState<Boolean>
) {

    var firstDenied = true
    /**
     * Each result from receiveAsFlow reaches only one collector, and results sent before
     * collection starts stay queued.
     */
    val permissionResults = resultChannel.receiveAsFlow()

    /**
     * Sends a result instead of requesting directly, so on LaunchPermissionRequest the collector
     * must start the system request and pass the answer to onPermissionResult.
     */
    fun checkPermissionAndLaunch(permission: String) {
        if (ContextCompat.checkSelfPermission(
                context, permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            resultChannel.trySend(PermissionResult.Granted)
        } else {
            val activity = context.findActivity()

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                // Show dialog to user
                resultChannel.trySend(PermissionResult.ShouldShowRationale)
            } else {
                resultChannel.trySend(PermissionResult.LaunchPermissionRequest)
            }
        }
    }

    fun onPermissionResult(granted: Boolean) {
        if (granted) {
            resultChannel.trySend(PermissionResult.Granted)
        } else {
            // This class only reads firstDenied, so callers decide which denial result is sent.
            if (firstDenied) {
                resultChannel.trySend(PermissionResult.FirstDenied)
            } else {
                resultChannel.trySend(PermissionResult.Denied)
            }
        }
    }

    fun resetState() {
        resultChannel.trySend(PermissionResult.None)
    }

    fun showRationaleAlert() {
        showRationaleAlert.value = true
    }

    fun hideRationaleAlert() {
        // None is queued before the dialog is hidden, so the collector clears the last result too.
        resetState()
        showRationaleAlert.value = false
    }
}

/**
 * remember has no keys, so the instance keeps its first context, scope, channel and flag across
 * recompositions. The unlimited channel never rejects trySend for lack of space.
 */
@Composable
fun rememberPermissionsState(
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    channel: Channel<PermissionResult> = Channel(Channel.UNLIMITED),
    state: MutableState<Boolean> = remember { mutableStateOf(false) }
) =
    remember {
        PermissionsState(
            context = context,
            coroutineScope = scope,
            resultChannel = channel,
            showRationaleAlert = state
        )
    }
