package com.quanorex.android.common.common.utils

/**
 * Sealed set of app-wide events, with ExitFromProfile as its only member.
 */
sealed class AppEvent {
    data object ExitFromProfile : AppEvent()
}
