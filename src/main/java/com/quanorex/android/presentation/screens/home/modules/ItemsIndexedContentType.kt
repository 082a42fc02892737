/*
 * Content-type function for indexed recommended destinations: it reads items[index], so an
 * out-of-range index throws, then returns null for every index.
 */
package com.quanorex.android.presentation.screens.home.modules

import com.quanorex.android.presentation.screens.home.model.RecommendedDestinationUiModel

class ItemsIndexedContentType(
    private val items: List<RecommendedDestinationUiModel>
): (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
