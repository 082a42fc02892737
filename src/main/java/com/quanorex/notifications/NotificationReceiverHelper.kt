/*
 * Translates broadcast data into what NotificationReceiver needs. getNotificationToShow overlays
 * channel, icon and text from a bundle onto an existing model. getIntentForNotification picks the
 * activity to open on tap by matching the type's string. Branches that honour an intent bundle
 * copy it verbatim in place of their defaults, while the others build extras from the url alone. A
 * null return from either function makes the receiver skip the notification.
 */
package com.quanorex.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import com.android.core.navigation.CommonDestination.BottomBarRoutes
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.SplashActivity
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.Analytics.UTMs
import com.quanorex.android.common.common.notification.IberiaNotificationType
import com.quanorex.android.common.common.notification.NotificationToShowModel
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.common.web.IberiaWebActivity

object NotificationReceiverHelper {

    fun getNotificationToShow(
        notificationToShowModel: NotificationToShowModel?,
        channel: String,
        notificationId: String,
        bundleForNotification: Bundle
    ): NotificationToShowModel? {
        // Returns null only when the incoming model is null; onReceive always passes a model it
        // has just created.
        return notificationToShowModel?.copy(
            id = notificationId,
            channel = channel,
            smallIcon = R.drawable.ic_iberia_logo,
            title = bundleForNotification.getString("title") ?: "",
            msg = bundleForNotification.getString("msg") ?: "",
            progress = if (bundleForNotification.containsKey("progress")) {
                // containsKey is checked because getInt yields 0 for a missing key, which would
                // look like real zero progress; an absent key stays null.
                bundleForNotification.getInt("progress")
            } else null
        )
    }

    // When a bundle for the intent is given, only its extras are added
    fun getIntentForNotification(
        context: Context?,
        notificationToShow: IberiaNotificationType,
        url: String?,
        bundleForIntent: Bundle?
    ): Intent? = when (notificationToShow.type) {
        "notificationComposableDefault" -> {
            Intent(context, IberiaComposableActivity::class.java).let { intent ->
                bundleForIntent?.let { intent.putExtras(it) } ?: intent.apply {
                    putNavigationComposableExtra(BottomBarRoutes.HomeRoute)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }
        "notificationDefault" -> {
            // Without an intent bundle, the splash screen opens in a new task with no extras.
            Intent(context, SplashActivity::class.java).let { intent ->
                bundleForIntent?.let { intent.putExtras(it) } ?: intent.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }
        "/flights/", "deeplink" -> {
            // The intent bundle is ignored on this branch; only the url is passed on, and
            // MainActivity routes it as it routes a link.
            Intent(context, SplashActivity::class.java).apply {
                url?.let { putExtra("urlFromNotification", it) }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        "*.iberia.*" -> {
            // Passes the url to the in-app web activity; a null url still opens it, just without
            // urlFromNotification.
            Intent(context, IberiaWebActivity::class.java).apply {
                url?.let { putExtra("urlFromNotification", it) }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        "externalUrl" -> {
            // Opens the url in whatever app handles ACTION_VIEW; with no url the branch returns
            // null and no notification is posted.
            url?.let { Intent(Intent.ACTION_VIEW, url.toUri()) }
        }
        "autocheckin-online" -> {
            Intent(context, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(BottomBarRoutes.MyTripsRoute)
                // Tagged with flow CHECKIN. When a url exists, each UTM key is copied from the
                // query parameter of the same name, and a missing parameter puts a null extra.
                putExtra("flow", "CHECKIN")
                url?.let {
                    putExtra("urlFromNotification", it)
                    val uri = it.toUri()
                    uri?.let {
                        putExtra(
                            UTMs.CAMPAIGN_KEY.value,
                            uri.getQueryParameter(UTMs.CAMPAIGN_KEY.value)
                        )
                        putExtra(UTMs.SOURCE_KEY.value, uri.getQueryParameter(UTMs.SOURCE_KEY.value))
                        putExtra(UTMs.MEDIUM_KEY.value, uri.getQueryParameter(UTMs.MEDIUM_KEY.value))
                    }
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        "gestion-de-reservas" -> {
            Intent(context, IberiaComposableActivity::class.java).apply {
                putNavigationComposableExtra(BottomBarRoutes.MyTripsRoute)
                // Built like the check-in branch but tagged MMB, with the url also stored under
                // the MMB key.
                putExtra("flow", "MMB")
                url?.let {
                    putExtra("urlFromNotification", it)
                    putExtra("MMB", it)
                    val uri = it.toUri()
                    uri?.let {
                        putExtra(
                            UTMs.CAMPAIGN_KEY.value,
                            uri.getQueryParameter(UTMs.CAMPAIGN_KEY.value)
                        )
                        putExtra(UTMs.SOURCE_KEY.value, uri.getQueryParameter(UTMs.SOURCE_KEY.value))
                        putExtra(UTMs.MEDIUM_KEY.value, uri.getQueryParameter(UTMs.MEDIUM_KEY.value))
                    }
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        "bookingDiscount" -> {
            Intent(context, BookingSearchActivity::class.java).apply {
                // Only the code query parameter is forwarded: a url ending in ?code=ABC gives
                // PROMO-CODE ABC, and without that parameter the extra is null.
                url?.let { putExtra("PROMO-CODE", url.toUri().getQueryParameter("code")) }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        "progressFlight" -> {
            Intent(context, IberiaComposableActivity::class.java).let { intent ->
                bundleForIntent?.let { intent.putExtras(it) } ?: intent.apply {
                    putNavigationComposableExtra(BottomBarRoutes.MyTripsRoute)
                    putExtra("flow", "MMB")
                    url?.let {
                        putExtra("urlFromNotification", it)
                        putExtra("MMB", it)
                        val uri = it.toUri()
                        uri?.let {
                            putExtra(
                                UTMs.CAMPAIGN_KEY.value,
                                uri.getQueryParameter(UTMs.CAMPAIGN_KEY.value)
                            )
                            putExtra(UTMs.SOURCE_KEY.value, uri.getQueryParameter(UTMs.SOURCE_KEY.value))
                            putExtra(UTMs.MEDIUM_KEY.value, uri.getQueryParameter(UTMs.MEDIUM_KEY.value))
                        }
                    }
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }
        else -> null
    }
}
