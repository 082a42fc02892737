/*
 * Declares two discount-type constants, AVIOS and SANTANDER, for discount filtering.
 */
package com.quanorex.android.common.core_ui.components.filter

enum class FilterByDiscountType {
    AVIOS,
    SANTANDER
}
