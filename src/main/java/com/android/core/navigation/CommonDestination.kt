package com.android.core.navigation

import kotlinx.serialization.Serializable

/**
 * Sealed base class for navigation destinations, serialized polymorphically over its route types.
 */
@Serializable
sealed class CommonDestination : NavDestination {

}
