/*
 * Slides the incoming screen toward the right over 900 ms. It is the API form route's
 * popEnterTransition, so it plays when the form reappears after the screen above it is popped.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.ckimap

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object ApiFormEnterSlideRight : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

	override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
		with(transitionScope) {
			// Right is the reverse of the push direction, so returning to the form looks like
			// going back.
			slideIntoContainer(
				towards = AnimatedContentTransitionScope.SlideDirection.Right,
				animationSpec = tween(900)
			)
		}
}
