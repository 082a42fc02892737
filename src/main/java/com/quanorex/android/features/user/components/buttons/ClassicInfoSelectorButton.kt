/*
 * Renders a full-width row with a grey title above a list of value lines, each with an optional
 * drawable icon and single-line text, followed by a trailing slot that defaults to a decorative
 * chevron. The row is clickable only when a callback is supplied, and the text column takes
 * whatever width the trailing content leaves. A preview shows two instances side by side with
 * different weights.
 */
package com.quanorex.android.features.user.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.titleSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.user.R

@Composable
fun ClassicInfoSelectorButton(
    modifier: Modifier = Modifier,
    label: UiText,
    values: List<InfoSelectorModel>,
    innerPadding: Dp = spacingRegular,
    onClick: (() -> Unit)? = null,
    trailingIcon: @Composable () -> Unit = {
        Image(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null
        )
    }
) {
    // A null onClick falls back to an empty Modifier, so the row gets no click handling, ripple or
    // click semantics at all.
    val clickModifier = onClick?.let {
        Modifier.clickable(onClick = it)
    } ?: Modifier
    // The caller's modifier comes first, and the click modifier is applied before padding, so the
    // touch target includes the inner padding around the content.
    Row(
        modifier = modifier
            .then(clickModifier)
            .fillMaxWidth()
            .padding(innerPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the column the width left after the trailing icon is measured, so long
        // text is squeezed and ellipsized instead of pushing the icon off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(spacingTiny),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label.asComposableString(),
                color = ibColorGrey600,
                style = titleSmall
            )
            // An empty list leaves only the title in the column.
            if (values.isNotEmpty()) {
                values.forEach {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(spacingTiny),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is a drawable resource id; when it is null only the text is
                        // placed, and spacedBy adds no gap because it only spaces between
                        // children.
                        it.icon?.also { icon ->
                            Image(
                                painter = painterResource(icon),
                                contentDescription = null
                            )
                        }
                        // Long value text is cut to one line with an ellipsis rather than wrapping
                        // and growing the row.
                        Text(
                            text = it.label.asComposableString(),
                            color = ibColorGrey600,
                            style = bodyMedium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
        // The default chevron has a null content description, so accessibility services treat it
        // as decoration.
        trailingIcon()
    }
}

@FontScalePreviews
@Composable
private fun InfoSelectorButtonPreview() = IberiaTheme {
    // The two buttons use weights 1.5f and 1f, so they split the row's width 60% to 40%.
    Row(modifier = Modifier.padding(8.dp)) {

        ClassicInfoSelectorButton(
            label = UiText.DynamicString("If"),
            values = listOf(
                InfoSelectorModel(
                    label = UiText.DynamicString("Lvl..."),
                    icon = R.drawable.ic_cabin
                )
            ),

            modifier = Modifier.weight(1.5f),
            onClick = {},
        )
        ClassicInfoSelectorButton(
            label = UiText.DynamicString("If"),
            values = listOf(
                InfoSelectorModel(
                    label = UiText.DynamicString("Lvl..."),
                    icon = R.drawable.ic_cabin
                )
            ),
            modifier = Modifier.weight(1f),
            onClick = {})
    }
}
