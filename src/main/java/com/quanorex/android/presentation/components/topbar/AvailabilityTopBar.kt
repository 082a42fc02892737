/*
 * Draws a Material top app bar whose background colour and elevation are picked from the given
 * style before the bar is composed. Inside the bar, a ConstraintLayout holds two rows, each placed
 * by one of the shared constraint objects. A full-width row follows it, with its children spread
 * by space-between and centred vertically. The composable is marked deprecated, and the preview
 * only opens the app theme.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite

@Suppress("DEPRECATION")
@Deprecated(message = "Don't Use")
@Composable
fun AvailabilityTopBar(
    airportsCodes: Pair<String, String>,
    style: CustomTopBarStyle? = CustomTopBarStyle.Default,
    showBackButton: Boolean = true,
    isRoundTrip: Boolean = false,
    showFilterIcon: Pair<Boolean, Int> = false to 0,
    onFilterClick: (() -> Unit)? = null,
    onBackPressed: () -> Unit,
) {
    // A null style, the Default style, or any value other than the two flat styles falls back to
    // the theme's background colour.
    val backgroundColor = when (style) {
        CustomTopBarStyle.FlatGray -> ibColorGrey100
        CustomTopBarStyle.FlatWhite -> ibColorWhite
        else -> MaterialTheme.colorScheme.background
    }

    // Only the Default style keeps the standard app bar elevation; both flat styles and a null
    // style use dimenNone instead.
    val elevation = when (style) {
        CustomTopBarStyle.Default -> AppBarDefaults.TopAppBarElevation
        else -> dimenNone
    }

    TopAppBar(
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Two references, one per row, so that each row can be placed by its own constraint
            // object.
            val (startActionRowRef, endActionRowRef) = createRefs()
            Row(
                modifier = Modifier
                    .constrainAs(startActionRowRef, AvailabilityStartConstraint)
            ) {

            }

            // This row is linked to both parent edges, so it is centred across the width rather
            // than pushed to the end.
            Row(
                modifier = Modifier
                    .constrainAs(endActionRowRef, AvailabilityStartEndConstraint)
            ) {

            }
        }
        // TopAppBar lays its content out in a row, so this row comes after the ConstraintLayout in
        // that row.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
        }
    }
}

@Preview(name = "AvailabilityTopBar")
@Composable
private fun PeviewAvailabilityTopBar() {
    IberiaTheme {

    }
}
