/*
 * Renders one selectable option row: an optional icon and a stack of title, subtitle and tappable
 * link text on the left, with an optional "+ price" label and a checkbox on the right. Tapping the
 * row while enabled, or any non-null change reported by the checkbox, calls onSelected. The item
 * keeps no checked state of its own, so the caller must flip `selected` in that callback for the
 * checkbox to change. A font-scale preview shows a selected item with link text and an unselected
 * item with an upgrade price.
 */
package com.quanorex.android.common.core_ui.components.selectables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.core_ui.components.checkbox.IberiaCheckBox
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.subtitleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The default valueTextStyle reads `color`. With the default red the title is grey700, while any
 * other color, say a blue, tints both the icon and the title blue. onSelected has no default and
 * may be null, in which case taps do nothing.
 */
@Composable
fun CheckBoxButtonItem(
    modifier: Modifier = Modifier,
    value: String,
    subTitle: String? = null,
    linkableText: String? = null,
    priceToUpgrade: UiText? = null,
    icon: Int? = null,
    enabled: Boolean = true,
    selected: Boolean,
    color: Color = ibColorPrimaryRed500,
    valueTextStyle: TextStyle = headlineBigBold.copy(
        color = if (color == ibColorPrimaryRed500) ibColorGrey700 else color,
        fontSize = fontSizeM
    ),

    onSelected: (() -> Unit)?,
    onTextClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
    ) {
        // SpaceBetween pushes the left label group and the right price-and-checkbox group to
        // opposite edges of the full-width row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingSmall, vertical = spacingSemiLarge)
                .noRippleClickable {
                    // The enabled check lives here, so a disabled item ignores row taps even
                    // though the click modifier stays attached.
                    if (enabled) {
                        onSelected?.let { it() }
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                icon?.let {
                    // contentDescription is null, so accessibility services skip the icon and rely
                    // on the title text.
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = spacingMedium, top = spacingTiny)
                            .size(dimenRegular),
                        tint = color
                    )
                }
                Column {
                    // The start padding depends on the icon. With an icon the text uses
                    // spacingMedium after the icon's own spacingMedium inset; without one it uses
                    // spacingSemiLarge. The subtitle and link text repeat the same choice so all
                    // three lines stay left-aligned.
                    Text(
                        text = value, modifier = Modifier.padding(
                            start = if (icon != null) {
                                spacingMedium
                            } else {
                                spacingSemiLarge
                            }
                        ), style = valueTextStyle
                    )
                    // The subtitle is drawn only when it is non-null, using subtitleMedium at
                    // fontSize2XS.
                    subTitle?.let {
                        Text(
                            text = it, modifier = Modifier.padding(
                                start = if (icon != null) {
                                    spacingMedium
                                } else {
                                    spacingSemiLarge
                                }
                            ), style = subtitleMedium.copy(fontSize = fontSize2XS)
                        )
                    }
                    // The link text has its own click handler, which calls onTextClick rather than
                    // onSelected. It sits inside the row's clickable area.
                    linkableText?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(
                                    start = if (icon != null) {
                                        spacingMedium
                                    } else {
                                        spacingSemiLarge
                                    }
                                )
                                .noRippleClickable {
                                    onTextClick?.let { it() }
                                },
                            style = labelLarge
                        )
                    }
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no price, only the checkbox is drawn at the right edge.
                priceToUpgrade?.let {
                    // The "+ " prefix is joined to the resolved UiText. A DynamicString("12,00")
                    // would show as "+ 12,00", bold, with end padding before the checkbox.
                    Text(
                        text = "+ " + priceToUpgrade.asComposableString(),
                        modifier = Modifier
                            .padding(end = spacingMedium),
                        style = headlineMedium.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                // The checkbox receives `selected` on every recomposition, so what it shows always
                // comes from the caller.
                IberiaCheckBox(
                    enable = enabled,
                    checked = selected,
                    onCheckedChange = { state ->
                        state?.let {
                            onSelected?.let { it() }
                        }
                    }
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
fun PrevCheckBoxButtonItem() {
    // The preview wraps both items in the theme with padding so they render as they would in a
    // screen.
    IberiaTheme(false) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingMedium)
        ) {
            // This first sample shows the selected state together with link text and no icon.
            CheckBoxButtonItem(
                value = "Basic",
                linkableText = "Check flexibility fares details",
                onSelected = {},
                selected = true
            )
            // This second sample shows the unselected state with the price label next to the
            // checkbox.
            CheckBoxButtonItem(
                value = "Claro",
                selected = false,
                priceToUpgrade = UiText.DynamicString("84,33‚‚"),
                onSelected = {}
            )

        }
    }
}
