/*
 * Turns an IberiaError into a display message and shows it through CustomAlert with the caller's
 * title, dismiss callback and optional button row; IberiaCoreError.None draws nothing.
 */
package com.quanorex.android.features.mmb.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError

@Composable
fun ErrorAlert(
    title: String = stringResource(R.string.alert_title_info),
    error: IberiaError,
    onDismissRequest: () -> Unit,
    buttons: @Composable (RowScope.() -> Unit)? = null,
) {
    // Returning before any UI call means a None error composes no alert, though the default title
    // lookup has already run.
    if (error is IberiaCoreError.None) return

    // Only ServerErrorMessage shows text carried by the error itself; the other listed cases map
    // to fixed string resources, and any unlisted error type falls back to the generic message.
    val reason = when (error) {
        is IberiaCommonError.CommonError.ServerErrorMessage -> {
            error.reason
        }
        is IberiaCommonError.CommonError.Maintenance -> {
            stringResource(R.string.alert_message_maintenance)
        }
        is IberiaCommonError.CommonError.SessionExpired -> {
            stringResource(R.string.alert_message_expired_session)
        }
        is IberiaCommonError.CommonError.UnexpectedServerResponse -> {
            stringResource(id = R.string.alert_message_parsing_error)
        }
        is IberiaCommonError.DownloadBoardingPassError -> {
            stringResource(R.string.title_bp_not_download)
        }
        else -> {
            stringResource(R.string.alert_message_generic_error)
        }
    }

    CustomAlert(
        title = title,
        message = reason,
        onDismissRequest = { onDismissRequest() },
        buttons = buttons,
    )
}
