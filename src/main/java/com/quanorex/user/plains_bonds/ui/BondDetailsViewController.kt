/*
 * Declares a view contract for a BondDetailViewModel update, a toolbar title and a cancel click,
 * with ids for family name and email.
 */
package com.quanorex.user.plains_bonds.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.plains_bonds.logic.viewmodel.BondDetailViewModel

interface  BondDetailsViewController : BaseViewController {
    fun update(viewModel: BondDetailViewModel)
    fun setToolbarTitle(name: String)
    fun onCancelButtonClicked()
    enum class Id{
        FAMILY_NAME, EMAIL;
    }
}
