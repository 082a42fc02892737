/*
 * Declares the startup sequence as a list of Initialization steps that can be added, removed or
 * dropped, plus a call that moves the caller Activity on to the next step. The save methods store
 * extras or a URL together with the step to run next.
 */
package com.quanorex.android.common.common.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.quanorex.android.domain.common.entities.initialization.Initialization

interface InitialNavigator {
    val initializationSteps: List<Initialization>

    fun navigateToNextStep(fromActivity: Activity)
    fun navigateToRegister(fromActivity: Activity)
    fun navigateToForgotPassword(fromActivity: Activity)
    fun navigateToDebugMenu(fromActivity: Activity)
    fun saveExtrasAndNextStep(extras: Bundle, nextStep: Initialization)
    /**
     * The login result returns through the callback registered with the passed launcher.
     */
    fun navigateToRedirectLogin(
        fromActivity: Activity,
        launcher: ActivityResultLauncher<Intent>,
    )

    fun saveWebViewUrl(url: String, nextStep: Initialization)
    fun saveExternalUrl(externalUri: String, nextStep: Initialization)
    fun addInitializationStep(step: Initialization)

    fun contains(list: List<Initialization>): Boolean

    fun removeInitializationStep(step: Initialization)

    fun dropAllSteps()
}
