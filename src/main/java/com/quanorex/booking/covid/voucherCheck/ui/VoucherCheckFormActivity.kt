/*
 * Collects an email and a voucher code and passes them to the injected presenter. Each text change
 * goes through updateEmail or updateVoucher, and the check button calls submit. Field state comes
 * back through update, and navigateToDetail opens the detail screen through the booking navigator.
 */
package com.quanorex.booking.covid.voucherCheck.ui

import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityVoucherCheckFormBinding
import com.quanorex.booking.common.ui.navigator.BookingNavigator
import com.quanorex.booking.covid.voucherCheck.logic.VoucherCheckPresenter
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class VoucherCheckFormActivity : Hilt_VoucherCheckFormActivity(),
    VoucherCheckFormViewController {

    @Inject
    lateinit var presenter: VoucherCheckPresenter

    private lateinit var binding: ActivityVoucherCheckFormBinding

    /** Creates and sets the main view. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            setupBinding { ActivityVoucherCheckFormBinding.inflate(layoutInflater, it, true) }
        binding.run {
            showToolbarSeparator(false)
            setTitle(R.string.title_check_voucher)
            setToolbarIcon(R.drawable.ic_menu_back)
        }
        presenter.onAttach(this)

        // Listeners are registered after onAttach, so every text change and submit reaches a
        // presenter that is already attached.
        binding.emailForVoucherCheck.onTextChange { presenter.updateEmail(it) }
        binding.voucherCodeCheck.onTextChange { presenter.updateVoucher(it) }
        binding.checkButton.onClicked { presenter.submit() }
    }

    /**
     * Both fields are refreshed together from the two view models, even when only one input
     * changed.
     */
    override fun update(email: TextFieldViewModel, voucherCodeViewModel: TextFieldViewModel) {
        binding.emailForVoucherCheck.update(email)
        binding.voucherCodeCheck.update(voucherCodeViewModel)
    }

    /**
     * Only this activity is passed to the navigator, with no voucher data. The detail screen gets
     * its values from its own presenter.
     */
    override fun navigateToDetail() {
        BookingNavigator.navigateToVoucherDetail(this)
    }

    /**
     * The presenter is attached in onCreate rather than returned here.
     */
    override fun getPresenter(): BasePresenter<*>? = null
}
