/*
 * Defines the closed set of navigation events the login screen can emit, so a `when` over
 * LoginNavigation can be exhaustive. Three events carry data: an activity-result launcher, a
 * nullable Initialization, or a nullable identification string.
 */
package com.quanorex.android.features.user.features.signin.login

import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.quanorex.android.domain.common.entities.initialization.Initialization

sealed interface LoginNavigation {
    data class RedirectToLogin(val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) :
        LoginNavigation
    data object NavigateToForgetPassword : LoginNavigation
    data object NavigateToRegister : LoginNavigation

    data class OnContinueNextSep(val removeInitialization: Initialization?) : LoginNavigation
    data class OnExpiredPassword(val identification: String?) : LoginNavigation
}
