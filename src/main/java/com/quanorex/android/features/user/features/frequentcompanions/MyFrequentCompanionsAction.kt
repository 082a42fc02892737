/*
 * Actions the screen sends through onAction, covering refresh checks, companion taps, search text
 * changes, analytics requests and the add-companion tap.
 */
package com.quanorex.android.features.user.features.frequentcompanions

import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel

sealed interface MyFrequentCompanionsAction {
    data class CheckRefreshAction(val value: String?) : MyFrequentCompanionsAction
    data class OnCompanionClicked(val companion: FrequentCompanionModel) :
        MyFrequentCompanionsAction
    data class OnSearchValueChanged(val value: String) : MyFrequentCompanionsAction

    /**
     * Lets the UI send analytics events through the same onAction path as its other actions.
     */
    data class SendAnalytics(val event: MyFrequentCompanionsAnalytics.AnalyticsEvent) : MyFrequentCompanionsAction
    data object AddCompanionClicked : MyFrequentCompanionsAction
}
