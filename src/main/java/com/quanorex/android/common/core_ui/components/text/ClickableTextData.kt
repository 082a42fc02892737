/*
 * Pairs display text with an optional link, whose target is either a plain string or a UiText.
 */
package com.quanorex.android.common.core_ui.components.text

import com.quanorex.android.common.core_ui.utils.UiText

data class ClickableTextData(
    val text: UiText,
    val linkData: LinkData? = null,
) {

    /**
     * linkText is open so each subclass redeclares it as a constructor property, putting it in
     * equals and copy.
     */
    sealed class LinkData(open val linkText: UiText) {
        data class StringLink(
            override val linkText: UiText,

            val link: String,
        ) : LinkData(linkText)

        data class UiTextLink(
            override val linkText: UiText,

            val link: UiText,
        ) : LinkData(linkText)
    }
}
