/*
 * Draws one selectable passenger tab for a seat screen, showing a bordered row with the
 * passenger's initials and a seat label, plus a coloured bar under it when the tab is in focus.
 * The caller owns the focus state and passes it in as onFocus. A tap anywhere on the tab calls
 * onClick, and the caller is expected to change which tab is focused. The preview places a focused
 * tab and an unfocused tab side by side.
 */
package com.quanorex.android.common.core_ui.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.core_ui.components.misc.CircleNameInitials
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.domain.common.entities.common.Seat

/**
 * The name is used twice, for the initials circle and as the fallback label. The seat may be null
 * before a seat is chosen.
 */
@Composable
fun PassengerSeatTabItem(
    modifier: Modifier = Modifier,
    name: String,
    seat: Seat?,
    onFocus: Boolean,
    onFocusColor: Color = ibColorPrimaryRed500,
    onClick: () -> Unit
) {
    // IntrinsicSize.Max sizes the column to its widest child, the bordered row, so the focus bar's
    // fillMaxWidth matches the row instead of stretching to the parent's width.
    Column(
        modifier = modifier
            .background(ibColorWhite)
            .width(IntrinsicSize.Max)
            .accessibilityBlock()
            .noRippleClickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .border(BorderStroke(dimenMinimum, ibColorGrey200))
                    .padding(horizontal = spacingRegular, vertical = spacingSemiMedium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircleNameInitials(
                    completeName = name
                )
                // A seat label always wins, whatever the focus. Without a seat, a focused tab
                // shows the name and an unfocused tab shows "--". For example, seat = null with
                // onFocus = true shows "Ana Ejemplo".
                Text(
                    text = seat?.stringSeat ?: if (onFocus) name else "--",
                    modifier = Modifier.padding(start = spacingRegular),
                    maxLines = 2,
                    style = headlineMedium
                )
            }
        }
        // The bar is laid out below the Box, so it adds dimenTiny to the tab's height only while
        // focused.
        if (onFocus) {
            // Underline marking the selected passenger
            Spacer(
                Modifier
                    .background(onFocusColor)
                    .height(dimenTiny)
                    .fillMaxWidth())
        }
    }
}

/**
 * Both previews pass a null seat, so together they show each fallback label.
 */
@FontScalePreviews
@Composable
fun PassengerSeatTabItemPRev() {
    IberiaTheme {
        Row {
            PassengerSeatTabItem(
                name = "Ana Ejemplo",
                seat = null,
                onFocus = true,
                onClick = {}
            )
            PassengerSeatTabItem(
                name = "Luis Muestra",
                seat = null,
                onFocus = false,
                onClick = {}
            )
        }
    }
}
