/*
 * Bundles the navigation controllers, Android context and map event callback that navigation map
 * code receives together.
 */
package com.quanorex.android.presentation.navigation.maps

import android.content.Context
import androidx.navigation.NavHostController
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.MapEvent

data class NavigationDependencies(
    val navController: IberiaNavController,
    val navHostController: NavHostController,
    val context: Context,
    val onActionEvent: (MapEvent) -> Unit)
