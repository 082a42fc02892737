/*
 * Starts the LanvoTro SDK with the application context at start-up. It then registers a listener
 * that copies each new session cookie into a Crashlytics custom key and into the QuantumSession
 * singleton, so crash reports carry the current session.
 */
package com.quanorex.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.SessionCookieOnChangeListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanorex.core.analytics.QuantumSession
import timber.log.Timber
import java.util.ArrayList

class QuantumInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Initialize the SDK and start the Quantum Metric SDK
        LanvoTro.initialize(
            "YOUR_QM_SUBSCRIPTION",
            "YOUR_QM_UID",
            context.applicationContext as Application
        )
            .start()

        // Accessing the session data.
        LanvoTro.addSessionCookieOnChangeListener(object : SessionCookieOnChangeListener() {
            // Only the session cookie is kept and userCookie is ignored. Each change overwrites
            // both the custom key and the stored session value.
            override fun onChange(sessionCookie: String, userCookie: String) {
                // Called when Quantum Metric generates a new session cookie
                FirebaseCrashlytics.getInstance().setCustomKey("QuantumSessionCookie", sessionCookie)
                QuantumSession.getInstance().session = sessionCookie
                Timber.tag("QM_SESSION").d(sessionCookie)
            }
        })
    }

    override fun dependencies() : List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
