/*
 * Hosts the debug screen and handles its two callbacks: continuing and sending a test
 * notification. onCreate reads the "fromMainActivity" extra, keeps it in goToSplash and saves it
 * through ParameterService before building the Compose content. A notification request is
 * broadcast to NotificationReceiver with the dialog's title, message and optional progress.
 * Continuing may restart SplashActivity, then always finishes this activity.
 */
package com.quanorex.common.debug.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import com.quanorex.SplashActivity
import com.quanorex.android.common.common.notification.IberiaNotificationType
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.common.debug.ui.compose.DebugDialogNotif
import com.quanorex.common.debug.ui.compose.DebugScreen
import com.quanorex.notifications.NotificationReceiver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(androidx.activity.ComponentActivity::class)
class DebugActivity : Hilt_DebugActivity() {

    @Inject
    lateinit var parameterService: ParameterService

    /**
     * onCreate overwrites this before any callback can read it.
     */
    private var goToSplash = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle or key gives false.
        val debugFromMain = intent.extras?.getBoolean("fromMainActivity") ?: false
        this.goToSplash = debugFromMain
        parameterService.saveValue("debugFromMainActivity", debugFromMain)

        setContent {
            // remember keeps one lambda across recompositions, so DebugScreen gets a stable
            // callback.
            val onContinue = remember {
                { environmentChanged: Boolean ->
                    onContinue(environmentChanged)
                }
            }
            val onNotification = remember {
                { model: DebugDialogNotif ->

                    val notificationIntent = Intent(this, NotificationReceiver::class.java)
                    val bundle = Bundle().apply {
                        putString("title", model.title)
                        putString("msg", model.message)
                        // A non-null progress adds the "progress" key and selects PROGRESS_FLIGHT
                        // below; null gives the default type.
                        model.progress?.let {
                            putInt("progress", it)
                        }
                    }
                    notificationIntent.putExtra("notificationToShowBundle", bundle)
                    notificationIntent.putExtra(
                        "notificationToShow",
                        if (model.progress != null) IberiaNotificationType.PROGRESS_FLIGHT
                        else IberiaNotificationType.IBERIA_DEFAULT
                    )
                    this.sendBroadcast(notificationIntent)
                }
            }
            IberiaTheme {
                DebugScreen(
                    onContinue = onContinue,
                    sendNotification = onNotification
                )
            }
        }
    }

    private fun onContinue(environmentChanged: Boolean) {
        // For example, opened without the extra and with environmentChanged false, the activity
        // only finishes.
        if (goToSplash || environmentChanged) {
            val intent = Intent(this, SplashActivity::class.java).apply {
                // Together these flags clear the existing task, so the splash screen becomes its
                // root.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                // This activity's data and extras, including "fromMainActivity", are passed on to
                // the splash screen.
                this@DebugActivity.intent.data?.let {
                    data = it
                }
                this@DebugActivity.intent.extras?.let {
                    putExtras(it)
                }

            }
            startActivity(intent)
        }
        finish()
    }
}
