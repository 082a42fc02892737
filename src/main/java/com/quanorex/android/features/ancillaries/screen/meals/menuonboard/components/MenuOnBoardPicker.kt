/*
 * Shows the on-board menu options as a scrollable list under an uppercase heading. Tapping a row
 * sends that option's code back to the caller, and rows flagged as selected show a green tick. The
 * picker keeps no state of its own: the caller owns the options and their selected flags, so a tap
 * shows no change until the caller supplies updated options.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model.UiState

@Composable
fun MenuOnBoardPicker(
    options: List<UiState.MenuOnBoardOptionItem>,
    onSelectedItem: (String) -> Unit
) {
    // The column fills 95% of the available height and scrolls inside that space, so long option
    // lists stay reachable.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.95f)
            .verticalScroll(rememberScrollState())
            .padding(spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(
                    horizontal = spacingRegular,
                    vertical = spacingRegular
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.label_special_meals).uppercase(),
                style = labelLarge
            )
        }
        // Each row gets a separator drawn above it, so n options produce n separators, and the
        // first one divides the heading from the list. An empty list shows only the heading.
        options.forEach { menuOnBoardOption ->
            LineSeparator(color = ibColorGrey200)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(
                        horizontal = spacingRegular,
                        vertical = spacingRegular
                    )
                    .clickable {
                        // Only the option's code is reported, and the caller must map it back to
                        // an option. Because clickable comes after padding in the chain, taps on
                        // the padding margin are not caught.
                        onSelectedItem(menuOnBoardOption.code)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // When the tick is shown, the weights split the row 1 to 0.1, giving the text
                // about 91% of the width. Without the tick, the text takes the whole row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = menuOnBoardOption.description.asComposableString(),
                    style = labelMedium
                )

                if (menuOnBoardOption.selected) {
                    // A null contentDescription means accessibility services do not announce the
                    // tick.
                    Icon(
                        modifier = Modifier
                            .weight(0.1f),
                        painter = painterResource(id = R.drawable.ic_tick_green),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun MenuOnBoardPickerPreview() {
    IberiaTheme {
        // The preview passes an empty list, so it renders only the heading.
        MenuOnBoardPicker(options = emptyList(), onSelectedItem = {})
    }
}
