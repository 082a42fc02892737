/*
 * Renders the recommended destination at a given index of a lazy list and reports clicks with a
 * one-based position and the item.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quanorex.android.presentation.screens.home.model.RecommendedDestinationUiModel

@Composable
fun LazyItemScope.HomeRecommendedDestinationItem(
    index: Int,
    items: List<RecommendedDestinationUiModel>,
    onClickOffer: (Int, RecommendedDestinationUiModel) -> Unit,
) {
    val item = items[index]
    // Remembered on callback, index and item, so the lambda is rebuilt only when one changes;
    // index 0 reports position 1.
    val onClick = remember(onClickOffer, index, item) { { onClickOffer(index + 1, item) } }
    RecommendedDestinationVariant(recommendedDestination = item, onClickOffer = onClick)
}
