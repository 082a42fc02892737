/*
 * Shows a dialog for an IberiaError by mapping the error to a message string and passing it to
 * CustomAlert. A None error shows nothing. A session-expired error releases the app's flow
 * components and, on dismiss, restarts at the home route in a fresh task.
 */
package com.quanorex.android.presentation.components.dialogs

import android.content.Intent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.android.core.navigation.CommonDestination
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.app.IberiaAppDelegate
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity

@Deprecated("Use CustomUiAlert from common.ui")
@Composable
fun ErrorAlert(
    title: String = stringResource(id = R.string.alert_title_info),
    error: IberiaError,
    onDismiss: () -> Unit,
    buttons: (@Composable RowScope.() -> Unit)? = null
) {
    // Returning before any composable call shows no dialog, and onDismiss is not called.
    if (error is IberiaCoreError.None) {
        return
    }
    // ServerErrorMessage shows the reason sent by the server as it is; any error type not listed
    // gets the generic message.
    val subtitle = when (error) {
        is IberiaCommonError.CommonError.Maintenance -> stringResource(id = R.string.alert_message_maintenance)
        is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason
        is IberiaCommonError.CommonError.SessionExpired -> stringResource(id = R.string.alert_message_expired_session)
        is IberiaCommonError.CommonError.UnexpectedServerResponse -> stringResource(id = R.string.alert_message_parsing_error)
        is IberiaCommonError.DownloadBoardingPassError -> stringResource(id = R.string.title_bp_not_download)
        else -> stringResource(id = R.string.alert_message_generic_error)
    }
    if (error is IberiaCommonError.CommonError.SessionExpired) {
        // The release runs each time this branch recomposes; the as? cast skips it when the
        // application is not an IberiaAppDelegate.
        val context = LocalContext.current
        (context.applicationContext as? IberiaAppDelegate)?.releaseAllFlowsComponents()
        // Caller buttons are dropped here. Dismiss calls onDismiss first, then opens HomeRoute;
        // CLEAR_TASK with NEW_TASK discards the current task.
        CustomAlert(
            title = title,
            message = subtitle,
            onDismiss = {
                onDismiss()
                val intent = Intent(context, IberiaComposableActivity::class.java)
                intent.putNavigationComposableExtra(CommonDestination.BottomBarRoutes.HomeRoute)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        )
    } else {
        // Other errors pass the caller's buttons through unchanged.
        CustomAlert(title = title, message = subtitle, onDismiss = { onDismiss() }, buttons = buttons)
    }
}
