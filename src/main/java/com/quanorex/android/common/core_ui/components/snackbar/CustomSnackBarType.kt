/*
 * Four snackbar kinds; SnackBarModel also allows a null type.
 */
package com.quanorex.android.common.core_ui.components.snackbar

enum class CustomSnackBarType {
    TOP_SPECIAL_DISCOUNT,
    SUCCESS_INFORMATION,
    ERROR_INFORMATION,
    INFORMATION,
}
