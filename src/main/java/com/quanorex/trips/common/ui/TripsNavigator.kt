/*
 * Builds Intents for the trips area and starts them from the caller's activity, holding no state
 * between calls. Most methods target one activity class and call startActivity on the caller.
 * Others open IberiaComposableActivity, pick the composable screen with
 * putNavigationComposableExtra, and may add a "flow" string extra. Routes that carry data turn a
 * model into JSON with the shared moshi instance, URL-encode it, and put it in one string extra.
 * The price-breakdown routes pass a Flow value and an enter/exit animation pair to BaseActivity's
 * startActivity overload. Only the change-name route goes through an ActivityResultLauncher.
 */
package com.quanorex.trips.common.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher

import com.android.core.navigation.CommonDestination
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.R
import com.quanorex.android.common.common.navigation.model.SearchTripsFlow
import com.quanorex.android.domain.common.entities.order.ChangePassengerNameModel
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.features.mmb.features.invoice.InvoiceRequestNavigationModel
import com.quanorex.android.presentation.navigation.moshi
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.android.presentation.screens.mmb.AircheckDocumentsActivity
import com.quanorex.booking.summary.ui.BookingSummaryViewController
import com.quanorex.booking.summary.ui.FareSummaryActivityStarter
import com.quanorex.booking.summary.ui.utils.BookingSummaryOptions
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.forms.disruptionContact.ui.DisruptionContactActivity
import com.quanorex.common.forms.emergencyContact.ui.EmergencyContactActivity
import com.quanorex.common.forms.fflyerForm.ui.FrequentFlyerFormActivity
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownActivity
import com.quanorex.core.entities.Flow
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.trips.flightChanges.ui.FlightChangesActivity
import com.quanorex.trips.flightChanges.ui.FlightChangesConfirmationActivity
import com.quanorex.trips.mmb.ui.MMBActivity
import com.quanorex.trips.mmbSliceDetail.ui.MMBSliceDetailsActivity
import com.quanorex.trips.mmbpassenger.ui.MMBPassengerActivity
import com.quanorex.trips.mmbspecialneeds.ui.MMBSpecialNeedsActivity
import com.quanorex.trips.onhold.ui.OnHoldActivity
import com.quanorex.trips.onholdcancel.ui.OnHoldCancelActivity
import com.quanorex.trips.onholdpassengerinfo.ui.OnHoldPassengerInfoActivity
import com.quanorex.trips.refundConfirmation.ui.RefundConfirmationActivity
import com.quanorex.trips.refundTypeSelection.ui.RefundTypeSelectionActivity
import com.quanorex.trips.refunds.ui.RefundActivity
import com.quanorex.trips.refunds.ui.RefundMailConfirmationActivity
import com.quanorex.trips.refunds.ui.VoucherRefundPriceBreakdownActivity

import kotlin.jvm.JvmStatic

object TripsNavigator {

