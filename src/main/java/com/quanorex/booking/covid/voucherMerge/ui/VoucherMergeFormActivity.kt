/*
 * Collects an email and up to nine voucher codes for merging. It passes every edit, the add-field
 * tap and the merge tap to VoucherMergeFormPresenter. The presenter redraws the form through
 * update, handles back presses, and calls navigateToMergeInfo to move on.
 */
package com.quanorex.booking.covid.voucherMerge.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityVoucherMergeFormBinding
import com.quanorex.booking.common.ui.navigator.BookingNavigator
import com.quanorex.booking.covid.voucherMerge.logic.VoucherMergeFormPresenter
import com.quanorex.booking.covid.voucherMerge.ui.views.VoucherListItemView
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class VoucherMergeFormActivity : Hilt_VoucherMergeFormActivity(), VoucherMergeFormViewController {

    @Inject
    lateinit var presenter: VoucherMergeFormPresenter

    private lateinit var binding: ActivityVoucherMergeFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityVoucherMergeFormBinding.inflate(layoutInflater, it, true)
        }

        showToolbarSeparator(false)
        setTitle(R.string.title_voucher_merge)
        setToolbarIcon(R.drawable.ic_menu_back)
        presenter.onAttach(this)

        binding.mergeButton.onClicked {
            presenter.onSubmit()
        }
        // Sends the full current text to the presenter on every change.
        binding.emailForVoucher.onTextChange {
            presenter.updateEmail(it)
        }
        binding.addVoucher.setOnClickListener {
            presenter.addVoucherField()
        }

    }

    /**
     * Replaces the voucher rows with new views built from the given models, one per code field.
     */
    override fun update(
        email: TextFieldViewModel,
        voucherCodesViewModel: List<TextFieldViewModel>
    ) {
        binding.emailForVoucher.update(email)
        val vouchersList = binding.vouchersList as SimpleCollectionView<VoucherListItemView, TextFieldViewModel>
        // No more voucher fields can be added once nine are shown
        if (voucherCodesViewModel.size >= 9)
            // Nothing in this method shows the button again, so once hidden it stays hidden.
            binding.addVoucher.visibility = View.GONE
        vouchersList.setList(voucherCodesViewModel) { model ->
            VoucherListItemView(this).also { view ->
                view.bind(model)
                // Each row reports its edits with its model id, which lets the presenter tell the
                // fields apart.
                view.setListener {
                    presenter.updateVoucherNumber(model.id, it)
                }
            }
        }
    }

    /**
     * Unlike the merge screen's navigation, this form is not finished, so it stays beneath the
     * info screen.
     */
    override fun navigateToMergeInfo() {
        BookingNavigator.navigateToMergeinfo(this)
    }

    /**
     * super.onBackPressed is not called, so closing or leaving the screen is up to the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

}
