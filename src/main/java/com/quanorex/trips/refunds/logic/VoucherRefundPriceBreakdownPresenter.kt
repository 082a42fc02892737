/*
 * Drives the voucher refund price breakdown screen. On attach, it fills the view with a model that
 * VoucherRefundPriceBreakdownViewModelBuilder builds from the shared TripsState. When the user
 * accepts, a MAIL notification in the stored voucher calculation decides the next step. If one is
 * present, a confirm dialog leads to TripsManager.confirmRefund; otherwise the mail confirmation
 * screen opens.
 */
package com.quanorex.trips.refunds.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.requests.ConfirmRefundRequest
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.refunds.ui.VoucherRefundPriceBreakdownViewController
import javax.inject.Inject

class VoucherRefundPriceBreakdownPresenter @Inject constructor(
    val tripsState: TripsState,
    val tripsManager: TripsManager,
    private val localizationUtils: LocalizationUtils,
    private val voucherRefundPriceBreakdownViewModelBuilder: VoucherRefundPriceBreakdownViewModelBuilder,
) : BasePresenter<VoucherRefundPriceBreakdownViewController>() {

    override fun afterAttach() {
        view!!.update(voucherRefundPriceBreakdownViewModelBuilder.build(tripsState))
    }

    fun onPassengerRightsClicked() {
        view!!.navigateToPassengerRights()
    }


    /**
     * With a null calculation response or null notifications, the safe calls give null, so the
     * flow goes to the mail confirmation screen.
     */
    fun onAcceptRefund() {
        if (tripsState.calculateVoucherRefundResponse?.notifications?.find { notification -> notification.channel == "MAIL" } != null) {
            view!!.showError(
                IberiaDialogViewModel(
                    localizationUtils.get(R.string.title_alert_voucher_refund),
                    localizationUtils.get(R.string.label_alert_voucher_refund),
                    localizationUtils.get(R.string.button_confirm),
                    localizationUtils.get(R.string.button_cancel),
                    {
                        it.dismiss()
                        // Dismissing, then showing loading, precedes the request; each callback
                        // hides loading before changing screens.
                        showLoading()
                        tripsManager.confirmRefund(
                            ConfirmRefundRequest(tripsState.flowId),
                            { response ->
                                tripsState.calculateVoucherRefundResponse = response
                                hideLoading()
                                view!!.navigateToVoucherConfirmation()
                            },
                            { error ->
                                hideLoading()
                                // The cast throws a ClassCastException if the error is of another
                                // type.
                                view!!.showError(error as HttpClientError)
                            }, this
                        )
                    },
                    { it.dismiss() },
                    false
                )
            )
        } else {
            view!!.navigateToConfirmMail()
        }
    }

    /**
     * Always true, so a missing voucher calculation surfaces only through the builder or the calls
     * above.
     */
    override fun hasRequiredState(): Boolean = true
}
