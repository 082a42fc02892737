/*
 * Slides the outgoing screen off toward the left over 900 ms. It is the API form route's
 * exitTransition, so it runs when another destination is pushed on top of the form.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.ckimap

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object ApiFormExitSlideLeft : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {

	override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
		with(transitionScope) {
			// Leaving toward the left pairs with the new screen entering from the right.
			slideOutOfContainer(
				towards = AnimatedContentTransitionScope.SlideDirection.Left,
				animationSpec = tween(900)
			)
		}
}
