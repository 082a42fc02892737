/*
 * Shows a horizontally centred loading indicator above a caption taken from a string resource, and
 * draws nothing while not visible.
 */
package com.quanorex.android.common.core_ui.components.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenLarge

/**
 * Hidden by default, so callers must pass visible = true; the modifier applies to the column only.
 */
@Composable
fun CirclesIndicatorComponent(
    modifier: Modifier = Modifier,
    visible: Boolean = false
) {
    // When false, no layout is emitted, so the component takes up no space.
    if (visible) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CirclesIndicator(size = dimenLarge)
            // The caption comes from a fixed resource id and callers cannot change it.
            Text(
                text = stringResource(id = R.string.label_email_OTP_validating_message),
                textAlign = TextAlign.Center,
                style = bodySmall
            )
        }
    }
}

/**
 * Uses the defaults, so visible is false here.
 */
@Composable
@Preview
private fun CirclesIndicatorComponentPReview() = IberiaTheme { CirclesIndicatorComponent() }
