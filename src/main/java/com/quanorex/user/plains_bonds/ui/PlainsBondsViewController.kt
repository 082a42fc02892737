/*
 * View contract for PlainsBondsActivity; update is its single rendering entry point.
 */
package com.quanorex.user.plains_bonds.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.plains_bonds.logic.viewmodel.PlainsBondsViewModel

interface PlainsBondsViewController : BaseViewController {
    fun update(viewModel: PlainsBondsViewModel)
}
