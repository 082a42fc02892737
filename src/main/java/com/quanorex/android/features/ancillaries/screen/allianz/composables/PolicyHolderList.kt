/*
 * Renders a scrollable list of policy-holder choices and reports which one the user taps. Each row
 * shows the item's name and, when its id matches the selected id passed in, a green tick. The list
 * keeps no selection state of its own: the caller owns the selected id and must pass back a new
 * one after onItemSelected for the tick to move. A private preview shows the list inside the app
 * theme.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodyLarge
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.ancillaries.screen.allianz.holders.AllianzFusionHolderItem

@Composable
fun PolicyHolderList(
    modifier: Modifier = Modifier,
    items: List<AllianzFusionHolderItem>,
    selectedItemId: String?,
    onItemSelected: (AllianzFusionHolderItem) -> Unit
) {
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        // A row counts as selected when its id equals selectedItemId, so rows with duplicate ids
        // would all be ticked; a null selectedItemId matches only an item whose id is also null.
        items(items) { item ->
            val isSelected = item.id == selectedItemId

            // The click target is the whole column, divider included, and it hands the item back
            // unchanged rather than updating any selection here.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clickable { onItemSelected(item) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = spacingRegular),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the name take all the width left over, which pushes the tick
                    // to the row's end; the vertical padding sets the row height.
                    Text(
                        text = item.name.asString(LocalContext.current),
                        modifier = Modifier.weight(1f)
                            .padding(vertical = spacingRegular),
                        style = bodyLarge
                    )

                    if (isSelected) {
                        // With a null contentDescription, screen readers do not announce which row
                        // is selected.
                        Image(
                            painter = painterResource(R.drawable.ic_tick_green),
                            contentDescription = null,
                            modifier = Modifier.size(dimenLarge),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(ibColorSecondaryGreen)
                        )
                    }
                }
                // A divider is drawn under every row, the last one included.
                HorizontalDivider(
                    color = ibColorGrey200
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun PolicyHolderListPreview() {

    val previewItems = listOf(
        AllianzFusionHolderItem.Undetermined,
        AllianzFusionHolderItem.Passenger(passengerId = "pax1", passengerName = "Jane Doe"),
        AllianzFusionHolderItem.Passenger(passengerId = "pax2", passengerName = "John Roe"),
        AllianzFusionHolderItem.Passenger(passengerId = "pax3", passengerName = "Alex Poe")
    )

    IberiaTheme {
        // selectedItemId is fixed so that the preview shows the selected state on any row whose id
        // equals it.
        PolicyHolderList(
            items = previewItems,
            selectedItemId = "pax2",
            onItemSelected = {},
        )
    }
}
