/*
 * Defines the contract between the details presenter and its screen. caseStatus says which Case
 * the screen opened in, and the other methods let the presenter push a view model, set up the
 * bottom buttons, set the title and trigger navigation.
 */
package com.quanorex.user.aviosNotAnnotated.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedDetailsViewModel

interface AviosNotAnnotatedDetailsViewController : BaseViewController {
    val caseStatus: AviosNotAnnotatedDetailsActivity.Case
    fun setToolbarTitle(name: String)
    fun update(viewModel: AviosNotAnnotatedDetailsViewModel)
    fun initButtons(viewModel: AviosNotAnnotatedDetailsViewModel)
    fun onGoToMyPersonalArea()
    fun onGoToMovements()
    enum class Btn {
        RESEND_BUTTON,
        GO_TO_PERSONAL_AREA_BUTTON
    }

    enum class Id {
        FAMILY_NAME,
        EMAIL
    }
}
