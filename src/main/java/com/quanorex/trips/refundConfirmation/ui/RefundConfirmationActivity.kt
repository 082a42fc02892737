/*
 * Shows the outcome of a refund: the injected presenter is attached in onCreate and delivers a
 * view model through update, which renders either a cash summary or voucher rows. Both paths then
 * set the message and the bottom controls for calling the call center or going home.
 */
package com.quanorex.trips.refundConfirmation.ui

import android.os.Bundle
import androidx.core.view.isVisible
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityRefundConfirmationBinding
import com.quanorex.common.viewModels.BottomControlsViewModell
import com.quanorex.common.viewModels.ButtonControlItem
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.trips.refundConfirmation.logic.RefundConfirmationPresenter
import com.quanorex.trips.refundConfirmation.logic.viewModels.RefundConfirmationViewModel
import com.quanorex.trips.refundConfirmation.ui.views.VoucherRefundItemViewModel
import com.quanorex.trips.refundConfirmation.ui.views.VoucherRefundListItemView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class RefundConfirmationActivity : Hilt_RefundConfirmationActivity(),
                                   RefundConfirmationViewController {

    private lateinit var binding: ActivityRefundConfirmationBinding
    /**
     * The getter is renamed on the JVM so it does not clash with the getPresenter() override
     * below.
     */
    @Inject
    @get:JvmName("getRefundConfirmationPresenter")
    lateinit var presenter: RefundConfirmationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects presenter during super.onCreate, so presenter can only be used after this
        // line.
        super.onCreate(savedInstanceState)
        // binding is assigned before onAttach, so an update from the presenter finds the views
        // already inflated.
        binding = setupBinding { ActivityRefundConfirmationBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.tittle_voucher_refund)
        presenter.onAttach(this)
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun update(viewModel: RefundConfirmationViewModel) {
        // Cash refunds hide the voucher list and the total row. Otherwise codes must be non-null,
        // and each entry becomes a VoucherRefundListItemView row.
        if (viewModel.isCashRefund) {
            setTitle(R.string.title_refund_cash)
            binding.vouchersCollectionView.isVisible = false
            binding.vouchersTotal.isVisible = false
            binding.totalAmount.setText(viewModel.total)
            binding.confirmationTitle.setText(viewModel.title)
        } else {
            (binding.vouchersCollectionView as SimpleCollectionView<VoucherRefundListItemView, VoucherRefundItemViewModel>).setList(viewModel.codes !!) { ->
                VoucherRefundListItemView(this)
            }
        }
        binding.confirmationMessage.setText(viewModel.message)

        binding.bottomControls.bind(BottomControlsViewModell(
            button1 = ButtonControlItem(getString(R.string.button_call_center), R.drawable.ic_phone),
            button2 = ButtonControlItem(getString(R.string.label_flight_browser),
                                      R.drawable.ic_plane_up_red),
            button3 = null
                                    ))
        // Button 1 dials the call center number stored in resources, and button 2 leaves the
        // screen through navigateToHome.
        binding.bottomControls.onButton1Click {
            AndroidUtils.dialPhone(this, getString(R.string.label_callcenter_number))
        }
        binding.bottomControls.onButton2Click { navigateToHome() }

        // With two codes, the total row is shown with viewModel.total. With one code or null
        // codes, its visibility stays as set above or in the layout.
        if ((viewModel.codes?.size ?: 0) > 1) {
            binding.vouchersTotal.isVisible = true
            binding.voucherTotalAmount.update(viewModel.total)
        }
    }
}
