/*
 * Turns an IberiaError into an Error event on the view model's event flow, always titled with the
 * info string.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.IberiaError

// Server errors carry their own reason text; everything else falls back to the generic message.
suspend fun emitError(error: IberiaError, model: UpgradingViewModel) {
    // emit can suspend, which is why this function is suspend and must be called from a coroutine.
    model._event.emit(
        UpgradingViewModel.Event.Error(
            title = UiText.StringResource(R.string.alert_title_info),
            message = if (error is IberiaCommonError.CommonError.ServerErrorMessage)
                UiText.DynamicString(error.reason)
            else
                UiText.StringResource(R.string.alert_message_generic_error)
        )
    )
}
