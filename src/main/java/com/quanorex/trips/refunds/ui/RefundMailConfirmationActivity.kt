/*
 * Collects the address for the refund email. Each edit in the email field goes to
 * RefundMailConfirmationPresenter through onMailUpdate, and submit calls onAcceptRefund. The
 * presenter then pushes a RefundMailConfirmationViewModel through update, or ends this step with
 * navigateToVoucherConfirmation. As in the other refund screens, the binding is inflated before
 * the presenter is attached, because update depends on it.
 */
package com.quanorex.trips.refunds.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityVoucherRefundConfirmMailBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.trips.common.ui.TripsNavigator
import com.quanorex.trips.refunds.logic.RefundMailConfirmationPresenter
import com.quanorex.trips.refunds.logic.viewModels.RefundMailConfirmationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class RefundMailConfirmationActivity : Hilt_RefundMailConfirmationActivity(),
    VoucherRefundMailConfirmationViewController {


    @Inject
    lateinit var presenter: RefundMailConfirmationPresenter
    private lateinit var binding: ActivityVoucherRefundConfirmMailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityVoucherRefundConfirmMailBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.tittle_voucher_refund)

        presenter.onAttach(this)

        binding.apply {
            // Every text change goes to the presenter, so it already has the latest address when
            // submit is tapped. update later writes viewModel.email back into this same field.
            email.onTextChange { text ->
                presenter.onMailUpdate(text)
            }

            submit.onClicked {
                presenter.onAcceptRefund()
            }
        }
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun update(viewModel: RefundMailConfirmationViewModel) {
        binding.apply {
            setTitle(viewModel.title)
            emailInfoText.text = viewModel.emailInfoText
            infoText1.text = viewModel.mainInfo
            mainIcon.setImageResource((viewModel.icon))
            email.update(viewModel.email)

            // extraVoucherText switches infoText2 in both directions, so a later update with false
            // hides text that an earlier update showed.
            if (viewModel.extraVoucherText)
                binding.infoText2.visibility = View.VISIBLE


            else
                binding.infoText2.visibility = View.GONE
        }
    }


    /**
     * Opens the final confirmation and finishes, so going back from there does not return to the
     * email step.
     */
    override fun navigateToVoucherConfirmation() {
        TripsNavigator.navigateToRefundConfirmationActivity(context = this)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
