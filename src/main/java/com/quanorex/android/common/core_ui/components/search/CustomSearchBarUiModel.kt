/*
 * Styling for CustomSearchBar; the defaults give a round grey field whose search icon takes the
 * surrounding content color.
 */
package com.quanorex.android.common.core_ui.components.search

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

import com.quanorex.android.common.core_ui.theme.ibColorGrey400

data class CustomSearchBarUiModel(
    val leadingIconColor: Color? = null,
    val backgroundColor: Color = ibColorGrey400,
    val shape: Shape = CircleShape
)
