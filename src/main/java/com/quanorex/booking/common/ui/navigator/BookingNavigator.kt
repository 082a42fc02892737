/*
 * Starts the booking flow's screens. Each function builds an explicit Intent for one activity and
 * starts it from the given BaseActivity. Screens shared with other flows, such as the price
 * breakdown, ancillaries and summaries, receive Flow.BOOKING, either through a "flow" extra or
 * through their starter. The price breakdown and fare summary slide in from the bottom; the others
 * use the default transition. The object holds no state.
 */
package com.quanorex.booking.common.ui.navigator

import android.content.Intent
import com.quanorex.android.R
import com.quanorex.booking.availability.ui.AvailabilityResultsActivity
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckFormActivity
import com.quanorex.booking.covid.voucherCheck.ui.VoucherCheckDetailActivity
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeActivity
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeConfirmationActivity
import com.quanorex.booking.covid.voucherMerge.ui.VoucherMergeFormActivity
import com.quanorex.booking.passengers.ui.PassengersInfoActivity
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.booking.summary.ui.BookingSummaryActivityStarter
import com.quanorex.booking.summary.ui.BookingSummaryViewController
import com.quanorex.booking.summary.ui.FareSummaryActivityStarter
import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions
import com.quanorex.booking.upselling.ui.UpsellingActivity
import com.quanorex.common.ancillaries.ancillaryList.ui.AncillaryListActivity
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.core.entities.Flow
import com.quanorex.core.ui.base.BaseActivity

object BookingNavigator {

    @JvmStatic
    fun navigateToPriceBreakdown(baseActivity: BaseActivity) {
        val intent = Intent(baseActivity, PriceBreakdownActivity::class.java)
        // Uses the same "flow" key and value as navigateToAncillaries.
        intent.putExtra("flow", Flow.BOOKING)
        // The same animation pair goes both to overridePendingTransition and to BaseActivity's
        // three-argument startActivity.
        baseActivity.overridePendingTransition(R.anim.from_bottom, R.anim.animation_none)
        baseActivity.startActivity(intent, R.anim.from_bottom, R.anim.animation_none)
    }

    @JvmStatic
    fun navigateToBookingSearchActivity(activity: BaseActivity){
        val intent = Intent(activity, BookingSearchActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The voucher check and merge screens, like the other plain ones below, are started with no
     * extras.
     */
    fun navigateToVoucherMergeForm(activity: BaseActivity){
        val intent = Intent(activity, VoucherMergeFormActivity::class.java)
        activity.startActivity(intent)
    }

    fun navigateToVoucherDetail(activity: BaseActivity){
        val intent = Intent(activity, VoucherCheckDetailActivity::class.java)
        activity.startActivity(intent)
    }

    fun navigateToMergeinfo(activity: BaseActivity){
        val intent = Intent(activity, VoucherMergeActivity::class.java)
        activity.startActivity(intent)
    }

    fun navigateToMergeConfirmation(activity: BaseActivity){
        val intent = Intent(activity, VoucherMergeConfirmationActivity::class.java)
        activity.startActivity(intent)
    }

    fun navigateToVoucherCheckForm(activity: BaseActivity){
        val intent = Intent(activity, VoucherCheckFormActivity::class.java)
        activity.startActivity(intent)
    }

    fun navigateToAvailabilityResults(activity: BaseActivity){
        val intent = Intent(activity, AvailabilityResultsActivity::class.java)
        activity.startActivity(intent)
    }

    fun navigateToUpselling(activity: BaseActivity){
        val intent = Intent(activity, UpsellingActivity::class.java)
        activity.startActivity(intent)
    }

    fun navigateToPassengersInfoView(activity: BaseActivity){
        val intent = Intent(activity, PassengersInfoActivity::class.java)
        activity.startActivity(intent)
    }

    fun navigateToAncillaries(activity: BaseActivity){
        val intent = Intent(activity, AncillaryListActivity::class.java)
        // AncillaryListActivity reads its flow from the "flow" extra.
        intent.putExtra("flow", Flow.BOOKING)
        activity.startActivity(intent)
    }

    fun openFareSummaryFor(activity: BaseActivity, summaryType: BookingSummaryViewController.SummaryType){
        // overridePendingTransition has to come after the start call, because Android applies it
        // to the transition just requested.
        FareSummaryActivityStarter.start(activity, BookingSummaryOptions(summaryType), Flow.BOOKING)
        activity.overridePendingTransition(R.anim.from_bottom, R.anim.animation_none)
    }

    /**
     * sliceId defaults to null, so callers that do not name a slice pass
     * BookingSummaryOptions(summaryType, null). Unlike openFareSummaryFor, this uses no custom
     * transition.
     */
    fun openSummaryFor(activity: BaseActivity, summaryType: BookingSummaryViewController.SummaryType, sliceId: String? = null){
        BookingSummaryActivityStarter.start(activity, BookingSummaryOptions(summaryType, sliceId), Flow.BOOKING)
    }

}