    /**
     * Opens the My Trips bottom-bar route of the composable host with flow "MMB". The caller is
     * not finished, so Back returns to it.
     */
    fun navigateToTripsSearch(activity: BaseActivity) {
        Intent(activity, IberiaComposableActivity::class.java)
            .apply { putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute) }
            .putExtra("flow", "MMB")
            .let { activity.startActivity(it) }
    }

    /**
     * Opens the same destination as navigateToTripsSearch, but also passes surname and locator
     * extras. It then finishes fromActivity, so Back from the trips screen does not return to it.
     */
    fun navigateToMMBStart(
        fromActivity: Activity?,
        locatorAndSurname: LocatorAndSurname,
        context: Context? = null
    ) {
        // Same key as the literal "flow" used by the other routes in this object. The receiver
        // reads one key for all of them.
        val searchTripsExtra = "flow"
        Intent(fromActivity, IberiaComposableActivity::class.java)
            .apply { putNavigationComposableExtra(CommonDestination.BottomBarRoutes.MyTripsRoute) }
            .putExtra(searchTripsExtra, "MMB")
            .apply {
                putExtra("surname", locatorAndSurname.surname)
                putExtra("locator", locatorAndSurname.locator)
            }.apply {
                // Start comes before finish, so the new screen is already launched when the caller
                // is removed.
                fromActivity?.startActivity(this)
                fromActivity?.finish()
            }
    }

    @JvmStatic
    fun navigateToOnHoldCanceled(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, OnHoldCancelActivity::class.java))
    }

    @JvmStatic
    fun navigateToOnHold(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, OnHoldActivity::class.java))
    }

    @JvmStatic
    fun navigateToOnHoldPaxInfo(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, OnHoldPassengerInfoActivity::class.java))
    }

    @JvmStatic
    fun navigateToMMBPassenger(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, MMBPassengerActivity::class.java))
    }

    /**
     * Identical in effect to navigateToOnHoldBreakdown, but callable statically from Java. The
     * breakdown screen gets Flow.ON_HOLD and slides in from the bottom.
     */
    @JvmStatic
    fun navigateToPriceBreakdown(baseActivity: BaseActivity) {
        Intent(baseActivity, PriceBreakdownActivity::class.java).apply {
            putExtra("flow", Flow.ON_HOLD)
            // This runs while the Intent is being built, before the launch. The same
            // from_bottom/none pair is then passed again to startActivity.
            baseActivity.overridePendingTransition(R.anim.from_bottom, R.anim.animation_none)
        }.also {
            baseActivity.startActivity(
                it,
                R.anim.from_bottom,
                R.anim.animation_none
            )
        }
    }

    /**
     * Opens the breakdown in MMB flow, sliding up from the bottom. It differs from
     * navigateToBookingBreakdown only in the enter animation.
     */
    fun navigateToMMBBasket(baseActivity: BaseActivity) {
        val intent = Intent(baseActivity, PriceBreakdownActivity::class.java)
        // putExtra returns the same Intent, so `it` inside also is this intent with the flow
        // already set.
        intent.putExtra("flow", Flow.MMB)
            .also {
                baseActivity.startActivity(
                    it,
                    R.anim.from_bottom,
                    R.anim.animation_none
                )
            }
    }

    /**
     * Same screen and Flow.MMB as navigateToMMBBasket, but it enters from the right.
     */
    fun navigateToBookingBreakdown(baseActivity: BaseActivity) {
        val intent = Intent(baseActivity, PriceBreakdownActivity::class.java)
        intent.putExtra("flow", Flow.MMB)
            .also {
                baseActivity.startActivity(
                    it,
                    R.anim.animation_enter_from_right,
                    R.anim.animation_none
                )
            }
    }

    /**
     * Kept in step with navigateToPriceBreakdown: ON_HOLD flow, with the transition set before and
     * during the launch.
     */
    fun navigateToOnHoldBreakdown(baseActivity: BaseActivity) {
        Intent(baseActivity, PriceBreakdownActivity::class.java).apply {
            putExtra("flow", Flow.ON_HOLD)
            baseActivity.overridePendingTransition(R.anim.from_bottom, R.anim.animation_none)
        }.also {
            baseActivity.startActivity(
                it,
                R.anim.from_bottom,
                R.anim.animation_none
            )
        }
    }


    @JvmStatic
    fun navigateToMMB(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, MMBActivity::class.java))
    }

    /**
     * Plain launch with no extras. The slice detail screen must get its data some other way than
     * this Intent.
     */
    fun navigateToMMBSliceDetailActivity(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, MMBSliceDetailsActivity::class.java))
    }

    @JvmStatic
    fun navigateToFrequentFlyerForm(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, FrequentFlyerFormActivity::class.java))
    }

    /**
     * The APIS form is a check-in composable route inside the host. No "flow" extra is added,
     * unlike the My Trips routes.
     */
    @JvmStatic
    fun navigateToApis(baseActivity: BaseActivity) {
        val intent = Intent(baseActivity, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(CommonDestination.CheckInRoutes.ApiFormRoute)
        baseActivity.startActivity(intent)
    }

    @JvmStatic
    fun navigateToAircheckDocumentation(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, AircheckDocumentsActivity::class.java))
    }

    /**
     * Shows the booking summary limited to fares (ONLY_FARES) for the given slice, in MMB flow.
     * The starter builds and launches the Intent itself.
     */
    @JvmStatic
    fun navigateToFareConditions(baseActivity: BaseActivity, sliceId: String) {
        val fareSummaryOptions = BookingSummaryOptions(
            BookingSummaryViewController.SummaryType.ONLY_FARES, sliceId
        )
        FareSummaryActivityStarter.start(
            baseActivity, fareSummaryOptions, Flow.MMB
        )
        // Called right after the launch so that the bottom-sheet style animation applies to this
        // transition.
        baseActivity.overridePendingTransition(R.anim.from_bottom, R.anim.animation_none)
    }

    fun navigateToDisruptionContactForm(baseActivity: BaseActivity) {
        baseActivity.startActivity(
            Intent(
                baseActivity,
                DisruptionContactActivity::class.java
            )
        )
    }

    fun navigateToSpecialNeeds(baseActivity: BaseActivity) {
        baseActivity.startActivity(
            Intent(
                baseActivity,
                MMBSpecialNeedsActivity::class.java
            )
        )
    }

    @JvmStatic
    fun navigateToEmergencyContactForm(baseActivity: BaseActivity) {
        baseActivity.startActivity(
            Intent(
                baseActivity,
                EmergencyContactActivity::class.java
            )
        )
    }

    fun navigateToFlightChanges(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, FlightChangesActivity::class.java))
    }

    fun navigateToFlightChangesConfirmationActivity(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, FlightChangesConfirmationActivity::class.java))
    }

    /**
     * Ancillaries open as the list route of the composable host, with no flow extra.
     */
    fun navigateToAncillariesActivity(baseActivity: BaseActivity) {
        val intent = Intent(baseActivity, IberiaComposableActivity::class.java)
        intent.putNavigationComposableExtra(CommonDestination.AncillaryRoutes.ListRoute)
        baseActivity.startActivity(intent)

    }

    /**
     * If navigateToSelection is true, the user first picks a refund type. If it is false,
     * RefundActivity opens directly.
     */
    fun navigateToRefundActivity(baseActivity: BaseActivity, navigateToSelection: Boolean) {
        if (navigateToSelection)
            baseActivity.startActivity(Intent(baseActivity, RefundTypeSelectionActivity::class.java))
        else baseActivity.startActivity(Intent(baseActivity, RefundActivity::class.java))
    }

    /**
     * The parameter is named context but must be a BaseActivity. It is used only to build and
     * start the Intent.
     */
    fun navigateToRefundConfirmationActivity(context: BaseActivity) {
        context.startActivity(Intent(context, RefundConfirmationActivity::class.java))
    }

    fun navigateToRefundMailConfirmationActivity(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, RefundMailConfirmationActivity::class.java))
    }

    fun navigateToRefundPriceBreakdownActivity(baseActivity: BaseActivity) {
        baseActivity.startActivity(Intent(baseActivity, VoucherRefundPriceBreakdownActivity::class.java))
    }

    /**
     * Passes the flow id and invoice details to the invoice-request composable screen as one
     * encoded JSON string. The flow extra comes from SearchTripsFlow.INVOICE_REQUEST rather than a
     * literal.
     */
    fun navigateToInvoiceRequest(
        fromActivity: Activity,
        flowId: String,
        invoiceList: List<InvoiceModel.InvoiceDetailModel>
    ) {
        Intent(fromActivity, IberiaComposableActivity::class.java)
            .apply { putNavigationComposableExtra(CommonDestination.ManageMyBookingRoutes.InvoiceRequestRoute) }
            .apply {
                putExtra(
                    "flow",
                    SearchTripsFlow.INVOICE_REQUEST.flow
                )
                // An empty invoiceList is still wrapped and sent; it serialises as an empty JSON
                // array.
                val invoiceRequestNavigationModel =
                    InvoiceRequestNavigationModel(flowId, invoiceList)
                // Uri.encode percent-escapes every JSON structural character. For example,
                // {"flowId":"x"} becomes %7B%22flowId%22%3A%22x%22%7D. The receiver must
                // URL-decode before parsing with the same Moshi adapter type.
                val json =
                    Uri.encode(
                        moshi.adapter(InvoiceRequestNavigationModel::class.java)
                            .toJson(invoiceRequestNavigationModel)
                    )
                // The key "invoiceRequestModel" is the contract with the receiving screen.
                // Renaming it on only one side would lose the data.
                putExtra(
                    "invoiceRequestModel",
                    json
                )
            }
            .also {fromActivity.startActivity(it) }
    }

    /**
     * Launched through the caller's ActivityResultLauncher instead of startActivity, so the
     * outcome comes back to that launcher's registered callback. The launcher must have been
     * registered before this is called.
     */
    fun navigateToChangePassengerNameScreen(
        fromActivity: Activity,
        orderId: String,
        passengerId: String,
        name: String,
        surname: String,
        launcher: ActivityResultLauncher<Intent>
    ) {
        Intent(fromActivity, IberiaComposableActivity::class.java)
            .apply { putNavigationComposableExtra(CommonDestination.ManageMyBookingRoutes.ChangePassengerNameRoute) }
            .apply {
                // Name and surname go into a nested PersonalInfoModel, next to the order and
                // passenger ids that identify whose name changes.
                val changePassengerModel =
                    ChangePassengerNameModel(
                        orderId, passengerId,
                        ChangePassengerNameModel.PersonalInfoModel(name, surname)
                    )
                // Encoded the same way as the invoice model, so the receiver URL-decodes and then
                // parses it as a ChangePassengerNameModel.
                val json =
                    Uri.encode(
                        moshi.adapter(ChangePassengerNameModel::class.java)
                            .toJson(changePassengerModel)
                    )
                // Unlike the invoice route, no "flow" extra is set here; only the composable route
                // and this model travel with the Intent.
                putExtra(
                    "changeOrderModel",
                    json
                )

            }
            .also { launcher.launch(it) }
    }

}
