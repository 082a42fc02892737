/*
 * Wraps a NavController and forwards most back-stack and navigation calls to it unchanged. It adds
 * two operations: navigating to a NavItem after storing that item's arguments in the
 * ParameterService, and opening a URL in another app through an ACTION_VIEW intent.
 */
package com.quanorex.android.presentation.screens.composable

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.quanorex.android.common.storage.ParameterService
import com.quanorex.android.presentation.navigation.NavItem

class IberiaNavController(
    private val navController: NavController,
    private val context: Context,
    private val parameterService: ParameterService
) {

    val previousBackStackEntry: NavBackStackEntry?
        get() = navController.previousBackStackEntry

    /**
     * The third argument, false, means the saved state of popped entries is not kept.
     */
    fun popBackStackTo(route: String, inclusive: Boolean) =
        navController.popBackStack(route, inclusive, false)

    fun popBackStack() =
        navController.popBackStack()

    fun navigateUp() =
        navController.navigateUp()

    fun getBackStackEntry(route: String) =
        navController.getBackStackEntry(route)

    fun navigate(route: String) =
        navController.navigate(route)

    /**
     * Saves every argument before navigating, so the values are already stored when the route
     * opens.
     */
    fun goToNavItem(navItem: NavItem) {
        navItem.valueArgs.forEach { (key, value) ->
            parameterService.saveValue(key.key, value)
        }

        val route: String = navItem.navRoute
        Log.d("IberiaNavController", "goToNavItem (${navItem.javaClass.name}): $route")
        navController.navigate(route)
    }

    fun goToBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

}
