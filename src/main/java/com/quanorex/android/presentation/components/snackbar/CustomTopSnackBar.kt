/*
 * Shows a banner at the top of the screen that slides and fades in, stays for a set duration, then
 * slides back out and reports completion through a callback. CustomSnackBar owns the visibility
 * state and the timer, and passes that visibility to CustomTopSnackBar. CustomTopSnackBar runs the
 * animation and picks one of three layouts based on the type. The discount layout lists each
 * message on its own line under a fixed heading. The success and error layouts join all messages
 * into one text next to an icon.
 */
package com.quanorex.android.presentation.components.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingTiny
import com.quanorex.android.presentation.theme.titleMedium
import com.quanorex.android.presentation.theme.titleSmall
import kotlinx.coroutines.delay

@Composable
fun CustomSnackBar(
    type: CustomSnackBarType?,
    showSnackBar: Boolean,
    durationType: CustomSnackBarDuration = CustomSnackBarDuration.SHORT,
    msgToShow: List<String>? = null,
    onFinish: () -> Unit
) {
    // The state is keyed on showSnackBar, so any change to that parameter replaces the local state
    // with the new value. After the timer sets it to false while the caller still passes true, the
    // bar stays hidden until showSnackBar changes. A change from false to true creates a fresh
    // true state, which restarts the effect below.
    var visible by remember(showSnackBar) { mutableStateOf(showSnackBar) }
    // Hide the snack bar once the configured duration has elapsed. Only a visible bar starts the
    // timer, so hiding it does not restart the timer and onFinish fires once.
    LaunchedEffect(visible) {
        if (!visible) return@LaunchedEffect
        // If visible changes or the composable leaves composition during this delay, the effect's
        // coroutine is cancelled and onFinish is never called for that showing.
        delay(durationType.duration)
        visible = false
        // onFinish runs right after the state flips, before the exit animation has played. If the
        // caller reacts by passing showSnackBar = false, the state is simply re-remembered as
        // false and no new timer starts.
        onFinish()
    }

    // A null or unlisted type renders nothing, but while showSnackBar is true the timer above
    // still runs and onFinish is still called.
    when (type) {
        // All three listed types make the same call. This when only decides which types reach the
        // animated layout; the inner when decides which layout is drawn.
        CustomSnackBarType.TOP_SPECIAL_DISCOUNT ->
            CustomTopSnackBar(type, visible, msgToShow)

        CustomSnackBarType.SUCCESS_INFORMATION ->
            CustomTopSnackBar(type, visible, msgToShow)

        CustomSnackBarType.ERROR_INFORMATION ->
            CustomTopSnackBar(type, visible, msgToShow)

        else -> {}
    }
}

@Composable
private fun CustomTopSnackBar(
    type: CustomSnackBarType,
    showSnackBar: Boolean,
    msgToShow: List<String>?,
) {
    // Enter and exit both last 800 ms. An offset of -it is the content's full height, so the bar
    // drops in from just above its slot and leaves the same way. AnimatedVisibility removes the
    // content once the exit finishes.
    AnimatedVisibility(
        visible = showSnackBar, enter = slideInVertically(
            animationSpec = tween(800), initialOffsetY = { -it }
        ) + fadeIn(animationSpec = tween(800)),
        exit = slideOutVertically(
            animationSpec = tween(800), targetOffsetY = { -it }
        ) + fadeOut(animationSpec = tween(800))
    ) {
        when (type) {
            CustomSnackBarType.TOP_SPECIAL_DISCOUNT -> {
                // With a null msgToShow nothing is drawn inside the animation, but the timer in
                // CustomSnackBar still runs and still calls onFinish.
                msgToShow?.let {
                    TopSpecialDiscountMsg(it)
                }
            }

            CustomSnackBarType.SUCCESS_INFORMATION -> {
                msgToShow?.let {
                    // Messages are joined with single spaces, for example ["Saved", "now"] gives
                    // "Saved now". An empty list gives an empty string, so only the icon is shown.
                    TopSuccessInformationMsg(it.joinToString(" "))
                }
            }

            CustomSnackBarType.ERROR_INFORMATION -> {
                msgToShow?.let {
                    TopErrorInformationMsg(it.joinToString(" "))
                }
            }

            else -> {}
        }
    }
}

/**
 * Draws the icon, then a column with the heading and one line per discount. An empty list leaves
 * just the heading.
 */
@Composable
internal fun TopSpecialDiscountMsg(discountsToShow: List<String>) =
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey800)
            .padding(spacingRegular)
    ) {
        Row {
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = "",
                colorFilter = ColorFilter.tint(ibColorWhite),
            )
            Column(
                modifier = Modifier.padding(start = spacingRegular)
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingTiny),
                    text = stringResource(R.string.label_discounts_on_results),
                    style = titleSmall.copy(
                        color = ibColorWhite,
                        fontWeight = FontWeight.Medium
                    )
                )
                // Each entry is prefixed with a dash, so "20% off" is shown as "- 20% off".
                discountsToShow.forEach {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = "- $it",
                        style = titleMedium.copy(
                            color = ibColorWhite,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        }
    }

/**
 * Success layout: a tick icon followed by the joined message on a grey full-width background.
 */
@Composable
internal fun TopSuccessInformationMsg(messageToShow: String) =
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey800)
            .padding(spacingRegular)
    ) {
        Row {
            Image(
                painter = painterResource(R.drawable.ic_tick),
                contentDescription = "",
                colorFilter = ColorFilter.tint(ibColorWhite),
            )
            // weight(1f) gives the text the row width left after the icon, so long messages wrap
            // instead of running past the edge.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = spacingRegular, bottom = spacingTiny),
                text = messageToShow,
                style = labelSmall.copy(
                    color = ibColorWhite
                )
            )
        }
    }

/**
 * Same structure as the success layout, with a different icon.
 */
@Composable
internal fun TopErrorInformationMsg(messageToShow: String) =
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey800)
            .padding(spacingRegular)
    ) {
        Row {
            Image(
                painter = painterResource(R.drawable.ic_delete_text),
                contentDescription = "",
                colorFilter = ColorFilter.tint(ibColorWhite),
            )
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = spacingRegular, bottom = spacingTiny),
                text = messageToShow,
                style = labelSmall.copy(
                    color = ibColorWhite
                )
            )
        }
    }

/**
 * Renders the three layouts directly inside the theme, without CustomSnackBar's animation or
 * timer. Each layout sits in its own Row, and only the last row adds horizontal padding.
 */
@Composable
fun CustomTopSnackBarPrev() {
    IberiaTheme {
        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacingTiny),
            ) {
                TopSpecialDiscountMsg(
                    listOf(
                        "15% de descuento por domicialización el pago",
                        "20% de descuento por domicialización el pago"
                    )
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(spacingTiny)) {
                TopSuccessInformationMsg(
                    "Borrado realizado con éxito",
                )
            }

            Row(
                modifier = Modifier.padding(horizontal = spacingTiny),
                horizontalArrangement = Arrangement.spacedBy(spacingTiny)
            ) {
                TopErrorInformationMsg(
                    "Error al realizado el borrado",
                )
            }
        }
    }
}
