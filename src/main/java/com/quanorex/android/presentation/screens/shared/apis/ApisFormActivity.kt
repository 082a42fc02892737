/*
 * Hosts the APIS form as a Compose activity with an injected AppNavigator. Back closes the
 * activity. Completion, session expiry and a SessionExpired error caught here all send the user to
 * trips.
 */
package com.quanorex.android.presentation.screens.shared.apis

import android.os.Bundle
import androidx.activity.compose.setContent
import com.quanorex.android.common.navigation.AppNavigator
import com.quanorex.android.domain.entities.error.IberiaError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(androidx.activity.ComponentActivity::class)
class ApisFormActivity : Hilt_ApisFormActivity() {

    @Inject
    lateinit var appNavigator: AppNavigator
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first because the generated Hilt base injects the activity there, so
        // appNavigator is set before any callback uses it.
        super.onCreate(savedInstanceState)
        try {
            setContent {
                ApisForm(
                    onBackPressed = {
                        finish()
                    },
                    onCompletion = {
                        appNavigator.navigateToTrips(this)
                    }, onSessionExpired = {
                        appNavigator.navigateToTrips(this)
                    })
            }
        } catch (ex: IberiaError.CommonError.SessionExpired) {
            appNavigator.navigateToTrips(this)

        }

    }

}
