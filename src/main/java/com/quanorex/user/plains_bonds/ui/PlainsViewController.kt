/*
 * View contract for PlainsActivity; showPlains hands it the plans to list.
 */
package com.quanorex.user.plains_bonds.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.plains_bonds.logic.viewmodel.PlainsViewModel

interface PlainsViewController : BaseViewController {
    fun showPlains(plainsViewModel: PlainsViewModel)
}
