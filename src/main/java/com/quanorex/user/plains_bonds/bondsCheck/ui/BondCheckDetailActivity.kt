/*
 * Shows the details of one bond. On creation the activity inflates its layout into the base
 * activity's container, sets up the toolbar and attaches itself to the injected presenter. The
 * presenter then pushes a BondDetailViewModel through update. update copies each string into its
 * label, reveals the bottom controls and binds a single button that opens the bonds merge form.
 * onAttach runs after binding is assigned, so an update from the presenter finds the views ready.
 */
package com.quanorex.user.plains_bonds.bondsCheck.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBondDetailsBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.user.UserNavigator
import com.quanorex.user.plains_bonds.bondsCheck.logic.BondCheckDetailPresenter
import com.quanorex.user.plains_bonds.logic.viewmodel.BondDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class BondCheckDetailActivity : BondCheckDetailViewController, Hilt_BondCheckDetailActivity() {
    /**
     * Assigned in onCreate before the presenter is attached; update reads it, so calling update
     * earlier would throw.
     */
    private lateinit var binding: ActivityBondDetailsBinding

    @Inject
    lateinit var presenter: BondCheckDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityBondDetailsBinding.inflate(layoutInflater, it, true)
        }

        showToolbarSeparator(false)
        setTitle(R.string.title_voucher_info)
        setToolbarIcon(R.drawable.ic_menu_back)

        // Must stay after setupBinding, because update writes straight into binding.
        presenter.onAttach(this)
    }

    override fun getPresenter(): BasePresenter<*>? = null

    override fun update(bondCheckDetailViewModel: BondDetailViewModel) {
        // The bottom controls become visible only here, once detail data has arrived.
        binding.bottomControls.visibility = View.VISIBLE

        binding.bondCodeValue.text = bondCheckDetailViewModel.code
        binding.bondDetail.remainMoneyValue.text = bondCheckDetailViewModel.remainingValue
        binding.bondDetail.bondCompaniesValue.text = bondCheckDetailViewModel.companies
        binding.bondDetail.usesValue.text = bondCheckDetailViewModel.remainingUses
        binding.bondDetail.endDateTitleValue.text = bondCheckDetailViewModel.dateLimit
        binding.bondDetail.bondHistoryValue.text = bondCheckDetailViewModel.useHistory

        // Only the first slot is filled: hint supplies the label text, value passes a drawable
        // resource id, and the other two buttons are null.
        binding.bottomControls.bind(
            BottomControlsViewModel(
                button1 = FieldViewModel(
                    id = "toCheck",
                    hint = this.resources.getString(R.string.title_voucher_merge),
                    value = R.drawable.ic_plane_up_red,
                    enabled = true,
                    dirty = true,
                    visible = true,
                    valid = true,
                ),
                button2 = null,
                button3 = null,
            )
        )

        // The handler is set on each update, and a click opens the merge form from this activity.
        binding.bottomControls.onButton1Click {
            UserNavigator.navigateToBondsMergeForm(this)
        }
    }
}
