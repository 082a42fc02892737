/*
 * Shows one bond's details. onCreate inflates the layout, sets up the toolbar, attaches the
 * presenter and hands it the bond from the intent, and the presenter answers through update with a
 * BondDetailViewModel. update fills in the code and each detail row, hiding a row and its title
 * together when the row's text is blank. An intent flag read in onCreate decides whether the merge
 * section and the bottom merge button appear. onCreate sets that flag before calling
 * presenter.setBond, so any update that follows already sees it.
 */
package com.quanorex.user.plains_bonds.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.extension.copyClipboard
import com.quanorex.android.databinding.ActivityBondDetailsBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.user.bonds.domain.Bond
import com.quanorex.user.plains_bonds.bondsMerge.ui.BondMergeFormActivity
import com.quanorex.user.plains_bonds.logic.BondDetailPresenter
import com.quanorex.user.plains_bonds.logic.viewmodel.BondDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class BondDetailActivity : Hilt_BondDetailActivity(), BondDetailViewController {

    private lateinit var binding: ActivityBondDetailsBinding
    /**
     * Set once in onCreate from the enableMergeExtra flag; it defaults to false, so the merge
     * controls stay hidden.
     */
    var bottomLayoutIsVisible = false

    @Inject
    lateinit var presenter: BondDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityBondDetailsBinding.inflate(layoutInflater, it, true) }
        showToolbarSeparator(false)
        setTitle(R.string.title_voucher_info)
        setToolbarIcon(R.drawable.ic_menu_back)
        presenter.onAttach(this)
        // If the intent carries no bond extra, null is passed on to setBond.
        intent.getParcelableExtra<Bond>("pExtraBond").also { bond ->
            bottomLayoutIsVisible = intent.getBooleanExtra("enableMergeExtra", false)
            if(bottomLayoutIsVisible){
                binding.lyMergeOthers.visibility = View.VISIBLE
            }
            presenter.setBond(bond)
        }

        // Copies whatever code text update last wrote into the field.
        binding.bondCodeCopy.setOnClickListener { copyClipboard(binding.bondCodeValue.text.toString()) }
    }

    override fun update(bondDetailViewModel: BondDetailViewModel) {
        binding.bondCodeValue.text = bondDetailViewModel.code

        with(binding.bondDetail) {
            remainMoneyValue.checkAndModifyFather(remainMoney, bondDetailViewModel.remainingValue)
            bondCompaniesValue.checkAndModifyFather(voucherCompanies, bondDetailViewModel.companies)
            usesValue.checkAndModifyFather(uses, bondDetailViewModel.remainingUses)
            endDateTitleValue.checkAndModifyFather(endDateTitle, bondDetailViewModel.dateLimit)
            bondHistoryValue.checkAndModifyFather(bondHistory, bondDetailViewModel.useHistory)
        }

        // Find others simply goes back to the previous screen.
        binding.lyFindOthers.setOnClickListener { onBackPressed() }

        // The bottom controls are only bound when the merge flag was set; otherwise they are left
        // untouched.
        if(bottomLayoutIsVisible) {
            binding.bottomControls.bind(
                BottomControlsViewModel(
                    button1 = FieldViewModel(
                        "mergeOthers",
                        getString(R.string.label_merge_others),
                        R.drawable.ic_merge,
                        true, true, true, false
                    ),
                    button2 = null,
                    button3 = null
                )
            )
            binding.bottomControls.onButton1Click {
                Intent(this@BondDetailActivity, BondMergeFormActivity::class.java).also {
                    // The code is read from the presenter state when the button is clicked, not
                    // from the view model.
                    it.putExtra("bondCode", presenter.presenterState.code)
                    startActivity(it)
                }
            }
        }
    }

    /**
     * Returns null; the injected presenter is attached directly in onCreate instead.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * Shows this value view and its title view (father) with the label. When the label is null,
     * empty or whitespace, it hides both with GONE so the row takes no space.
     */
    fun CustomTextView.checkAndModifyFather(father : CustomTextView, label : String?){
        if(!label.isNullOrBlank()) {
            visibility = View.VISIBLE
            father.visibility = View.VISIBLE
            text = label
        } else{
            visibility = View.GONE
            father.visibility = View.GONE
        }
    }

}
