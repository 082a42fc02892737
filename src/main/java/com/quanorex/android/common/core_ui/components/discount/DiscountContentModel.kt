/*
 * Groups the discount choices of one type with an Int selected value; the type uses short codes
 * such as the RESIDENT and LARGE_FAMILY constants.
 */
package com.quanorex.android.common.core_ui.components.discount

import com.quanorex.android.common.core_ui.utils.UiText

data class DiscountContentModel(
    val type: String, val list: List<DiscountModel>, val selected: Int
) {
    data class DiscountModel(val code: String, val description: UiText)

    companion object {
        const val RESIDENT = "RES"
        const val LARGE_FAMILY = "LGF"
    }
}
