/*
 * Shows the summary of the bonds about to be merged and lets the user accept the conditions and
 * confirm. The injected presenter is attached in onCreate and pushes a BondMergeInfoViewModel back
 * through update, which fills the list, the total and the detail block. The confirm button and the
 * conditions switch only forward events to the presenter, which then calls navigateToMergeConfirm
 * to move on.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBondMergeInfoBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.plains_bonds.bondsMerge.logic.BondMergePresenter
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondMergeInfoViewModel
import com.quanorex.user.plains_bonds.bondsMerge.ui.views.BondListItemViewModel
import com.quanorex.user.plains_bonds.bondsMerge.ui.views.BondToMergeListItemView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class BondMergeActivity: Hilt_BondMergeActivity(), BondMergeViewController {
    private lateinit var binding: ActivityBondMergeInfoBinding

    @Inject lateinit var presenter: BondMergePresenter

    /**
     * Returns null, so this override hands no presenter to the base activity; the injected
     * presenter is driven directly from onCreate instead.
     */
    override fun getPresenter(): BasePresenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is assigned before onAttach and setListeners because update and setListeners
        // both read this lateinit field and would throw if it were still unset.
        binding = setupBinding { ActivityBondMergeInfoBinding.inflate(layoutInflater, it, true) }
        showToolbarSeparator(false)
        setTitle(R.string.title_voucher_merge)
        setToolbarIcon(R.drawable.ic_menu_back)

        presenter.onAttach(this)
        setListeners()
    }

    override fun update(model: BondMergeInfoViewModel) {
        binding.bondsToMergeList.setList(model.bonds) { viewModel ->
            BondToMergeListItemView(this).apply {
                // The cast throws if the list holds any item that is not a BondListItemViewModel.
                bind(viewModel as BondListItemViewModel)
            }
        }

        binding.bondAmountTotal.text = model.total
        binding.bondDetail.remainMoneyValue.text = model.detail.remainingValue
        binding.bondDetail.bondCompaniesValue.text = model.detail.companies
        binding.bondDetail.usesValue.text = model.detail.remainingUses
        binding.bondDetail.endDateTitleValue.text = model.detail.dateLimit
        // The history row and its value are hidden on every update, whatever the model holds.
        binding.bondDetail.bondHistoryValue.visibility = View.GONE
        binding.bondDetail.bondHistory.visibility = View.GONE
        binding.email.text = model.email

    }


    fun setListeners(){
        binding.confirmButton.onClicked { presenter.onSubmit() }
        // Each toggle of the switch reports its new checked state to the presenter, which keeps
        // track of acceptance.
        binding.conditionsCheck.onSwitchChange { isChecked -> presenter.conditionsAccepted(isChecked) }
    }

    override fun navigateToMergeConfirm() {
        UserNavigator.navigateToMergeBondsConfirmation(this)
        // Finishing removes this summary from the back stack, so going back from the confirmation
        // does not return to it.
        finish()
    }

}
