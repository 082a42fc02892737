/*
 * Form where the user enters an email and the bond codes to merge. onCreate attaches the
 * presenter, seeds the list with the "bondCode" extra and wires the listeners; the presenter then
 * calls update with the email field and one text field per code. Each edit to the email or a code
 * goes back to the presenter, and the merge button asks it to submit, after which it calls
 * navigateToMergeInfo.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBondMergeFormBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.user.UserNavigator
import com.quanorex.user.plains_bonds.bondsMerge.logic.BondMergeFormPresenter
import com.quanorex.user.plains_bonds.bondsMerge.ui.views.BondListItemView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class BondMergeFormActivity: Hilt_BondMergeFormActivity(), BondMergeFormViewController {
    private lateinit var binding: ActivityBondMergeFormBinding

    @Inject lateinit var presenter: BondMergeFormPresenter

    /**
     * Unlike the other merge screens, this one hands its presenter to the base activity.
     */
    override fun getPresenter(): BasePresenter<*>? = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityBondMergeFormBinding.inflate(layoutInflater, it, true) }
        showToolbarSeparator(false)
        setTitle(R.string.title_voucher_merge)
        setToolbarIcon(R.drawable.ic_menu_back)

        presenter.onAttach(this)
        // getStringExtra yields null when the extra is absent, so the presenter must accept a null
        // starting code.
        presenter.setInitialList(intent.getStringExtra("bondCode"))
        setListeners()
    }

    override fun update(email: TextFieldViewModel, bondCodesViewModel: List<TextFieldViewModel>) {
        binding.emailForBond.update(email)

        // The add button is hidden once there are 9 or more fields, for example 9 codes; with 8 it
        // is left as it was, and nothing here makes it visible again.
        if(bondCodesViewModel.size >= 9){
            binding.addBond.visibility = View.GONE
        }
        binding.bondsList.setList(bondCodesViewModel) { viewModel->
            BondListItemView(this).apply {
                bind(viewModel as TextFieldViewModel)
                setListener { bondCode ->
                    presenter.updateBondNumber(viewModel.id!!, bondCode)
                }
            }
        }
    }

    fun setListeners() {
        binding.mergeButton.onClicked { presenter.onSubmit() }
        binding.emailForBond.onTextChange {
            presenter.updateEmail(it)
        }
        binding.addBond.setOnClickListener {
            presenter.addBondField()
        }

    }

    /**
     * Back is handed to the presenter without calling super, so the default finish does not happen
     * here.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun navigateToMergeInfo() {
        UserNavigator.navigateToMergeinfoBonds(this)
    }

}
