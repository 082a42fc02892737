/*
 * Shows the result of a finished merge: the email the result goes to and the final bond code, plus
 * two bottom buttons that leave the flow. The presenter is attached in onCreate and calls update
 * with the data. The bottom buttons are configured and their click handlers set inside update, so
 * they only work once the presenter has called it.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui

import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBondMergeConfirmationBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.user.plains_bonds.bondsMerge.logic.BondMergeConfirmationPresenter
import com.quanorex.user.plains_bonds.logic.viewmodel.BondDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class BondMergeConfirmationActivity: Hilt_BondMergeConfirmationActivity(), BondMergeConfirmationViewController {
    private lateinit var binding: ActivityBondMergeConfirmationBinding

    @Inject lateinit var presenter: BondMergeConfirmationPresenter

    /**
     * Null here means the base activity receives no presenter from this override; the presenter is
     * attached by hand in onCreate.
     */
    override fun getPresenter(): BasePresenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityBondMergeConfirmationBinding.inflate(layoutInflater, it, true) }
        showToolbarSeparator(false)
        setTitle(R.string.title_voucher_merge_confirmed_v2)
        setToolbarIcon(R.drawable.ic_menu_back)

        presenter.onAttach(this)

    }

    override fun update(email: String, detailViewModel: BondDetailViewModel) {
        binding.bondConfirmationEmail.text = email
        binding.finalBondCode.text = detailViewModel.code

        // Both buttons are built with the same "return" id and differ only in label and icon; the
        // third slot is passed as null.
        binding.navigationBottomControls.bind(
            BottomControlsViewModel(
                FieldViewModel("return", resources.getString(R.string.label_go_to_my_personal_area_v2), R.drawable.ic_passenger_red,
                    true,
                    true,
                    true,
                    false
                ),
                FieldViewModel("return", resources.getString(R.string.label_go_to_bonuses), R.drawable.ic_voucher_red,
                    true,
                    true,
                    true,
                    false
                ),
                null
            ))

        // The first button opens the new home and then the profile screen, in that order.
        binding.navigationBottomControls.onButton1Click {
            navigateToNewHome()
            navigateToIberiaPlusProfile()
        }

        // The second button just closes this screen.
        binding.navigationBottomControls.onButton2Click {
            finish()
        }

    }
}
