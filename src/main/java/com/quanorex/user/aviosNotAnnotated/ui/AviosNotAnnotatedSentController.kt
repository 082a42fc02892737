/*
 * Declares the callbacks the sent-screen presenter can call on its screen: two navigation actions
 * and setup of the bottom buttons from a view model.
 */
package com.quanorex.user.aviosNotAnnotated.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedSentViewModel

interface AviosNotAnnotatedSentController : BaseViewController {
    fun onGoToMyPersonalArea()

    fun onGoToNewAvioNotAnnotated()

    fun initButtons(viewModel: AviosNotAnnotatedSentViewModel)

    enum class Id {
        GO_TO_NEW_AVIOSNOTNOTED,
        GO_TO_PERSONAL_AREA_BUTTON
    }
}
