/*
 * Three snackbar display lengths, each carrying its duration as a Long.
 */
package com.quanorex.android.common.core_ui.components.snackbar

enum class CustomSnackBarDuration(val duration: Long) {
    SHORT(1500),
    MIDDLE(2750),
    LONG(5000)
}
