/*
 * Holds two composable lambdas as vals of one object, so each is created once when the object
 * initialises instead of being rebuilt at each use. The first is a list item that draws a
 * full-width, centred clickable text whose link label comes from label_more_legal and whose target
 * is the url_private_policy string, styled as underlined grey small body text. The second draws
 * MoreContent with a fixed MoreViewModel.State: a header built from literal strings and a stock
 * Android info icon, plus two identical voucher action cards.
 */
package com.quanorex.android.presentation.screens.more

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionCardItemModel
import com.quanorex.android.common.core_ui.components.text.ClickableTextData
import com.quanorex.android.common.core_ui.components.text.CustomClickableText
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.screens.more.model.HeaderCardItemModel

/**
 * The link URL is read with stringResource inside the lambda, so it is resolved from the current
 * configuration at composition time. The two preview cards share title, info and icon and have
 * empty onCardClicked handlers, so tapping them does nothing. The padding puts spacingLarge above
 * the legal text and spacingRegular below it.
 */
internal object `ComposableSingletons$MoreContentKt` {
    // Legal / privacy policy link shown at the end of the list
    internal val `lambda$-545483833`: @Composable LazyItemScope.() -> Unit = {
        CustomClickableText(
            modifier = Modifier.fillMaxWidth().padding(top = spacingLarge, bottom = spacingRegular),
            linkTextData = listOf(ClickableTextData(
                text = UiText.Empty,
                linkData = ClickableTextData.LinkData.StringLink(
                    linkText = UiText.StringResource(R.string.label_more_legal),
                    link = stringResource(R.string.url_private_policy),
                ),
            )),
            textAlign = TextAlign.Center,
            textLinkStyles = TextLinkStyles(
                style = bodySmall
                    .copy(color = ibColorGrey800, fontSize = fontSizeS, textDecoration = TextDecoration.Underline)
                    .toSpanStyle()
            ),
        )
    }

    // Preview content
    internal val `lambda$-718695947`: @Composable () -> Unit = {
        MoreContent(
            uiState = MoreViewModel.State(
                headerItem = HeaderCardItemModel(
                    header = UiText.DynamicString("Chatbot Header"),
                    title = UiText.DynamicString("Titulo"),
                    info = UiText.DynamicString("Info"),
                    icon = android.R.drawable.ic_menu_info_details,
                ),
                listOfItems = listOf(
                    ActionCardItemModel(
                        title = UiText.StringResource(R.string.title_iberia_voucher),
                        info = UiText.StringResource(R.string.label_more_iberia_voucher),
                        icon = R.drawable.ic_voucher_red,
                        onCardClicked = {},
                    ),
                    ActionCardItemModel(
                        title = UiText.StringResource(R.string.title_iberia_voucher),
                        info = UiText.StringResource(R.string.label_more_iberia_voucher),
                        icon = R.drawable.ic_voucher_red,
                        onCardClicked = {},
                    ),
                ),
            ),
        )
    }
}
