/*
 * Plain data holder grouping a bond list, a total string, one bond detail and an email for
 * display.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels

import com.quanorex.user.plains_bonds.bondsMerge.ui.views.BondListItemViewModel
import com.quanorex.user.plains_bonds.logic.viewmodel.BondDetailViewModel

class BondMergeInfoViewModel(
        val bonds: List<BondListItemViewModel>,
        val total: String,
        val detail: BondDetailViewModel,
        val email : String
        )
