/*
 * Shows the refund summary screen. It inflates its binding, attaches the injected RefundPresenter
 * and passes each tap to it. The presenter answers by calling update with a RefundViewModel or one
 * of the navigate methods of VoucherRefundViewController. The price tap is the one path that does
 * not go through a presenter method: it writes the cash-refund flow straight into the presenter's
 * tripsState and then opens the booking breakdown itself.
 */
package com.quanorex.trips.refunds.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityVoucherRefundBinding
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.trips.common.ui.TripsNavigator
import com.quanorex.trips.refunds.logic.RefundPresenter
import com.quanorex.trips.refunds.logic.viewModels.RefundViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class RefundActivity : Hilt_RefundActivity(),
    VoucherRefundViewController {

    @Inject
    lateinit var presenter: RefundPresenter

    private lateinit var binding: ActivityVoucherRefundBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to exist before onAttach below, because update writes through it and
        // would throw on an uninitialised lateinit if the presenter called it first.
        binding = setupBinding { ActivityVoucherRefundBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.tittle_voucher_refund)

        presenter.onAttach(this)

        binding.apply {
            knowMoreAccess.setOnClickListener {
                presenter.onKnowMoreClicked()
            }

            conditionsAccess.setOnClickListener {
                presenter.onGeneralConditionsClicked()
            }

            passengerRightsAccess.setOnClickListener {
                presenter.onPassengerRightsClicked()
            }

            submitButton.onClicked {
                presenter.navigateToConfirmation()
            }

            // Stores CASH_REFUND as priceBreakdownFlow on the presenter's shared tripsState before
            // navigating, so the flag is set by the time the breakdown screen opens. This
            // container is only visible in the cash-refund flow.
            priceContainer.setOnClickListener {
                presenter.tripsState.apply {
                    priceBreakdownFlow = PriceBreakdownFlow.CASH_REFUND
                }
                TripsNavigator.navigateToBookingBreakdown(baseActivity = this@RefundActivity)
            }
        }
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun update(viewModel: RefundViewModel) {
        binding.apply {
            setTitle(viewModel.title)

            voucherAmount.text = viewModel.total
            validDate.text = viewModel.date
            amountTitle.text = viewModel.amountTitle
            conditionsIncluded.text = viewModel.includedConditionsTitle
            conditionsNotIncluded.text = viewModel.notIncludedConditionsTitle
            module2Title.text = viewModel.titleModule2
            module2Description.text = viewModel.descModule2
            titleModule3.text = viewModel.titleModule3
            refundTypeIcon.setImageResource(viewModel.icon)
            amountInfo.text = viewModel.amountInfo

            // The call-center flow hides the submit button, and update has no branch that shows it
            // again.
            if (viewModel.isCallCenterFlow)
                submitButton.visibility = View.GONE

            // Only one of the two containers is shown. With cashRefundFLow true, price repeats the
            // same total text as voucherAmount and the voucher info is hidden. With false, the
            // voucher info is shown and the price container is hidden.
            if (viewModel.cashRefundFLow) {
                priceContainer.visibility = View.VISIBLE
                price.text = viewModel.total
                voucherInfoContainer.visibility = View.GONE
            } else {
                voucherInfoContainer.visibility = View.VISIBLE
                priceContainer.visibility = View.GONE
            }
        }
    }

    override fun navigateToVoucherRefundBreakdown() {
        TripsNavigator.navigateToRefundPriceBreakdownActivity(this)
    }

    /**
     * Finishing takes this screen off the back stack, so going back from the confirmation skips
     * the summary.
     */
    override fun navigateToRefundConfirmation() {
        TripsNavigator.navigateToRefundConfirmationActivity(this)
        finish()
    }

    /**
     * Opens the passenger-rights URL, read from string resources, in the in-app web activity.
     */
    override fun navigateToPassengerRights() =
        IberiaWebActivityStarter.start(this, getString(R.string.passenger_rights_url))

    override fun navigateToConfirmMail() =
        TripsNavigator.navigateToRefundMailConfirmationActivity(this)


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
