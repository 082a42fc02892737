/*
 * Lists the two discount type values used by the filter components.
 */
package com.quanorex.android.presentation.components.filter

enum class FilterByDiscountType {
    AVIOS,
    SANTANDER
}
