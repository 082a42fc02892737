/*
 * Pairs an item identifier with its variant and compares by value, so it can serve as a grouping
 * key.
 */
package com.quanorex.android.features.ancillaries.analytics

data class GroupKey(
    val identifier: String,
    val variant: String,
)
