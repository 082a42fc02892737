/*
 * Builds a navigation enter transition in which the incoming destination slides into its container
 * toward the right over a 900 ms tween, held in a stateless singleton function object.
 */
package com.quanorex.android.features.user.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object SlideIntoRightEnter8 : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900))
}
