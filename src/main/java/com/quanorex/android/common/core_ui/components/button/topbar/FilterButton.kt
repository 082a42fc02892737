/*
 * Shows a bold, single-line text button whose label depends on how many filters are active. A
 * remembered UiText picks one of two string resources from filtersCount. The label is then
 * rendered as an annotated string in the theme's primary colour, and taps go straight to onClick.
 */
package com.quanorex.android.common.core_ui.components.button.topbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

import kotlin.collections.listOf

@Composable
fun FilterButton(
    modifier: Modifier = Modifier,
    filtersCount: Int,
    onClick: () -> Unit
) {
    // Keying remember on filtersCount rebuilds the label only when the count changes. The
    // derivedStateOf block reads no other state, so it is worked out once per count.
    val state by remember(filtersCount) {
        derivedStateOf<UiText> {
            // Any count other than zero, negatives included, uses the placeholder resource. For
            // example, 3 replaces "{{filters}}" with "3".
            if (filtersCount != 0) {
                UiText.StringReplaceResource(
                    R.string.button_filter_v2, listOf(
                        UiText.StringReplaceResource.ItemToReplace(
                            "{{filters}}",
                            filtersCount.toString()
                        )
                    )
                )
            } else {
                // A count of exactly zero shows the plain label with nothing substituted.
                UiText.StringResource(R.string.button_filter_v1)
            }
        }
    }
    TextButton(
        modifier = modifier,
        onClick = onClick,
    ) {
        // The text is end-aligned and kept to one line, using bodySemibold with its weight raised
        // to Bold.
        Text(
            modifier = Modifier,
            text = state.asAnnotatedString(),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = bodySemibold.copy(fontWeight = FontWeight.Bold)
        )
    }
}

@FontScalePreviews
@Composable
private fun FilterButtonPrev() {
    IberiaTheme {
        FilterButton(filtersCount = 3) {}
    }
}
