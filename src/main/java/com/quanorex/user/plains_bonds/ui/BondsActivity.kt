/*
 * Shows the user's bonus bonds. onCreate inflates the layout, attaches the injected BondsPresenter
 * and passes it the bond list read from the launching intent. update then renders a
 * BondsViewModel: it picks the list or the empty layout, builds one row view per bond and wires
 * the bottom buttons to the check and merge screens. Row taps, the help link and a successful
 * return from bond details go back out through the presenter or Navigator.
 */
package com.quanorex.user.plains_bonds.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.extension.copyClipboard
import com.quanorex.android.databinding.ActivityBondsListBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse
import com.quanorex.user.UserNavigator
import com.quanorex.user.bonds.domain.Bond
import com.quanorex.user.bonds.logic.BondsPresenter
import com.quanorex.user.bonds.logic.adapter.BondListAdapter
import com.quanorex.user.plains_bonds.logic.viewmodel.BondsViewModel
import com.quanorex.user.plains_bonds.ui.views.BondListItemViewModel
import com.quanorex.user.plains_bonds.ui.views.BondToMergeListItemView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A bond count above this shows the list layout. Any other count, which can only be zero, shows
 * the empty layout.
 */
private const val EMPTY_SIZE = 0

@AndroidEntryPoint(BaseActivity::class)
class BondsActivity : Hilt_BondsActivity(), BondsViewController, BondListAdapter.BondClickListener {
    /**
     * Assigned in onCreate by setupBinding. update and setListeners reach every view through it,
     * so neither may run before onCreate assigns it.
     */
    private lateinit var binding: ActivityBondsListBinding

    @Inject
    lateinit var mPresenter: BondsPresenter

    @Inject
    lateinit var mAdapter: BondListAdapter

    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = this.setupBinding {
            ActivityBondsListBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_title_your_bonuses)

        showToolbarSeparator(false)

        mPresenter.onAttach(this)

        // Expects the caller to put the bonds under the key "bonds". The element type is not
        // checked at runtime by this cast.
        val bonds = intent.getSerializableExtra(
            "bonds",
        ) as MutableList<GetBondsInfoResponse.Bond>

        mPresenter.getBonds(bonds)

        setListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the request BOND_DETAILS_REQUEST (1) reattaches the view. Any
        // other request code, or a cancelled result, changes nothing.
        if (requestCode == BOND_DETAILS_REQUEST && resultCode == Activity.RESULT_OK) {
            mPresenter.onReattach(this)
        }
    }

    override fun update(viewModel: BondsViewModel) {
        with(binding) {
            // With 3 bonds, 3 > 0 shows lyBondList and hides the empty layout. With 0 bonds, the
            // empty layout and its single button show instead.
            if (viewModel.bonds.size > EMPTY_SIZE) {
                lyBondList.visibility = View.VISIBLE
                lyBondListEmpty.visibility = View.GONE
            } else {
                lyBondList.visibility = View.GONE
                lyBondListEmpty.visibility = View.VISIBLE
            }
            email.update(viewModel.email)
            // Each bond becomes a new BondToMergeListItemView, bound as a BondListItemViewModel. A
            // long press copies the text the row hands back to the clipboard. A tap forwards the
            // row's value to onBondClicked.
            listBonds.setList(viewModel.bonds) { it ->
                BondToMergeListItemView(this@BondsActivity).apply {
                    bind(it as BondListItemViewModel)
                    setLongListener { text ->
                        this@BondsActivity.copyClipboard(text)
                    }
                    setListener {
                        onBondClicked(it)
                    }
                }
            }

            // Button for the empty layout, which leads to the bonus check form.
            emptyListButtons.bind(
                BottomControlsViewModel(
                    button1 = FieldViewModel(
                        id = "consultBonds",
                        hint = getString(R.string.label_consult_bonuses),
                        value = R.drawable.ic_voucher_red,
                        visible = true,
                        enabled = true,
                        valid = true,
                        dirty = false,
                    ),
                    null,
                    null,
                ),
            )

            // Buttons for the list layout: button1 opens the same check form as the empty-state
            // button, and button2 opens merge selection.
            buttons.bind(
                BottomControlsViewModel(
                    button1 = FieldViewModel(
                        id = "consultBonds",
                        hint = getString(R.string.title_bonuses_merge),
                        value = R.drawable.ic_search,
                        visible = true,
                        enabled = true,
                        valid = true,
                        dirty = false,
                    ),
                    button2 = FieldViewModel(
                        id = "combineBonds",
                        hint = getString(R.string.title_voucher_merge),
                        value = R.drawable.ic_merge,
                        visible = true,
                        enabled = true,
                        valid = true,
                        dirty = false,
                    ),
                    null,
                ),
            )
            // The warning message is shown on every update, whether or not the list is empty.
            message.visibility = View.VISIBLE
            tvMessageBonds.text = getString(R.string.label_bonuses_warning_msg)

            emptyListButtons.onButton1Click {
                UserNavigator.navigateToBondsCheckForm(this@BondsActivity)
            }
            buttons.onButton1Click {
                UserNavigator.navigateToBondsCheckForm(this@BondsActivity)
            }
            buttons.onButton2Click {
                UserNavigator.navigateToBondMergeSelect(this@BondsActivity)
            }
        }
    }

    override fun onBondClicked(bond: Bond) {
        Navigator.navigateToBondDetails(
            this,
            bond,
        )
    }

    /**
     * Adapter callback by position. It hands the position to the presenter rather than navigating
     * here.
     */
    override fun onBondClicked(position: Int) {
        mPresenter.onBondClicked(position)
    }

    override fun onBondHelp() {
        Navigator.navigateToHelpBond(this)
    }

    private fun setListeners() {
        binding.tvGoToHelpBonds.onClicked {
            onBondHelp()
        }
    }

    companion object {
        const val EXTRA_BOND = "pExtraBond"
        const val ENABLE_BOTTOM_LAYOUT = "enableMergeExtra"
        /**
         * Request code matched in onActivityResult.
         */
        const val BOND_DETAILS_REQUEST = 1
        const val OK_INVITATION_REQUEST = 3
    }
}
