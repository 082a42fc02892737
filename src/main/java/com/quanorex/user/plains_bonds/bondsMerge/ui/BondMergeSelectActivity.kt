/*
 * Lets the user tick which of their bonds to merge. The presenter is attached in onCreate and
 * calls update with one BondForCheckViewModel per bond; each checkbox change is reported to it
 * with the row position and checked state. The merge button, wired inside update, asks the
 * presenter to submit, which then calls navigateToMergeInfo.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui

import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBondMergeSelectBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.plains_bonds.bondsMerge.logic.BondMergeSelectPresenter
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondForCheckViewModel
import com.quanorex.user.plains_bonds.bondsMerge.ui.views.BondListToSelectMergeItemView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class BondMergeSelectActivity: Hilt_BondMergeSelectActivity(), BondMergeSelectViewController {
    private lateinit var binding: ActivityBondMergeSelectBinding

    @Inject lateinit var presenter: BondMergeSelectPresenter

    /**
     * No presenter is handed to the base activity; onCreate attaches it directly.
     */
    override fun getPresenter(): BasePresenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityBondMergeSelectBinding.inflate(layoutInflater, it, true) }
        showToolbarSeparator(false)
        setTitle(R.string.title_voucher_merge)
        setToolbarIcon(R.drawable.ic_menu_back)

        presenter.onAttach(this)
    }

    override fun update(bondViewModel: List<BondForCheckViewModel>) {
        binding.listBonds.setList(bondViewModel) { viewModel ->
            BondListToSelectMergeItemView(this).apply {
                // The cast throws if any list item is not a BondForCheckViewModel.
                bind(viewModel as BondForCheckViewModel)
                setListener { isChecked, position ->
                    presenter.updateBondNumber(position, isChecked)
                }
            }
        }

        // The click handler is set here, so the button does nothing until the presenter has called
        // update at least once.
        binding.buttonMerge.setOnClickListener {
            presenter.onSubmit()
        }
    }

    override fun navigateToMergeInfo() {
        UserNavigator.navigateToMergeinfoBonds(this)
    }

    /**
     * Back goes to the presenter instead of the default finish.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
