/*
 * Slides the incoming screen toward the left over a 900 ms tween. CheckInNavMap sets it as the API
 * form route's enterTransition, so it plays when that route is pushed.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.ckimap

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object ApiFormEnterSlideLeft : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

	override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
		with(transitionScope) {
			// slideIntoContainer is a member of the scope, which is why the call sits inside with.
			slideIntoContainer(
				towards = AnimatedContentTransitionScope.SlideDirection.Left,
				animationSpec = tween(900)
			)
		}
}
