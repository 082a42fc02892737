/*
 * Holds four top-level composable lambdas that fill a button's row slot with a localized label, so
 * every use shares one lambda instance. The accept and hold-booking labels are centered; yes and
 * no keep default alignment.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R

/**
 * Center alignment only shows when the label wraps onto several lines inside the button.
 */
internal val buttonAcceptContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.button_accept), textAlign = TextAlign.Center) }

internal val buttonHoldBookingContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.button_hold_booking), textAlign = TextAlign.Center) }

internal val buttonNoContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.button_no)) }

internal val buttonYesContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.button_yes)) }
