/*
 * Wraps a NavController with helpers that navigate by type-safe route objects, optionally storing
 * values in ParameterService first so the destination can read them back with
 * getDataFromParameterService. Back navigation first checks whether the previous back stack entry
 * is a TransitionRoute, and in that case it finishes the hosting Activity instead of popping.
 * Results for the previous screen are written to its savedStateHandle before leaving the current
 * screen.
 */
package com.android.core.navigation

import android.app.Activity
import android.content.Context

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavOptions

import com.quanorex.android.common.common.storage.ParameterService

class IberiaNavController(
    private val navController: NavController,
    private val context: Context,
    private val parameterService: ParameterService
) {
    fun getNavController() = navController
    /**
     * Comprueba si la entrada anterior del back stack es una CommonDestination.TransitionRoute;
     * en ese caso goBack cierra la Activity en lugar de navegar atrás.
     */
    fun isIberiaClassicLastActivity(): Boolean =
        getPreviousBackStackEntry()?.destination?.hasRoute<CommonDestination.TransitionRoute>() ?: false

    fun getPreviousBackStackEntry(): NavBackStackEntry? = navController.previousBackStackEntry

    /**
     * Matches by route class only, so any entry of the same type counts whatever its argument
     * values are.
     */
    fun <T : Any> hasDestinationInBackStack(route: T): Boolean =
        navController.currentBackStack.value.any { backStackEntry ->
            backStackEntry.destination.hasRoute(route::class)
        }

    fun <T : Any> popBackStackTo(route: T, inclusive: Boolean) =
        navController.popBackStack(route, inclusive)


    /**
     * Goes through getNavController() because a public inline function cannot reach the private
     * navController property.
     */
    inline fun <reified T : Any> popBackStackTo(inclusive: Boolean) = getNavController().popBackStack<T>(inclusive)

    fun goBack() {
        // Here context must be an Activity, otherwise the cast throws ClassCastException.
        if (isIberiaClassicLastActivity()) {
            (context as Activity).finish()
        } else
            popBackStack()
    }

    /**
     * Delegates to navigateUp, the same as navigateUp below, and returns true only when navigation
     * happened.
     */
    fun popBackStack():Boolean = navController.navigateUp()
    fun navigateUp() = navController.navigateUp()

    // ❌ Este método es inseguro: puede devolver un NavBackStackEntry incorrecto.
    //   No garantiza que la ruta solicitada exista en el back stack.
    @Deprecated("❌ Este método es inseguro: puede devolver un NavBackStackEntry incorrecto. No garantiza que la ruta solicitada exista en el back stack.")
    fun <T : Any> getBackStackEntry(route: T): NavBackStackEntry {
        // When the route is not found, it falls back to the previous entry, then the current
        // entry, and only throws IllegalStateException carrying the original exception's text when
        // both are null.
        return try {
            navController.getBackStackEntry(route)
        } catch (e: Exception) {
            navController.previousBackStackEntry
                ?: navController.currentBackStackEntry
                ?: throw IllegalStateException(e.toString())
        }
    }

    fun <T : Any> navigateTo(route: T) = navController.navigate(route = route)

    /**
     * Values are stored before navigating, so they are already present when the destination reads
     * them.
     */
    fun <T : Any> navigateToWithParameterService(route: T, arguments: Map<String, Any?>) {
        arguments.forEach { (key, value) ->
            parameterService.saveValue(key, value)
        }
        navController.navigate(route)
    }


    fun <T : Any> navigateSafelyToWithParameterService(route: T, arguments: Map<String, Any?>) {
        arguments.forEach { (key, value) ->
            parameterService.saveValue(key, value)
        }
        navController.navigateSafely {
            navigate(route)
        }
    }

    fun <T : Any> navigateSafely(route: T, navOptions: NavOptions? = null) {
        navController.navigateSafely {
            navigate(route, navOptions)
        }
    }

    fun <T> getDataFromParameterService(key: String): T? {
        return parameterService.getValue<T>(key)
    }

    fun <T : Any> goToNavItemAndClearBackStack(route: T) {
        navController.navigate(route = route) {
            // Pops up to destination id 0 before adding route, so the new tab is left with no
            // earlier screens beneath it.
            popUpTo(0)
        }
    }

    fun saveDataAndNavigateUp(
        backStackEntryMap: Map<String, Any?>? = null,
        arguments: Map<String, Any?>? = null
    ){
        // 1. Guardar datos en la pantalla anterior
        val prevSavedState = navController.previousBackStackEntry?.savedStateHandle
        // On the root screen there is no previous entry, so backStackEntryMap is silently dropped
        // while arguments are still stored and navigateUp still runs.
        if (prevSavedState != null && backStackEntryMap != null){
            for ((key, value) in backStackEntryMap) {
                prevSavedState[key] = value
            }
        }

        // 2. Guardar datos en ParameterService
        arguments?.forEach { (key, value) ->
            parameterService.saveValue(key, value)
        }
        navController.navigateUp()

    }

    /**
     * Only stores the values and does not navigate.
     */
    fun saveData(arguments: Map<String, Any?>? = null){
        arguments?.forEach { (key, value) ->
            parameterService.saveValue(key, value)
        }
    }

    /**
     * For example, goBackWithResult("refresh") sets refresh=true on the previous entry and then
     * calls goBack. With pop=true it calls navigateUp directly, skipping the TransitionRoute
     * check, and with handleBack=false it only stores the result.
     */
    fun goBackWithResult(key: String, value: Boolean = true, handleBack: Boolean = true, pop: Boolean = false) {
        getPreviousBackStackEntry()?.savedStateHandle?.set(key, value)
        if (handleBack) {
                if (pop) {
                    popBackStack()
                } else {
                    goBack()
                }
            }
        }

}
