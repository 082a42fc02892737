/*
 * Renders a selectable list row with an optional icon, a title with an optional subtitle, and a
 * radio indicator at the far end, followed by a separator line. The caller owns the selection
 * state: the row only reports taps through onSelected and draws whatever `selected` says, so the
 * indicator changes only when the caller passes a new value. The enabled flag both gates the tap
 * callback and is forwarded to the radio indicator.
 */
package com.quanorex.android.common.core_ui.components.selectables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.subtitleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * Parameters with defaults come before required ones, so callers passing `selected` and
 * `onSelected` must use named arguments.
 */
@Composable
fun RadioButtonItem(
    modifier: Modifier = Modifier,
    value: String,
    subTitle: String? = null,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    selected: Boolean,
    plainText: Boolean = false,
    onSelected: (() -> Unit)?,
) {

    // Clicks are ignored while the item is disabled
    val onClick = remember(onSelected, enabled) {
        {
            // With a null onSelected, a tap on an enabled row does nothing.
            if (enabled) {
                onSelected?.invoke()
            }
        }
    }

    // The outer column stacks the clickable row above the separator, so the separator sits outside
    // the padded, clickable area.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The click handler is on the whole padded row, so tapping the text, icon or indicator all
        // trigger the same callback.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingSmall, vertical = spacingLarge)
                .noRippleClickable(onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

                // Weight 1f gives the text block all width left after the radio indicator, which
                // keeps the indicator pinned to the end even with long titles.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    icon?.let {
                        Image(
                            modifier = Modifier
                                .padding(start = spacingMedium)
                                .size(dimenRegular),
                            painter = painterResource(id = it),
                            contentDescription = null
                        )
                    }

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                    // Without an icon the start padding grows to spacingSemiLarge so the text
                    // keeps an inset. In plain mode labelMedium is used as is; otherwise
                    // labelLarge is recoloured grey and shrunk to fontSize2XS.
                    Text(
                        text = value,
                        modifier = Modifier
                            .padding(start = if (icon != null) spacingMedium else spacingSemiLarge),
                        style = if (plainText) labelMedium else labelLarge.copy(
                            color = ibColorGrey700,
                            fontSize = fontSize2XS
                        ),
                    )

                    // Only a null subtitle is skipped; an empty string still adds a padded Text.
                    subTitle?.let {

                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(start = if (icon != null) spacingMedium else spacingSemiLarge),
                            style = subtitleMedium.copy(fontSize = fontSize2XS)
                        )

                    }
                }
            }

            // The indicator gets no click handler of its own and relies on the row's handler.
            IberiaRadioButton(
                modifier = Modifier,
                enabled = enabled,
                selected = selected,
            )
        }
        LineSeparator()
    }
}

@FontScalePreviews
@Composable
fun PrevRadioButtonItem() {
    IberiaTheme { }
}
