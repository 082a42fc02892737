/*
 * Serializable wrapper carrying one destination so it can be passed along as data.
 */
package com.android.core.navigation.model

import com.android.core.navigation.CommonDestination
import kotlinx.serialization.Serializable

@Serializable
data class NavigationComposableModel(
    val destination: CommonDestination
)
