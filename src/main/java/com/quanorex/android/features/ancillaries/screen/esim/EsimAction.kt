/*
 * Defines the closed set of events the eSIM screen sends through its onAction callback; only the
 * copy-code and walkthrough-step events carry data.
 */
package com.quanorex.android.features.ancillaries.screen.esim

internal sealed interface EsimAction {
    data object OnBackClicked : EsimAction
    data object OnScreenViewed : EsimAction
    data object OnGoToHolaflyClicked : EsimAction
    data object OnWalkthroughClicked : EsimAction
    data object OnHowToGetEsimClicked : EsimAction
    data object OnCloseWalkthroughClicked : EsimAction
    data class OnCopyCodeClicked(val code: String) : EsimAction
    data class OnWalkthroughStepChanged(val step: Int) : EsimAction
}
