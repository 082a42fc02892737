/*
 * Maps a push notification URL to the PendingIntent that is launched when the notification is
 * tapped, and the first matching rule wins. Check-in and booking-management URLs open the
 * composable activity on the my-trips route with a flow name. Flight URLs go to SplashActivity,
 * and discount URLs open booking search with the promo code. URLs on the checked host open the
 * in-app web activity, and anything else gets a plain VIEW intent. The function lives in the
 * companion object, so callers need no injected instance to use it.
 */
package com.quanorex.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.SplashActivity
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.common.web.IberiaWebActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushNotificationHelper @Inject constructor() {
    companion object {
        // Picks the screen to open for a push URL; anything unknown is opened with a VIEW intent
        fun processPushUrl(
            context: Context,
            url: String
        ): PendingIntent {
            // Checks run top to bottom on plain substrings found anywhere in the URL, so a URL
            // containing both "autocheckin-online" and "bookingDiscount" takes the check-in
            // branch.
            return when {
                url.contains( "autocheckin-online" ) -> {
                    val intentActivity = Intent(context, IberiaComposableActivity::class.java)
                    intentActivity.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                    intentActivity.apply {
                        putExtra("flow","CHECKIN")
                        putExtra("urlFromNotification",url)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // Branches that put the URL in extras use its hash as request code; the VIEW
                    // branch uses 0, as its URL is the intent data. PendingIntents with the same
                    // request code whose intents differ only in extras count as the same one, and
                    // without an update or cancel flag an existing one keeps its old extras.
                    // FLAG_ONE_SHOT lets each be sent once, and FLAG_IMMUTABLE is required when
                    // targeting API 31+.
                    PendingIntent.getActivity(
                        context,
                        url.hashCode(),
                        intentActivity,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
                url.contains( "gestion-de-reservas" ) -> {
                    val intentActivity = Intent(context, IberiaComposableActivity::class.java)
                    intentActivity.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
                    intentActivity.apply {
                        // Unlike the check-in branch, this one also copies the URL under an "MMB"
                        // extra, next to "flow" and "urlFromNotification".
                        putExtra("flow","MMB")
                        putExtra("urlFromNotification",url)
                        putExtra("MMB",url)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    PendingIntent.getActivity(
                        context,
                        url.hashCode(),
                        intentActivity,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
                url.contains( "/flights/" ) -> {
                    // Flight URLs start at SplashActivity rather than at a specific screen, and
                    // the URL is kept in "urlFromNotification".
                    val intentActivity = Intent(context, SplashActivity::class.java)
                    intentActivity.apply {
                        putExtra("urlFromNotification",url)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    PendingIntent.getActivity(
                        context,
                        url.hashCode(),
                        intentActivity,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
                url.contains("bookingDiscount") ->{
                    val intentBooking = Intent(context,BookingSearchActivity::class.java)
                    val uri = Uri.parse(url)
                    intentBooking.apply {
                        // Only the "code" query parameter is forwarded, not the URL itself.
                        // getQueryParameter returns null when that parameter is absent, and the
                        // extra is then null.
                        putExtra("PROMO-CODE", uri.getQueryParameter("code"))
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    PendingIntent.getActivity(
                        context,
                        url.hashCode(),
                        intentBooking,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
                // A URL without a scheme, such as a bare path, parses with a null host. The safe
                // call then yields null, the comparison is false, and the else branch runs.
                Uri.parse(url).host?.endsWith(".airline.example") == true -> {
                    val intentActivity = Intent(context, IberiaWebActivity::class.java)
                    intentActivity.apply {
                        putExtra("urlFromNotification",url)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    PendingIntent.getActivity(
                        context,
                        url.hashCode(),
                        intentActivity,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
                else -> {
                   // No activity class is set, so the system resolves the VIEW action for this URI
                   // to whichever app handles it, such as a browser.
                   val intent = PendingIntent.getActivity(
                       context,
                       0,
                       Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                       PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                   )
                    // The PendingIntent is the value of this when branch and so becomes the
                    // function's result.
                    intent
                }
            }
        }
    }

}
