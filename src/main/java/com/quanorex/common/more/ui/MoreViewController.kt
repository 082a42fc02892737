/*
 * Callbacks the More presenter drives: update pushes a MoreViewModel to render, and each other
 * method opens one destination or external flow.
 */
package com.quanorex.common.more.ui

import com.quanorex.common.more.logic.viewModels.MoreViewModel
import com.quanorex.core.ui.base.BaseViewController

interface MoreViewController : BaseViewController {

    fun update(moreViewModel: MoreViewModel)
    fun navigateToBoardingPasses()
    fun launchHighlight()
    fun navigateToVouchers()
    fun navigateToSmartVel(language:String)
    fun navigateToLegal()
    fun navigateToBagOnBoard()
    fun launchDravino(token: String)
    fun openHotelsWebsite()
    fun openCarsWebsite()
    fun openChatbot(url: String)
}
