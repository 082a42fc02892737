package com.quanorex.android.presentation.screens.permissions

/**
 *  Enum representing at which point of the permissions flow we are
 */
enum class ContinueAction(val action: Int) {
    /**
     * Values follow the order of the flow, ending at FINISH.
     */
    NOTIFICATION(0),

    MARKETING_NOTIFICATION(1),
    LOCATION(2),
    REAL_TIME_LOCATION(3),
    TRACKING_PERMISSION(4),
    FINISH(5)
}
