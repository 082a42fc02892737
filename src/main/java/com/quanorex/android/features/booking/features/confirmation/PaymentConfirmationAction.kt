/*
 * The only user action here is a button click, identified by its UiTag.
 */
package com.quanorex.android.features.booking.features.confirmation

import com.quanorex.android.common.common.utils.UiTag

sealed interface PaymentConfirmationAction {
    data class OnActionButtonClicked(val actionId: UiTag) : PaymentConfirmationAction
}
