/*
 * Models one row of grid entries, where each GridItemViewModel pairs an ItemType with a drawable
 * resource icon and name and description text.
 */
package com.quanorex.common.more.logic.viewModels

import androidx.annotation.DrawableRes

data class MoreItemViewModel(val gridItems: List<GridItemViewModel>) {

    enum class ItemType {
        CHATBOT, BOARDING_PASSES, HOTELS, CARS, LEGAL, BAG_ON_BOARD, SMARTVEL, TYPEFORM, DRAVINO, CO2, VOUCHER
    }

    data class GridItemViewModel(val itemType: ItemType,
                                 @DrawableRes val iconId: Int,
                                 val name: String,
                                 val desc: String)

}
