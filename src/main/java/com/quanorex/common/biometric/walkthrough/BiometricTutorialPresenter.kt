/*
 * Supplies the walkthrough's content: six steps, each pairing a drawable looked up by name with a
 * localized title and info text. The steps are pushed to the attached view in one update() call.
 * The order they are added sets the page order, and indices 0 to 5 line up with the string
 * suffixes _0 to _5.
 */
package com.quanorex.common.biometric.walkthrough

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.core.presenters.BasePresenter
import javax.inject.Inject

class BiometricTutorialPresenter @Inject constructor(
    val localizationUtils: LocalizationUtils
) : BasePresenter<BiometricTutorialViewController>() {
    /**
     * No state is needed before attaching, because all content comes from static resources.
     */
    override fun hasRequiredState(): Boolean {
        return true
    }

    /**
     * Builds the list once per attach; if no view is attached, the list is dropped and nothing is
     * shown.
     */
    override fun afterAttach() {
        val steps = mutableListOf<TutorialStepViewModel>()
        val step1VM = TutorialStepViewModel(
            localizationUtils.getDrawableByName("ic_biometric_help_01"),
            localizationUtils.get(R.string.biometricHelp_title_0),
            localizationUtils.get(R.string.biometricHelp_info_0)
        )
        val step2VM = TutorialStepViewModel(
            localizationUtils.getDrawableByName("ic_biometric_help_02"),
            localizationUtils.get(R.string.biometricHelp_title_1),
            localizationUtils.get(R.string.biometricHelp_info_1)
        )
        val step3VM = TutorialStepViewModel(
            localizationUtils.getDrawableByName("ic_biometric_help_03"),
            localizationUtils.get(R.string.biometricHelp_title_2),
            localizationUtils.get(R.string.biometricHelp_info_2)
        )
        val step4VM = TutorialStepViewModel(
            localizationUtils.getDrawableByName("ic_biometric_help_04"),
            localizationUtils.get(R.string.biometricHelp_title_3),
            localizationUtils.get(R.string.biometricHelp_info_3)
        )
        val step5VM = TutorialStepViewModel(
            localizationUtils.getDrawableByName("ic_biometric_help_05"),
            localizationUtils.get(R.string.biometricHelp_title_4),
            localizationUtils.get(R.string.biometricHelp_info_4)
        )
        val step6VM = TutorialStepViewModel(
            localizationUtils.getDrawableByName("ic_biometric_help_06"),
            localizationUtils.get(R.string.biometricHelp_title_5),
            localizationUtils.get(R.string.biometricHelp_info_5)
        )
        // Adding the steps in this order makes step1VM page 0 and step6VM page 5, the index
        // hideShow() treats as last.
        steps.add(step1VM)
        steps.add(step2VM)
        steps.add(step3VM)
        steps.add(step4VM)
        steps.add(step5VM)
        steps.add(step6VM)
        view?.update(steps)
    }
}
