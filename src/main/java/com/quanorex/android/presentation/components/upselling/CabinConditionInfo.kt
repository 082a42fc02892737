/*
 * Bundles an integer icon with a short text and a longer description.
 */
package com.quanorex.android.presentation.components.upselling

data class CabinConditionInfo(
    val icon: Int,
    val text: String,
    val description: String
)
