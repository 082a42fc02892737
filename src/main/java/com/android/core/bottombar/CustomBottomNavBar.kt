/*
 * Draws a flat bottom navigation bar with one equal-width icon-and-label cell per
 * BottomNavBarItems entry, in the entries' declared order. CustomBottomNavBar keeps the selected
 * position in local state, marks the matching cell and reports each click's index to
 * onItemSelected. CustomBottomNavigationItem renders one cell and tints it by that flag. Each cell
 * pairs a full-size click target without ripple with a circular overlay that shows the ripple,
 * both fed by one interaction source.
 */
package com.android.core.bottombar

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Deprecated("DON'T USE")
@Composable
fun CustomBottomNavBar(
    selectedItem: Int = 0,
    onItemSelected: (Int) -> Unit
) {
    // selectedItem is read only when this state is first created; after that the key changes only
    // through clicks, so the highlight moves at once without waiting for the caller.
    val (selectedKey, setSelectedKey) = remember { mutableStateOf(selectedItem) }

    BottomNavigation(
        backgroundColor = ibColorGrey100,
        contentColor = MaterialTheme.colorScheme.primary,
        elevation = 0.dp
    ) {
        // The index is the entry's position in the enum, so reordering the enum changes which
        // index onItemSelected receives, and selectedItem 2 highlights the third entry.
        BottomNavBarItems.entries.forEachIndexed { index, item ->
            val text = stringResource(id = item.title)
            val icon = item.icon
            val selected = selectedKey == index
            val unselectedColor = ibColorGrey700

            CustomBottomNavigationItem(
                text = text,
                drawable = icon,
                selected = selected,
                unselectedContentColor = unselectedColor,
                onClick = {
                    setSelectedKey(index)
                    onItemSelected(index)
                },
                modifier = Modifier.setId(
                    UiTag.FixedUiTag(
                        when (item) {
                            // This when is used as an expression, so it must cover every
                            // BottomNavBarItems entry; adding an entry without a tag mapping fails
                            // to compile.
                            BottomNavBarItems.HOME -> EnumTag.HomeNavItem
                            BottomNavBarItems.SEARCH_TRIPS -> EnumTag.TripsNavItem
                            BottomNavBarItems.MORE -> EnumTag.MoreNavItem
                            BottomNavBarItems.SEARCH_BOOKING -> EnumTag.BookNavItem
                            BottomNavBarItems.FLIGHT_STATUS -> EnumTag.FlightStatusNavItem
                        }
                    )
                )
            )
        }
    }
}

@Composable
fun RowScope.CustomBottomNavigationItem(
    text: String,
    drawable: Int,
    selected: Boolean,
    unselectedContentColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The cell's two clickables share this one source, so a press anywhere in the cell drives the
    // ripple drawn by the circular overlay.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .weight(1f)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A selected cell uses the theme primary colour for both icon and label; otherwise it
            // uses the passed colour, which the bar sets to grey 700.
            val contentColor = if (selected) MaterialTheme.colorScheme.primary else unselectedContentColor

            Icon(
                painter = painterResource(id = drawable),
                contentDescription = text,
                modifier = Modifier.size(16.dp),
                tint = contentColor
            )

            // A single line with an ellipsis keeps long labels from growing the bar's height.
            Text(
                text = text,
                modifier = Modifier
                    .padding(top = spacingMedium)
                    .padding(horizontal = spacingTiny),
                style = bodySmallMedium.copy(color = contentColor),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Circular ripple overlay sharing the item's interaction source
        val defaultIndication = LocalIndication.current
        // Declared after the column, this square box clipped to a circle is drawn on top of it and
        // centred by the parent's alignment; presses inside it are handled by its own clickable,
        // which calls the same onClick.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .clip(CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = defaultIndication,
                    onClick = { onClick() }
                )
        )
    }
}

@FontScalePreviews
@Composable
fun CustomBottomNavBarPreview() {
    IberiaTheme {
        // This uses the default selectedItem 0, so the first entry appears selected, and clicks
        // are reported nowhere.
        CustomBottomNavBar {}
    }
}
