/*
 * Builds the four help steps in afterAttach, pairing each drawable named help_bonds_1 to
 * help_bonds_4 with its localized title and info strings. It then pushes the list to the view and
 * sends one analytics view event. The order of the adds sets the page order in the tutorial.
 */
package com.quanorex.user.plains_bonds.help_bonds

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import javax.inject.Inject

class HelpBondsPresenter @Inject constructor(
    val localizationUtils: LocalizationUtils,
    analyticsManager: IBAnalyticsManager
): BasePresenter<HelpBondsViewController>() {

    /**
     * Kept as a private field for the analytics call in afterAttach.
     */
    private val IBAnalyticsManager = analyticsManager

    override fun afterAttach() {
        val tutorialStepViewModels = mutableListOf<HelpBondsStepViewModel>()
        tutorialStepViewModels.add(HelpBondsStepViewModel(localizationUtils.getDrawableByName("help_bonds_1"),localizationUtils[R.string.bonuses_help_title_1],localizationUtils[R.string.bonuses_help_info_1]))
        tutorialStepViewModels.add(HelpBondsStepViewModel(localizationUtils.getDrawableByName("help_bonds_2"),localizationUtils[R.string.bonuses_help_title_2],localizationUtils[R.string.bonuses_help_info_2]))
        tutorialStepViewModels.add(HelpBondsStepViewModel(localizationUtils.getDrawableByName("help_bonds_3"),localizationUtils[R.string.bonuses_help_title_3],localizationUtils[R.string.bonuses_help_info_3]))
        tutorialStepViewModels.add(HelpBondsStepViewModel(localizationUtils.getDrawableByName("help_bonds_4"),localizationUtils[R.string.bonuses_help_title_4],localizationUtils[R.string.bonuses_help_info_4]))
        view?.update(tutorialStepViewModels)
        // The screen event is sent once per afterAttach call, after the steps have been handed to
        // the view.
        IBAnalyticsManager.sendViewEvent("ayuda bonos")
    }

    override fun hasRequiredState(): Boolean = true
}
