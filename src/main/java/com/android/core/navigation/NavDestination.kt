/*
 * Declares an empty marker type that destination classes can share.
 */
package com.android.core.navigation

interface NavDestination
