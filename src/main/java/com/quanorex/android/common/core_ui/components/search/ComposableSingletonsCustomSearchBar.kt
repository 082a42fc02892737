package com.quanorex.android.common.core_ui.components.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
val customSearchBarCloseIcon: @Composable() (() -> Unit)? = @Composable {
    // contentDescription is null, so accessibility services treat the icon as decorative and do
    // not announce it.
    Icon(
        Icons.Filled.Close,
        contentDescription = null
    )
}

@Composable
@Preview
private fun CustomSearchBarPreview() {
    // fillMaxSize with SpaceAround spreads the three bars evenly over the whole preview height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        CustomSearchBar(
            value = "Search",
            onValueChange = { }
        )

        // Same bar with an empty value, to compare against the one above.
        CustomSearchBar(
            value = "",
            onValueChange = { }
        )

        // Overrides leading icon color, background color and corner shape; the two bars above keep the
        // default model.
        val uiModel = CustomSearchBarUiModel(
            leadingIconColor = ibColorPrimaryRed500,
            backgroundColor = ibColorGrey300,
            shape = RoundedCornerShape(dimenSemiRegular)
        )

        CustomSearchBar(
            value = "",
            uiModel = uiModel,
            onValueChange = { }
        )
    }
}
