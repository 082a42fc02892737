/*
 * Configures the marketing cloud push SDK at start-up from string resources, with geofencing on
 * only if location permission is already granted. The permission is checked only here, when the
 * initializer runs. For each incoming message, the notification customization picks the
 * PendingIntent a tap launches. A "deeplink" custom key wins; otherwise a non-empty URL goes to
 * PushNotificationHelper.processPushUrl, and otherwise SplashActivity opens.
 */
package com.quanorex.startup

import android.Manifest
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.startup.Initializer
import com.quanorex.SplashActivity
import com.quanorex.android.R
import com.quanorex.notifications.PushNotificationHelper
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import kotlin.random.Random
import timber.log.Timber
import java.util.ArrayList

class SalesForceInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MarketingCloudSdk.setLogLevel(Log.WARN)

        // From Android Q on, background location is a separate permission, and geofencing there
        // needs it. Older versions only need fine location.
        val canAccessLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        }

        SFMCSdk.configure(context.applicationContext as Application,
            SFMCSdkModuleConfig.build {
                pushModuleConfig = MarketingCloudConfig.builder().apply {
                    setApplicationId(context.applicationContext.getString(R.string.salesforce_push_app_id))
                    setAccessToken(context.applicationContext.getString(R.string.salesforce_token))
                    setSenderId(context.applicationContext.getString(R.string.salesforce_sender_id))
                    setAnalyticsEnabled(true)
                    setMarketingCloudServerUrl(context.applicationContext.getString(R.string.salesforce_endpoint))
                    setMid(context.applicationContext.getString(R.string.salesforce_MID))
                    setGeofencingEnabled(canAccessLocation)
                    // Push registration is held back until a contact key has been set.
                    setDelayRegistrationUntilContactKeyIsSet(true)
                    setInboxEnabled(true)
                    setNotificationCustomizationOptions(NotificationCustomizationOptions.create(
                        R.drawable.ic_logo_iberia_white,
                        { context, notificationMessage ->
                            val randomNotificationId = Random.nextInt()
                            // The random id is drawn for every message but is used only in the
                            // fallback branch. Its plain SplashActivity intents are all identical,
                            // so the random request code keeps two such notifications from sharing
                            // one PendingIntent.
                            val url = notificationMessage.url()

                            when {
                                notificationMessage.customKeys()
                                    .containsKey( "deeplink" ) -> PendingIntent.getActivity(
                                    context,
                                    0,
                                    Intent(context, SplashActivity::class.java).apply {
                                        // The deeplink value becomes the intent's data.
                                        // FLAG_CANCEL_CURRENT below discards any earlier matching
                                        // pending intent, so a repeated deeplink gets a fresh one.
                                        this.data = notificationMessage.customKeys()[ "deeplink" ]
                                            ?.let { Uri.parse( it ) }
                                    },
                                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )

                                // Null and empty URLs both skip this branch, so a message with
                                // neither a deeplink key nor a URL opens SplashActivity.
                                !url.isNullOrEmpty() -> PushNotificationHelper.processPushUrl( context, url )

                                else -> PendingIntent.getActivity(
                                    context,
                                    randomNotificationId,
                                    Intent(context, SplashActivity::class.java),
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            }
                        },
                        { context, message ->
                            "SalesforceSound"
                        }
                    ))
                }.build(context.applicationContext)
            }
        ) {
            // This trailing lambda runs when configuration completes and only logs the status
            // code.
            Timber.d("SFMC SDK initialization. Status code: %s", it.status)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
