/*
 * Shows the vouchers about to be merged, their total and the detail of the resulting voucher. It
 * passes the conditions switch and the confirm button to VoucherMergePresenter. The presenter
 * drives the screen by calling update with a VoucherMergeInfoViewModel and leaves it through
 * navigateToMergeConfirm.
 */
package com.quanorex.booking.covid.voucherMerge.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityVoucherMergeInfoBinding
import com.quanorex.booking.common.ui.navigator.BookingNavigator
import com.quanorex.booking.covid.voucherMerge.logic.VoucherMergePresenter
import com.quanorex.booking.covid.voucherMerge.logic.viewModels.VoucherMergeInfoViewModel
import com.quanorex.booking.covid.voucherMerge.ui.views.VoucherListItemViewModel
import com.quanorex.booking.covid.voucherMerge.ui.views.VoucherToMergeListItemView
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class VoucherMergeActivity : Hilt_VoucherMergeActivity(), VoucherMergeViewController {

    @Inject
    lateinit var presenter: VoucherMergePresenter

    private lateinit var binding: ActivityVoucherMergeInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding must be assigned before the presenter is attached below, because update reads
        // this lateinit field.
        binding = setupBinding {
            ActivityVoucherMergeInfoBinding.inflate(layoutInflater, it, true)
        }
        showToolbarSeparator(false)
        setTitle(R.string.title_voucher_merge)
        setToolbarIcon(R.drawable.ic_menu_back)
        presenter.onAttach(this)

        binding.confirmButton.onClicked {
            presenter.onSubmit()
        }
        // Each switch change passes the new checked state to the presenter.
        binding.conditionsCheck.onSwitchChange {
            presenter.conditionsAccepted(it)
        }
    }

    /**
     * The whole list is replaced on each call, with a new VoucherToMergeListItemView built for
     * every voucher row.
     */
    override fun update(model: VoucherMergeInfoViewModel) {
        (binding.vouchersToMergeList as SimpleCollectionView<VoucherToMergeListItemView, VoucherListItemViewModel>).setList(model.vouchers) { viewModel ->
            VoucherToMergeListItemView(this).also { view ->
                view.bind(viewModel)
            }
        }
        binding.voucherAmountTotal.text = model.total

        binding.voucherDetailView.remainMoneyValue.text = model.detail.remainingValue
        binding.voucherDetailView.voucherCompaniesValue.text = model.detail.companies
        binding.voucherDetailView.usesValue.text = model.detail.remainingUses
        binding.voucherDetailView.endDateTitleValue.text = model.detail.dateLimit
        // The booking history is hidden on this screen even though the detail model carries it.
        binding.voucherDetailView.voucherHistoryValue.visibility = View.GONE
        binding.voucherDetailView.voucherHistory.visibility = View.GONE
    }

    /**
     * Finishing removes this screen from the back stack, so leaving the confirmation does not
     * return here.
     */
    override fun navigateToMergeConfirm() {
        BookingNavigator.navigateToMergeConfirmation(this)
        finish()
    }

    /**
     * Returns null; the injected presenter field is used directly instead.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }
}
