/*
 * Turns on Crashlytics collection and sets up Remote Config at start-up. It sets the fetch
 * interval and the bundled defaults, then runs one fetch-and-activate whose outcome is only
 * logged.
 */
package com.quanorex.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.quanorex.android.R
import timber.log.Timber
import java.util.ArrayList

class FirebaseInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
        }

        FirebaseRemoteConfig.getInstance().apply {
            // Fetched values count as fresh for 43200 seconds, that is 12 hours, so fetches inside
            // that window reuse the cache instead of calling the backend.
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(43200L)
                    .build())

            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate().addOnCompleteListener {
                if (it.isSuccessful) {
                    Timber.d("Config params updated: ${it.result}")
                    Timber.d("Fetching Firebase remote configuration succeeded")
                } else {
                    // A failed fetch changes nothing here, and the defaults or previously
                    // activated values stay in effect.
                    Timber.d("Fetching Firebase remote configuration failed")
                }
            }
        }
    }

    override fun dependencies() : List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
