/*
 * Contract that the frequent flyer screen implements so its whole state can be redrawn from one
 * FrequentFlyerViewModel.
 */
package com.quanorex.checkin.frequentFlyer.ui

import com.quanorex.checkin.frequentFlyer.logic.viewModels.FrequentFlyerViewModel
import com.quanorex.core.ui.base.BaseViewController

interface FrequentFlyerViewController: BaseViewController {
    fun update(frequentFlyerViewModel: FrequentFlyerViewModel)
}
