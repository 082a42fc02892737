/*
 * Shows the voucher refund price breakdown: the booking price, the voucher total and a list of
 * breakdown groups. The injected VoucherRefundPriceBreakdownPresenter is attached once the binding
 * exists and receives the passenger-rights and submit taps. It drives the screen through update
 * and the navigate methods. Unlike the other refund screens, opening the confirmation from here
 * does not finish this activity.
 */
package com.quanorex.trips.refunds.ui

import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityVoucherRefundPriceBreakdownBinding
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownGroupViewModel
import com.quanorex.common.priceBreakdown.ui.views.BreakdownGroupItemView
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.trips.common.ui.TripsNavigator
import com.quanorex.trips.refunds.logic.VoucherRefundPriceBreakdownPresenter
import com.quanorex.trips.refunds.logic.viewModels.VoucherRefundPriceBreakdownViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class VoucherRefundPriceBreakdownActivity : Hilt_VoucherRefundPriceBreakdownActivity(),
    VoucherRefundPriceBreakdownViewController {

    private lateinit var binding: ActivityVoucherRefundPriceBreakdownBinding

    @Inject
    lateinit var presenter: VoucherRefundPriceBreakdownPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityVoucherRefundPriceBreakdownBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.tittle_voucher_refund)

        presenter.onAttach(this)

        binding.apply {

            passengerRightsAccess.setOnClickListener {
                presenter.onPassengerRightsClicked()
            }

            submitButton.onClicked {
                presenter.onAcceptRefund()
            }
        }
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun update(viewModel: VoucherRefundPriceBreakdownViewModel) {
        binding.apply {
            setTitle(viewModel.title)

            // The conditions text comes from a fixed string resource, not from the view model, so
            // it is the same on every update.
            voucherInfo.bind(getString(R.string.label_refund_conditions_usage))
            bookingPrice.text = viewModel.priceTotal
            voucherPrice.text = viewModel.voucherTotalPrice
            voucherTotal.text = viewModel.voucherTotalText

            // The binding's collection view is cast to the generic type so that setList accepts
            // the list of BreakdownGroupViewModel. The factory ignores its argument and creates a
            // new BreakdownGroupItemView every time it is called.
            @Suppress("UNCHECKED_CAST")
            (priceBreakdownCollection as SimpleCollectionView<BreakdownGroupItemView, BreakdownGroupViewModel>)
                .setList(viewModel.priceBreakdownViewModel) { _ ->
                    BreakdownGroupItemView(context = this@VoucherRefundPriceBreakdownActivity)
                }
        }
    }

    /**
     * This screen stays on the back stack, so going back from the confirmation returns here.
     */
    override fun navigateToVoucherConfirmation() {
        TripsNavigator.navigateToRefundConfirmationActivity(context = this)
    }

    override fun navigateToPassengerRights() =
        IberiaWebActivityStarter.start(this, getString(R.string.passenger_rights_url))

    override fun navigateToConfirmMail() =
        TripsNavigator.navigateToRefundMailConfirmationActivity(this)

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
