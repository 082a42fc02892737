/*
 * Adapts an (index, item) key function to the index-only form a lazy list takes; for example,
 * index 2 yields key(2, items[2]).
 */
package com.quanorex.android.presentation.screens.home.modules

import com.quanorex.android.presentation.screens.home.model.RecommendedDestinationUiModel

class ItemsIndexedKey(
    private val key: (index: Int, item: RecommendedDestinationUiModel) -> Any,
    private val items: List<RecommendedDestinationUiModel>
): (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(index, items[index])
}
