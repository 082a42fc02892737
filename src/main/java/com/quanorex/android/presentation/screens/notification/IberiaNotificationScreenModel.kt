/*
 * Holds a single string value for the notifications screen.
 */
package com.quanorex.android.presentation.screens.notification

data class IberiaNotificationScreenModel(
    val data: String
)
