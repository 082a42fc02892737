/*
 * Three snackbar display lengths, ordered from shortest to longest duration.
 */
package com.quanorex.android.presentation.components.snackbar

enum class CustomSnackBarDuration(val duration: Long) {
    SHORT(duration = 1_500L),
    MIDDLE(duration = 2_750L),
    LONG(duration = 5_000L),
}
