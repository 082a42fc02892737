/*
 * Kinds of snackbar: special discount, success information or error information.
 */
package com.quanorex.android.presentation.components.snackbar

enum class CustomSnackBarType {
    TOP_SPECIAL_DISCOUNT,
    SUCCESS_INFORMATION,
    ERROR_INFORMATION,
}
