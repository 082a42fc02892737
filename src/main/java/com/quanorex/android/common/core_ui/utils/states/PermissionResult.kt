/*
 * Outcomes of a runtime permission flow, from the status check to the user's answer, with None as
 * the cleared state.
 */
package com.quanorex.android.common.core_ui.utils.states

sealed interface PermissionResult {
    data object Granted : PermissionResult
    data object ShouldShowRationale : PermissionResult
    data object LaunchPermissionRequest : PermissionResult
    data object FirstDenied : PermissionResult
    data object Denied : PermissionResult
    data object None : PermissionResult
}
