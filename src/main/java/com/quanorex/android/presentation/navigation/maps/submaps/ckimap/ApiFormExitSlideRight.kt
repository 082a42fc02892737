/*
 * Slides the outgoing screen off toward the right over 900 ms. It is the API form route's
 * popExitTransition, so it runs when the form itself is popped off the back stack.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.ckimap

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object ApiFormExitSlideRight : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

	override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
		with(transitionScope) {
			// Same 900 ms duration as the other three form transitions, so they stay in step.
			slideOutOfContainer(
				towards = AnimatedContentTransitionScope.SlideDirection.Right,
				animationSpec = tween(900)
			)
		}
}
