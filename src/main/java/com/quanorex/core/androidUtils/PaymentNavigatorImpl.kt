/*
 * Routes the user out of, or within, the payment flow. 3DS and alternative payment pages open as
 * web screens through the caller's ActivityResultLauncher, so their outcome returns to the caller.
 * The exits that end the flow (home, booking start, MMB and change-order confirmation) follow a
 * fixed order: release the app's flow components, start the destination in a cleared new task
 * through Navigator.startActivity, then finish the calling activity. Terms and conditions open in
 * a Custom Tab. The object holds no state, so any call can be made from any payment screen.
 */
package com.quanorex.core.androidUtils

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.IberiaApp
import com.quanorex.android.R
import com.quanorex.android.domain.payment.entities.flightchange.ChangeOrderModel
import com.quanorex.android.features.payment.navigation.PaymentNavDestination
import com.quanorex.android.features.payment.navigation.PaymentNavDestinationComposableModel
import com.quanorex.android.features.payment.navigation.PaymentNavigator
import com.quanorex.android.features.payment.navigation.encode
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.entities.Flow
import com.quanorex.user.register.ui.EnrollmentActivity

object PaymentNavigatorImpl : PaymentNavigator {
    override fun navigateTo3DS(fromActivity: Activity, launcher: ActivityResultLauncher<Intent>, checkoutURL: String, formData: String) {
        // The checkout URL is sent together with the form data, so the web screen submits formData
        // to checkoutURL instead of plainly loading a page.
        val intent = IberiaWebActivityStarter.getIntent(fromActivity, null, formData, checkoutURL)
        launcher.launch(intent)
    }

    override fun navigateToAFOP(fromActivity: Activity, launcher: ActivityResultLauncher<Intent>, url: String) {
        // The explicit String? cast gives the null a type, which lets Kotlin choose the getIntent
        // overload whose third parameter is a String.
        val intent = IberiaWebActivityStarter.getIntent(fromActivity, null, null as String?, url)
        launcher.launch(intent)
    }

    override fun navigateToPriceBreakdown(fromActivity: Activity, flow: String) {
        val intent = Intent(fromActivity, PriceBreakdownActivity::class.java)
        // Flow.valueOf needs an exact constant name, so "CHECKIN" works while "checkin" throws
        // IllegalArgumentException.
        intent.putExtra("flow", Flow.valueOf(flow))
        fromActivity.overridePendingTransition(R.anim.from_bottom, R.anim.animation_none)
        fromActivity.startActivity(intent)
    }

    override fun navigateToTermsAndConditions(fromActivity: Activity, url: String) {
        navigateToCustomTab(fromActivity, url)
    }

    override fun navigateToHome(fromActivity: Activity) {
        (fromActivity.application as? IberiaApp)?.releaseAllFlowsComponents()
        // Home is the bottom-bar HomeRoute inside the composable host activity, started as the
        // root of a cleared new task.
        Intent(fromActivity, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Navigator.startActivity(fromActivity, this)
        }
        fromActivity.finish()
    }

    override fun navigateToRegister(fromActivity: Activity) {
        // navigateToHome has already started the new home task and finished fromActivity by the
        // time the enrollment intent is started from that same Activity reference.
        navigateToHome(fromActivity)
        val intent = Intent(fromActivity, EnrollmentActivity::class.java)
        Navigator.startActivity(fromActivity, intent)
    }

    override fun navigateToBookingStart(fromActivity: Activity) {
        (fromActivity.application as? IberiaApp)?.releaseAllFlowsComponents()
        Intent(fromActivity, BookingSearchActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Navigator.startActivity(fromActivity, this)
        }
        fromActivity.finish()
    }

    override fun navigateToMMB(fromActivity: Activity, locator: String, surname: String) {
        (fromActivity.application as? IberiaApp)?.releaseAllFlowsComponents()
        Intent(fromActivity, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute)
            // Here flow is the plain string "PAYMENT", not a Flow enum value, so the receiver has
            // to read it as a String. The locator and surname are handed over unchanged.
            putExtra("flow", "PAYMENT")
            putExtra("launch", true)
            putExtra("locator", locator)
            putExtra("surname", surname)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Navigator.startActivity(fromActivity, this)
        }
        fromActivity.finish()
    }

    override fun navigateToDownloadBoardingPass(fromActivity: Activity, flow: String) {
        Intent(fromActivity, BoardingPassDownloadActivity::class.java).apply {
            putExtra("flow", Flow.CHECKIN)
            Navigator.startActivity(fromActivity, this)
        }
    }

    override fun navigateToWebview(fromActivity: Activity, url: String) {
        IberiaWebActivityStarter.startForResult(fromActivity, url, 1)
    }

    override fun navigateToCustomTab(fromActivity: Activity, url: String) {
        val builder = CustomTabColorSchemeParams.Builder()
        // The color scheme built from an empty CustomTabColorSchemeParams.Builder sets no colors,
        // so the tab keeps its browser defaults. The page title is shown, and instant apps may
        // handle the URL.
        val customTabsIntent = CustomTabsIntent.Builder().apply {
            setDefaultColorSchemeParams(builder.build())
            setShowTitle(true)
            setInstantAppsEnabled(true)
        }.build()
        // Uri.parse does no validation, so a malformed url is not caught here and is handed to the
        // browser as it is.
        customTabsIntent.launchUrl(fromActivity, Uri.parse(url))
    }

    override fun navigateToConfirmationIberiaPay(fromActivity: Activity, changeOrderModel: ChangeOrderModel) {
        (fromActivity.application as? IberiaApp)?.releaseAllFlowsComponents()
        // The legacy confirmation route is wrapped in a PaymentNavDestinationComposableModel and
        // stored in encoded form under the "navigationComposableModel" key, unlike home and MMB,
        // which use putNavigationComposableExtra.
        val navComposableModel = PaymentNavDestinationComposableModel(PaymentNavDestination.PaymentRoutes.LegacyPaymentConfirmationRoute)
        Intent(fromActivity, IberiaComposableActivity::class.java).apply {
            putExtra("navigationComposableModel", navComposableModel.encode())
            // The change order goes under its NavArgsKeys key, so the confirmation screen can read
            // it from the same intent.
            putExtra(NavArgsKeys.ChangeOrder.key, changeOrderModel)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Navigator.startActivity(fromActivity, this)
        }
        fromActivity.finish()
    }

}
