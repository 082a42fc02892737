/*
 * Draws centred text in which tapped spans call back, by turning each tap offset into a tag match.
 * The deprecated single-tag version looks up annotations under that offset. The multi-tag version
 * works out each tag's character range in the built text and reports which tag was hit. Both pass
 * their handler to ClickableText with medium padding.
 */
package com.quanorex.android.presentation.components.text

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.buildHtmlAnnotatedString
import com.quanorex.android.common.core_ui.utils.buildMessageAnnotatedString

const val TAG_SETTINGS = "settings"

@Composable
@Deprecated("")
fun ClickableAnnotatedString(
    modifier: Modifier = Modifier,
    text: String,
    tag: String,
    onClicked: () -> Unit,
) {
    val annotatedText = buildMessageAnnotatedString(
        value = text,
        tag = tag
    )
    // remember rebuilds the handler only when the tag, text or callback changes. Passing the
    // offset as both start and end returns only annotations covering that character. Only the
    // first match is used, so onClicked fires at most once per tap.
    val onClick: (Int) -> Unit = remember(tag, annotatedText, onClicked) {
        { offset: Int ->
            annotatedText.getStringAnnotations(tag, offset, offset)
                .getOrNull(0)?.let {
                    onClicked()
                }
        }
    }
    ClickableText(
        text = annotatedText,
        modifier = modifier
            .padding(spacingMedium),
        style = bodySmallCentered,
        onClick = onClick
    )
}

@Composable
fun ClickableAnnotatedStrings(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    vararg tags: String,
    onClicked: (String) -> Unit,
) {
    // The tags are passed to the builder and are also searched for later in the built text, so
    // both must agree on where the tag text appears.
    val annotatedText = buildHtmlAnnotatedString(text, *tags)
    // Character range of each tag inside the displayed text
    val ranges = tags.map {
        // indexOf finds only the first occurrence, so a tag that appears twice is clickable only
        // the first time. For example, "terms" at index 10 gives the range 10 until 15.
        Pair(
            annotatedText.indexOf(it),
            annotatedText.indexOf(it) + it.length
        )
    }
    val onClick: (Int) -> Unit = remember(ranges, onClicked, tags) {
        { offset: Int ->
            ranges.indexOfFirst {
                // The range excludes its end, so only offsets inside the tag match. Where
                // ranges overlap, the first tag listed wins.
                offset in it.first until it.second
            }.let {
                // -1 means the tap fell outside every tag range, so it is ignored.
                if (it != -1) {
                    onClicked(tags[it])
                }
            }
        }
    }
    ClickableText(
        text = annotatedText,
        modifier = modifier
            .padding(spacingMedium),
        style = style,
        onClick = onClick
    )
}
