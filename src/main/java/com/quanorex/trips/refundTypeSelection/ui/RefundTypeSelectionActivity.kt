/*
 * Screen offering a cash refund and a voucher refund, handing the user's choice to an injected
 * presenter. The presenter answers through two calls. update shows or hides each option from the
 * view model. navigateToRefundActivity opens the refund screen and closes this one.
 */
package com.quanorex.trips.refundTypeSelection.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityRefundTypeSelecionBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.trips.common.ui.TripsNavigator
import com.quanorex.trips.refundTypeSelection.logic.RefundTypeSelectionPresenter
import com.quanorex.trips.refundTypeSelection.logic.viewModels.RefundTypeSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class RefundTypeSelectionActivity : Hilt_RefundTypeSelectionActivity(), RefundTypeSelectionViewController {

    @Inject
    lateinit var presenter: RefundTypeSelectionPresenter

    private lateinit var binding : ActivityRefundTypeSelecionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityRefundTypeSelecionBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.title_refunds)

        // Attached only after binding is set, because update reads the lateinit binding and the
        // presenter may push a model once attached.
        presenter.onAttach(this)

        // The boolean tells the presenter which item was tapped: true for cash, false for voucher.
        binding.cashRefund.setOnClickListener { presenter.onRefundTypeSelected(true) }
        binding.voucherRefund.setOnClickListener { presenter.onRefundTypeSelected(false) }
    }

    override fun navigateToRefundActivity() {
        TripsNavigator.navigateToRefundActivity(this, false)
        // Finishing removes this selection screen, so going back from the refund screen does not
        // return here.
        finish()
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun update(viewModel: RefundTypeSelectionViewModel) {

        if (viewModel.cashRefundViewModel != null) {
            binding.cashRefund.visibility = View.VISIBLE
            binding.cashRefund.bind(viewModel.cashRefundViewModel)
        } else
            binding.cashRefund.visibility = View.GONE

        if (viewModel.voucherRefundViewModel != null) {
            binding.voucherRefund.visibility = View.VISIBLE
            binding.voucherRefund.bind(viewModel.voucherRefundViewModel)
        } else
            binding.voucherRefund.visibility = View.GONE

        // Only hides the call-center views; when the flag is true they keep the visibility the
        // layout gave them.
        if (!viewModel.showCallCenterInfo) {
            binding.callCenterTextView.visibility = View.GONE
            binding.callCenterPhoneTextView.visibility = View.GONE
            binding.callCenterIconImageView.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
