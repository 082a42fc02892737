/*
 * Shows one voucher's details. onCreate inflates the layout, sets up the toolbar and attaches the
 * injected presenter, which supplies a VoucherDetailViewModel through update. update copies each
 * string into its view and binds a single bottom button that leads home. The binding must be
 * assigned before update runs, because update reads it without any check.
 */
package com.quanorex.booking.covid.voucherCheck.ui

import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityVoucherDetailBinding
import com.quanorex.booking.covid.voucherCheck.logic.VoucherCheckDetailPresenter
import com.quanorex.booking.covid.voucherCheck.logic.viewModels.VoucherDetailViewModel
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class VoucherCheckDetailActivity : Hilt_VoucherCheckDetailActivity(),
    VoucherCheckDetailViewController {

    @Inject
    lateinit var presenter: VoucherCheckDetailPresenter

    private lateinit var binding: ActivityVoucherDetailBinding

    /** Creates and sets the main view. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupBinding is handed the inflate call, which attaches the layout to the container it
        // passes in.
        binding =
            setupBinding { ActivityVoucherDetailBinding.inflate(layoutInflater, it, true) }
        binding.run {
            showToolbarSeparator(false)
            setTitle(R.string.title_voucher_info)
            setToolbarIcon(R.drawable.ic_menu_back)
        }
        // Attaching comes after the binding is assigned. Any update the presenter sends in
        // response therefore finds the views ready; if it ran earlier, the lateinit binding would
        // still be uninitialized.
        presenter.onAttach(this)
    }

    /**
     * Called with the presenter's data. Each field is assigned as text directly, so formatting
     * must already be done in the view model.
     */
    override fun update(voucherCheckDetailViewModel: VoucherDetailViewModel) {
        binding.let {
            it.voucherCodeValue.text = voucherCheckDetailViewModel.code
            // The detail fields sit inside a nested included view. Only the code lives at the top
            // level of the binding.
            with(it.voucherDetailView) {
                remainMoneyValue.text = voucherCheckDetailViewModel.remainingValue
                voucherCompaniesValue.text = voucherCheckDetailViewModel.companies
                usesValue.text = voucherCheckDetailViewModel.remainingUses
                endDateTitleValue.text = voucherCheckDetailViewModel.dateLimit
                voucherHistoryValue.text = voucherCheckDetailViewModel.useHistory
            }
            // Only the first slot of the bottom controls gets a field, labelled with the
            // search-booking string and the plane icon. The two nulls leave the other slots
            // without one.
            it.back.bind(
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
                    null,
                    null
                )
            )
            // Navigation home goes through the inherited navigateToHome directly, not through the
            // presenter. The listener is set again on every update call.
            it.back.onButton1Click { navigateToHome() }
        }
    }

    /**
     * The injected presenter is not exposed through this override. It is attached directly in
     * onCreate instead.
     */
    override fun getPresenter(): BasePresenter<*>? = null

}
