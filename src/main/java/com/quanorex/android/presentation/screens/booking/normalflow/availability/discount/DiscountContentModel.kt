/*
 * Holds one discount category: a type code such as RESIDENT or LARGE_FAMILY, its option labels and
 * a selected value.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability.discount

data class DiscountContentModel(val type: String,
                                val list: List<String>,
                                val selected: Int) {

    companion object {
        const val RESIDENT = "RES"
        const val LARGE_FAMILY = "LGF"
    }

}
