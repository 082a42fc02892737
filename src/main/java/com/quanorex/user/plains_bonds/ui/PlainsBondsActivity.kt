/*
 * Summary screen for the user's plans and bonds. onCreate attaches the injected
 * PlainsBondsPresenter and picks the title from isIBZero. update fills the plan and bond rows from
 * a PlainsBondsViewModel and hides the plans row when isIBZero is true. Click handlers for the
 * plans row and the bonds row are set both in onCreate and in update.
 */
package com.quanorex.user.plains_bonds.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityPlainsBondsListBinding
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.bonds.logic.PlainsBondsPresenter
import com.quanorex.user.plains_bonds.logic.viewmodel.PlainsBondsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class PlainsBondsActivity : Hilt_PlainsBondsActivity(), PlainsBondsViewController {
    @Inject
    lateinit var mPresenter: PlainsBondsPresenter
    private lateinit var binding: ActivityPlainsBondsListBinding

    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = this.setupBinding {
            ActivityPlainsBondsListBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)

        showToolbarSeparator(false)

        mPresenter.onAttach(this)
        // When isIBZero is true the title is label_bonuses; otherwise it is
        // label_title_plans_and_bonuses.
        setTitle(
            if (mPresenter.isIBZero()) R.string.label_bonuses
            else R.string.label_title_plans_and_bonuses,
        )
        setListeners()
    }

    private fun setListeners() = with(binding) {
        layoutPlains.setOnClickListener {
            // Tapping plans does nothing when the presenter reports no plans.
            if (mPresenter.thereArePlains()) {
                Navigator.navigateToPlainsList(this@PlainsBondsActivity)
            }
        }

        // The bonds row always navigates, carrying the presenter's bonds.
        layoutBonds.setOnClickListener {
            Navigator.navigateToBondList(
                this@PlainsBondsActivity,
                mPresenter.getBondsForNavigation(),
            )
        }
    }

    override fun update(viewModel: PlainsBondsViewModel) {
        binding.tvSan.update(viewModel.plainSAN)
        binding.tvIBC.update(viewModel.plainIBC)
        binding.tvECE.update(viewModel.plainECE)
        // For example, a null plainSAN gives null here, and setVisible(null) hides ivSan.
        binding.ivSan.setVisible(viewModel.plainSAN?.visible)
        binding.ivIBC.setVisible(viewModel.plainIBC?.visible)
        binding.ivECE.setVisible(viewModel.plainECE?.visible)
        // These two views show opposite states: the no-plans text or the details icon.
        binding.tvNoPlains.setVisible(!mPresenter.thereArePlains())
        binding.ivDetailsPlainsIcon.setVisible(mPresenter.thereArePlains())
        binding.tvBonds.update(viewModel.bonds)

        // update hides the plans row but has no branch that shows it again.
        if (mPresenter.isIBZero()) binding.layoutPlains.visibility = View.GONE

        // setOnClickListener replaces the earlier listener, so repeated updates keep one handler
        // per row.
        setListeners()
    }

    fun View.setVisible(visible: Boolean?) {
        // Only true shows the view. Both false and null give GONE.
        visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
