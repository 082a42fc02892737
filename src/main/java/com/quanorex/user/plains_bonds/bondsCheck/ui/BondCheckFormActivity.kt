/*
 * Hosts the form where a user types an email and a bond code to check a bond. Each text edit is
 * forwarded to the injected presenter, and the check button calls submit. The presenter replies
 * through update with the field states to render, or through navigateToDetail with a bond to open.
 */
package com.quanorex.user.plains_bonds.bondsCheck.ui

import android.os.Bundle
import android.os.Parcelable
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBondCheckFormBinding
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.user.plains_bonds.bondsCheck.logic.BondCheckPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class BondCheckFormActivity : BondCheckFormViewController, Hilt_BondCheckFormActivity() {
    private lateinit var binding: ActivityBondCheckFormBinding

    @Inject
    lateinit var presenter: BondCheckPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityBondCheckFormBinding.inflate(layoutInflater, it, true)
        }

        showToolbarSeparator(false)
        setTitle(R.string.title_bonuses_merge)
        setToolbarIcon(R.drawable.ic_menu_back)

        presenter.onAttach(this)

        // The listeners are registered after onAttach, so the presenter is attached before it
        // receives any edit.
        binding.emailForVoucherCheck.onTextChange {
            presenter.updateEmail(it)
        }

        binding.voucherCodeCheck.onTextChange {
            presenter.updateBond(it)
        }

        binding.checkButton.onClicked {
            presenter.submit()
        }
    }

    /**
     * Both fields are refreshed together from the presenter's state, including any validation it
     * applies.
     */
    override fun update(
        email: TextFieldViewModel,
        bondCodeViewModel: TextFieldViewModel,
    ) {
        binding.emailForVoucherCheck.update(email)
        binding.voucherCodeCheck.update(bondCodeViewModel)
    }

    /**
     * Delegates to Navigator with this activity as the starting point and the bond passed through
     * unchanged.
     */
    override fun navigateToDetail(bond: Parcelable) {
        Navigator.navigateToBondDetails(this, bond, true)
    }

    override fun getPresenter(): BasePresenter<*>? = null
}
