/*
 * The bond detail screen implements this contract so its presenter can push a BondDetailViewModel
 * to display.
 */
package com.quanorex.user.plains_bonds.bondsCheck.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.plains_bonds.logic.viewmodel.BondDetailViewModel

interface BondCheckDetailViewController : BaseViewController{
    fun update(bondCheckDetailViewModel: BondDetailViewModel)
}
