/*
 * Maps each passenger-flow navigation request onto an Android activity launch from the caller's
 * Activity, with no state kept between calls. Most methods build an explicit Intent, attach extras
 * under plain string keys, and start it directly from the caller. Booking search is opened as the
 * root of a fresh task. The login route does not start anything itself: it hands the Intent to the
 * caller's ActivityResultLauncher, so the result is delivered back to that caller.
 */
package com.quanorex.core.androidUtils

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.quanorex.android.R
import com.quanorex.android.common.common.navigation.PassengerNavigator
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.presentation.screens.payment.PaymentActivity
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity
import com.quanorex.checkin.contactData.ui.CheckinContactDataActivity
import com.quanorex.checkin.ui.activities.PassengerFillDataMenuActivity
import com.quanorex.core.entities.Flow
import com.quanorex.user.login.ui.LoginActivityStarter

object PassengerNavigatorImpl : PassengerNavigator {
    override fun navigateToEditData(fromActivity: Activity, passengerId: String) {
        PassengerFillDataMenuActivity.start(fromActivity, passengerId)
    }

    override fun navigateToContactData(fromActivity: Activity) {
        fromActivity.startActivity(Intent(fromActivity, CheckinContactDataActivity::class.java))
    }

    override fun navigateToPasses(fromActivity: Activity, ancillariesSummaryModel: AncillariesSummaryModel?) {
        val intent = Intent(fromActivity, BoardingPassDownloadActivity::class.java)
        // The flow extra is fixed to Flow.CHECKIN, whichever screen called this.
        intent.putExtra("flow", Flow.CHECKIN)
        intent.putExtra("ancillariesSummary", ancillariesSummaryModel)
        fromActivity.startActivity(intent)
    }

    override fun navigateToBookingSearchActivity(fromActivity: Activity, shouldSearch: Boolean, shouldResetAvios: Boolean) {
        val intent = Intent(fromActivity, BookingSearchActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. The two
        // together discard the current back stack, leaving booking search as the only activity in
        // the task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // Each extra is written only when its flag is true, so a false argument leaves the key
        // absent and the receiver falls back to its own default. When shouldResetAvios is true,
        // the AVIOS key is stored with the value false.
        if (shouldSearch) intent.putExtra("search", true)
        if (shouldResetAvios) intent.putExtra("AVIOS", false)
        fromActivity.startActivity(intent)
    }

    override fun navigateToPaymentScreen(paymentDataBridge: PaymentDataBridge, fromActivity: Activity) {
        val intent = Intent(fromActivity, PaymentActivity::class.java)
        intent.putExtra("DATA_BRIDGE", paymentDataBridge)
        fromActivity.overridePendingTransition(R.anim.from_bottom, R.anim.from_bottom)
        fromActivity.startActivity(intent)
    }

    override fun navigateToLoginActivityFromBKI(fromActivity: Activity, launcher: ActivityResultLauncher<Intent>) {
        val intent = LoginActivityStarter.getIntent(fromActivity, Flow.BOOKING)
        // If LoginActivityStarter returns null, the non-null assertion throws NullPointerException
        // and nothing is launched.
        launcher.launch(intent!!)
    }

}
