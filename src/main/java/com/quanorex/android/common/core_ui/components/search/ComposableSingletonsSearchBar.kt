/*
 * Defines the close icon lambda and an IDE preview of SearchBar that stacks three bars top to
 * bottom: one filled, one empty, and one empty bar styled by a custom SearchBarUiModel. This lets
 * the default and overridden looks be compared side by side.
 */
package com.quanorex.android.common.core_ui.components.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey300
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500

// Close icon shown by the search bar to clear its text.
val searchBarCloseIcon: @Composable() (() -> Unit)? = @Composable {
    // A null contentDescription leaves the icon without a spoken label for accessibility services.
    Icon(
        Icons.Default.Close,
        contentDescription = null
    )
}

@Composable
@Preview
private fun SearchBarPreview() {
    // The Column has no size modifier, so it wraps its bars, and the red background shows only
    // around them.
    Column(
        modifier = Modifier
            .background(Color.Red),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchBar(
            value = "Search",
            onValueChange = { }
        )

        // Same defaults but an empty value, so the empty state renders beside the filled bar
        // above.
        SearchBar(
            value = "",
            onValueChange = { }
        )

        // Custom leading icon colour, background and corner shape; the earlier bars use the default model.
        val uiModel = SearchBarUiModel(
            leadingIconColor = ibColorPrimaryRed500,
            backgroundColor = ibColorGrey300,
            shape = RoundedCornerShape(dimenSemiRegular)
        )

        SearchBar(
            value = "",
            uiModel = uiModel,
            onValueChange = { }
        )
    }
}
