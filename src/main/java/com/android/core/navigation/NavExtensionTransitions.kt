/*
 * Adds Compose navigation helpers: navigateSafely runs a navigate lambda on the controller only
 * when the current back-stack entry allows it, and composableEnterFromRight registers a typed
 * route with fixed slide transitions.
 */
package com.android.core.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import kotlin.reflect.KType

// Skips navigation when safely is set and the current entry is not resumed
fun NavController.navigateSafely(
    safely : Boolean = true,
    navigate : NavController.() -> Unit
){
    // With no current entry the state defaults to RESUMED, so navigation still runs.
    val state = currentBackStackEntry?.lifecycle?.currentState ?: Lifecycle.State.RESUMED
    // Any state below RESUMED drops the call, for example a repeated tap while a transition runs,
    // and passing safely = false skips the check.
    if (safely && state != Lifecycle.State.RESUMED) return
    return navigate()
}

inline fun <reified T: Any>NavGraphBuilder.composableEnterFromRight(
    typeMap: Map<KType, NavType<*>> = emptyMap(),
    noinline content: @Composable() (NavBackStackEntry) -> Unit
){
    // A push slides both screens to the left and a pop slides them to the right, each over 900 ms,
    // and a null sizeTransform turns off size animation.
    return composable<T>(
        typeMap = typeMap,
        enterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(900)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(900)
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(900)
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(900)
            )
        },
        sizeTransform = null,
        content = { content(it) }
    )
}
