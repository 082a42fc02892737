/*
 * Keeps two fixed composable lambdas that show the accept and change labels from string resources,
 * to be used as the content of buttons laid out in a row.
 */
package com.quanorex.android.presentation.screens.payment.form.bizum

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R

// Button labels of the Bizum alert dialog
internal object ComposableSingletonsBizumView {
  internal val acceptButtonLabel: @Composable RowScope.()->Unit = {
    Text(text = stringResource(R.string.button_accept_alert_dumbo))
  }

  internal val changeButtonLabel: @Composable RowScope.()->Unit = {
    Text(text = stringResource(R.string.button_change_alert_dumbo))
  }
}
