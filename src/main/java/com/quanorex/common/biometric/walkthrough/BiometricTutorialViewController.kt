/*
 * Contract through which the presenter hands the ordered step list to the screen.
 */
package com.quanorex.common.biometric.walkthrough

import com.quanorex.core.ui.base.BaseViewController

interface BiometricTutorialViewController : BaseViewController {
    fun update(viewModel: List<TutorialStepViewModel>)
}
