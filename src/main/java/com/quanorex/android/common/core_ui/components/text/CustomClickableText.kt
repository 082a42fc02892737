/*
 * Builds one Compose Text out of a list of ClickableTextData entries. Each entry adds plain text
 * and, optionally, a tappable link after it. CustomClickableText gets the annotated string from
 * createAnnotatedString and passes a single inline-content map, so a link can end with an icon
 * placeholder keyed by ICON_ID. Each link carries a LinkAnnotation.Url whose listener sends the
 * tap to the caller's callback, to openUrl, or to the platform URI handler, in that order of
 * priority. The two previews render the same two entries, first without and then with the icon.
 */
package com.quanorex.android.common.core_ui.components.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.fontSizeXL
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl

/**
 * The inline-content map and appendInlineContent must use this same key, or the placeholder is not
 * matched to the icon composable.
 */
private const val ICON_ID = "idIcon"

/**
 * Entries are joined with single spaces. A non-null onClick takes over every link tap, and
 * openInCustomTab is only consulted when onClick is null.
 */
@Composable
fun CustomClickableText(
    modifier: Modifier = Modifier,
    linkTextData: List<ClickableTextData>,
    textStyle: TextStyle = bodySmall.copy(color = MaterialTheme.colorScheme.onSurface),
    textAlign: TextAlign = TextAlign.Center,
    textLinkStyles: TextLinkStyles = TextLinkStyles(
        style = SpanStyle(
            color = ibColorGrey800,
            fontSize = fontSizeXS,
            fontWeight = FontWeight.SemiBold
        )
    ),
    showIcon: Boolean = false,
    @DrawableRes icon: Int = R.drawable.ic_external_link,
    openInCustomTab: Boolean = false,
    onClick: ((link: String) -> Unit)? = null
) {
    val annotatedText =
        createAnnotatedString(
            data = linkTextData,
            textLinkStyles = textLinkStyles,
            baseTextStyle = textStyle,
            icon = showIcon,
            openInCustomTab = openInCustomTab,
            customClick = onClick
        )

    // The map is built even when showIcon is false, but it has no effect then, because nothing in
    // the text references ICON_ID. The placeholder is sized in the text-size units fontSizeXL by
    // fontSizeM, so the icon scales with the font.
    val inlineContent = mapOf(
        ICON_ID to InlineTextContent(
            Placeholder(
                width = fontSizeXL,
                height = fontSizeM,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The null contentDescription keeps the decorative icon out of accessibility, and
                // the start padding spaces it away from the link text inside the placeholder box.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.padding(start = spacingSmall),
                    tint = ibColorPrimaryRed500
                )
            }
        })

    Text(
        modifier = modifier,
        text = annotatedText,
        style = textStyle,
        textAlign = textAlign,
        inlineContent = inlineContent
    )
}

/**
 * This is Composable because it reads composition locals and remembers one listener per link.
 */
@Composable
private fun createAnnotatedString(
    data: List<ClickableTextData>,
    textLinkStyles: TextLinkStyles,
    baseTextStyle: TextStyle,
    icon: Boolean = false,
    openInCustomTab: Boolean,
    customClick: ((link: String) -> Unit)?,
): AnnotatedString {
    val handler = LocalUriHandler.current
    val context = LocalContext.current

    return buildAnnotatedString {
        // Two entries A (link text L1) and B (link text L2) give "A L1 B L2". A separator is added
        // only from index 1 on, so there is no leading space, and an empty list yields an empty
        // string.
        data.forEachIndexed { index, textData ->
            if (index != 0) {
                append(" ")
            }
            // The base style is also applied as a span, so entry text keeps it even where the link
            // style differs.
            withStyle(baseTextStyle.toSpanStyle()) { append(textData.text.asComposableString()) }

            textData.linkData?.let { linkData ->
                append(" ")
                // A UiTextLink has to be resolved in composition before it can be used as the URL.
                val linkString = when (linkData) {
                    is ClickableTextData.LinkData.StringLink -> linkData.link
                    is ClickableTextData.LinkData.UiTextLink -> linkData.link.asComposableString()
                }
                // The keys cause the listener to be rebuilt whenever the callback, the URL, the
                // open mode, the context or the handler changes.
                val listener = remember(customClick, linkString, openInCustomTab, context, handler) {
                    LinkInteractionListener {
                        // The first matching branch wins, so a custom callback suppresses both
                        // ways of opening the link.
                        when {
                            customClick != null -> {
                                customClick.invoke(linkString)
                            }
                            openInCustomTab -> {
                                openUrl(context, linkString)
                            }
                            else -> {
                                handler.openUri(linkString)
                            }
                        }
                    }
                }
                // Because a listener is supplied, a tap runs it instead of the annotation opening
                // its URL directly. The URL still serves as the link's target text.
                val urlAnnotation = LinkAnnotation.Url(
                    url = linkString,
                    styles = textLinkStyles,
                    linkInteractionListener = listener
                )
                withLink(urlAnnotation) {
                    append(linkData.linkText.asComposableString())
                    // The icon sits inside the link span, so it takes the link styling and a tap
                    // on it fires the same listener. "[icon" is the alternate text for the
                    // placeholder.
                    if (icon) appendInlineContent(ICON_ID, "[icon")
                }
            }
        }
    }
}

@PreviewMultiTheme
@Composable
private fun CustomClickableTextPrev() {
    // Preview of two linked entries without the icon.
    IberiaTheme(
        content = {
            CustomClickableText(
                linkTextData = listOf(
                    ClickableTextData(
                        text = getMockUiText("First part"),
                        linkData = ClickableTextData.LinkData.StringLink(
                            linkText = getMockUiText("Second part"),
                            link = "url1"
                        )
                    ),
                    ClickableTextData(
                        text = getMockUiText("Third part"),
                        linkData = ClickableTextData.LinkData.StringLink(
                            linkText = getMockUiText("Fourth part"),
                            link = "url2"
                        )
                    ),
                )
            )
        }
    )
}

/**
 * Same data as the first preview, with showIcon enabled so each link ends with the tinted icon.
 */
@PreviewMultiTheme
@Composable
private fun CustomClickableTextWithIconPrev() {
    IberiaTheme(
        content = {
            CustomClickableText(
                linkTextData = listOf(
                    ClickableTextData(
                        text = getMockUiText("First part"),
                        linkData = ClickableTextData.LinkData.StringLink(
                            linkText = getMockUiText("Second part"),
                            link = "url1"
                        )
                    ),
                    ClickableTextData(
                        text = getMockUiText("Third part"),
                        linkData = ClickableTextData.LinkData.StringLink(
                            linkText = getMockUiText("Fourth part"),
                            link = "url2"
                        )
                    ),
                ),
                showIcon = true
            )
        }
    )
}
