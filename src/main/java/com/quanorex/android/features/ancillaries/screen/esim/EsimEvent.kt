package com.quanorex.android.features.ancillaries.screen.esim

/**
 * One-off effects the view model sends to the screen: leaving it, opening the how-to sheet,
 * copying a code and opening a link.
 */
sealed interface EsimEvent {
    data object NavigateBack : EsimEvent
    data object ShowHowToGetEsimModal : EsimEvent
    data class CopyToClipboard(val code: String) : EsimEvent
    data class OpenExternalLink(val url: String) : EsimEvent
}
