package com.quanorex.android.common.common.storage

/**
 * Keys that SessionStorageService uses for its stored values.
 */
enum class SessionStorageKey {
    CUG_ALERT_DISPLAYED
}
