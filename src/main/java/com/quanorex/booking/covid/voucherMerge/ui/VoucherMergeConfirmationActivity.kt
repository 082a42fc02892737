/*
 * Shows the final merged voucher: the confirmation email, the new voucher code and its detail,
 * with history hidden. VoucherMergeConfirmationPresenter fills the screen through update after
 * onAttach. update also sets up two bottom buttons, one going home and one reopening the merge
 * form.
 */
package com.quanorex.booking.covid.voucherMerge.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityVoucherMergeConfirmationBinding
import com.quanorex.booking.common.ui.navigator.BookingNavigator
import com.quanorex.booking.covid.voucherCheck.logic.viewModels.VoucherDetailViewModel
import com.quanorex.booking.covid.voucherMerge.logic.VoucherMergeConfirmationPresenter
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class VoucherMergeConfirmationActivity : Hilt_VoucherMergeConfirmationActivity(), VoucherMergeConfirmationViewController {

    @Inject
    lateinit var presenter: VoucherMergeConfirmationPresenter

    private lateinit var binding: ActivityVoucherMergeConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityVoucherMergeConfirmationBinding.inflate(layoutInflater, it, true)
        }
        showToolbarSeparator(false)
        setTitle(R.string.title_voucher_merge_confirmed)
        setToolbarIcon(R.drawable.ic_menu_back)
        // Attached after the binding is inflated, since update writes straight into it.
        presenter.onAttach(this)
    }

    /**
     * Besides filling the texts, each call binds the bottom controls again and sets their click
     * handlers again.
     */
    override fun update(email: String, detailViewModel: VoucherDetailViewModel) {
        binding.voucherConfirmationEmail.text = email

        binding.finalVoucherCode.text = detailViewModel.code
        binding.voucherDetailView.remainMoneyValue.text = detailViewModel.remainingValue
        binding.voucherDetailView.voucherCompaniesValue.text = detailViewModel.companies
        binding.voucherDetailView.usesValue.text = detailViewModel.remainingUses
        binding.voucherDetailView.endDateTitleValue.text = detailViewModel.dateLimit
        // History rows are hidden here as on the merge screen, so the history string from the
        // model is not shown.
        binding.voucherDetailView.voucherHistoryValue.visibility = View.GONE
        binding.voucherDetailView.voucherHistory.visibility = View.GONE

        // Both buttons share the id "return" and take their labels from resources. The third slot
        // of BottomControlsViewModel is left null, so only two buttons are configured.
        binding.navigationBottomControls.bind(
            BottomControlsViewModel(
                FieldViewModel(
                    "return",
                    resources.getString(R.string.button_search_booking),
                    R.drawable.ic_plane_up_red,
                    true,
                    true,
                    true,
                    false
                ),
                FieldViewModel(
                    "return",
                    resources.getString(R.string.button_voucher_merge),
                    R.drawable.ic_merge,
                    true,
                    true,
                    true,
                    false
                ),
                null
            )
        )
        binding.navigationBottomControls.onButton1Click {
            navigateToHome()
        }
        // Finishing after opening the form keeps this confirmation out of the back stack.
        binding.navigationBottomControls.onButton2Click {
            BookingNavigator.navigateToVoucherMergeForm(this)
            finish()
        }
    }

    /**
     * Returns null; the injected presenter field is used directly.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

}
