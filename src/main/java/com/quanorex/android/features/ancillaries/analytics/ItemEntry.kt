/*
 * Describes a priced, counted item line that can be grouped by identifier and variant.
 */
package com.quanorex.android.features.ancillaries.analytics

data class ItemEntry(
    val identifier: String,
    val price: Double,
    val quantity: Int,
    val variant: String,
) {

    /**
     * Builds a new key on each read; two keys are equal whenever identifier and variant match,
     * whatever the price or quantity.
     */
    val groupKey get() = GroupKey(identifier, variant)

}
