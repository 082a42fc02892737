/*
 * Lets a BondDetailViewModel be pushed to the bond detail screen; BondDetailActivity implements
 * it.
 */
package com.quanorex.user.plains_bonds.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.plains_bonds.logic.viewmodel.BondDetailViewModel

interface BondDetailViewController : BaseViewController {
    fun update(bondDetailViewModel: BondDetailViewModel)
}
