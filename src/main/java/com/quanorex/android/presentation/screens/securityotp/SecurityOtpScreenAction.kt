/*
 * Defines the screen's three actions: going back, and a successful validation for either an order
 * import or a check-in.
 */
package com.quanorex.android.presentation.screens.securityotp

sealed interface SecurityOtpScreenAction {
    data object OnBack : SecurityOtpScreenAction
    data object OnSuccessValidationImportOrder: SecurityOtpScreenAction
    data object OnSuccessValidationCheckIn: SecurityOtpScreenAction
}
