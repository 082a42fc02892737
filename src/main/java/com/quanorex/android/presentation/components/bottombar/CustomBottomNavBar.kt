/*
 * Draws a bottom navigation bar with one tab per BottomNavBarItems entry, in declaration order,
 * each showing an icon over a single-line label. CustomBottomNavBar keeps the selected index in
 * local state. On a tap it updates that state first, then reports the index to onItemSelected.
 * CustomBottomNavigationItem colours its icon and label with the theme's primary colour when
 * selected and with the given colour otherwise. Each item takes an equal share of the bar's width
 * and draws its press feedback as a circle instead of over the whole cell.
 */
package com.quanorex.android.presentation.components.bottombar

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.tabBar

@Composable
fun CustomBottomNavBar(selectedItem: Int = 0, onItemSelected: (index: Int) -> Unit) {

    // Seeded from selectedItem only on first composition, because remember has no key; after that,
    // only taps move the highlight.
    var selection by remember {
        mutableStateOf(selectedItem)
    }

    BottomNavigation(
        backgroundColor = ibColorGrey100,
        contentColor = MaterialTheme.colors.primary
    ) {
        // The position in values() is both the index compared with selection and the value passed
        // to onItemSelected, so reordering the enum changes the index each tab reports; tapping
        // the third entry sets selection to 2 and calls onItemSelected(2).
        BottomNavBarItems.values().forEachIndexed { index, item ->
            CustomBottomNavigationItem(
                text = stringResource(id = item.title),
                drawable = item.icon,
                selected = selection == index,
                onClick = {
                    selection = index
                    onItemSelected(index)
                },
                unselectedContentColor = grayDarker
            )
        }
    }

}

@Preview
@Composable
fun CustomBottomNavBarPreview() {
    IberiaTheme {
        // Wrapped in the app theme so the primary colour and text style resolve; the empty lambda
        // ignores taps and the first tab starts selected.
        CustomBottomNavBar {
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
) {
    // Both clickable boxes below share this source, so a press on either one is shown by the
    // circle's indication.
    val source = remember { MutableInteractionSource() }

    // weight(1f) splits the row evenly among items; the whole cell takes taps but draws no
    // indication of its own.
    Box(modifier = Modifier
        .weight(1f)
        .clickable(
            interactionSource = source,
            indication = null,
            onClick = { onClick() },
        ),
        contentAlignment = Alignment.Center
    ) {
        // Icon tint and label colour use this one value, so both switch together when selection
        // changes.
        val contentColor =
            if (selected) MaterialTheme.colors.primary else unselectedContentColor

        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label doubles as the icon's content description, so the icon is announced with
            // the tab's name.
            Icon(
                painter = painterResource(drawable), contentDescription = text,
                modifier = Modifier.size(16.dp),
                tint = contentColor
            )
            // The label is kept to one unwrapped line and ends in an ellipsis when the cell is too
            // narrow.
            Text(
                text = text,
                modifier = Modifier.padding(top = spacingMedium),
                style = tabBar.copy(color = contentColor),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }

        // circular indication over the item, sharing the item's interaction source
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .clip(CircleShape)
                .clickable(
                    interactionSource = source,
                    indication = LocalIndication.current,
                    onClick = { onClick() },
                )
        )
    }
}
