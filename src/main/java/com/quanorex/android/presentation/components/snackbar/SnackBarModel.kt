/*
 * Shared snackbar state contract; type may be null when no kind applies.
 */
package com.quanorex.android.presentation.components.snackbar

interface SnackBarModel {
    val type: CustomSnackBarType?
    val duration: CustomSnackBarDuration
    val messagesToShow: List<String>
    val show: Boolean
}
