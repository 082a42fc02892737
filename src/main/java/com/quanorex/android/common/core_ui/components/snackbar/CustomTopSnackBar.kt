/*
 * Shows a message bar that slides down from the top, stays for a set time, then slides away and
 * reports back through a callback. CustomSnackBar is the public entry point: it keeps its own
 * visibility flag, runs a timer while the caller's showSnackBar is true, and resolves the UiText
 * messages to strings for the private CustomTopSnackBar. That composable wraps the content in an
 * animated visibility and picks one of four renderers by type. Each renderer draws a full-width
 * grey bar with a white-tinted icon beside the text; the discount renderer lists each message on
 * its own line, and the others join the messages into one line.
 */
package com.quanorex.android.common.core_ui.components.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

import kotlinx.coroutines.delay

/**
 * The caller owns showSnackBar, and this composable owns when the bar hides. The caller is
 * expected to react to onFinish, for example by clearing its flag, so that a later true value
 * starts a fresh cycle.
 */
@Composable
fun CustomSnackBar(
        modifier: Modifier = Modifier,
        type: CustomSnackBarType?,
        showSnackBar: Boolean,
        durationType: CustomSnackBarDuration? = null,
        msgToShow: List<UiText>? = null,
        onFinish: () -> Unit,
) {
    // This is a local copy of the caller's flag, so the bar can hide itself while showSnackBar is
    // still true. Because it is keyed on showSnackBar, each change of the caller's value creates a
    // new state that starts from that value and drops any earlier self-hide.
    val visible = remember(showSnackBar) { mutableStateOf(showSnackBar) }
    // Keyed on showSnackBar, so the timer restarts whenever the caller's value changes. It runs
    // only while showSnackBar is true: after the duration it hides the bar and calls onFinish once,
    // whether or not a type was given. The caller resetting the flag to false does not start it
    // again. A null durationType falls back to SHORT.
    LaunchedEffect(showSnackBar) {
        if (!showSnackBar) return@LaunchedEffect
        // Waits for the enum's own duration value before hiding.
        delay((durationType ?: CustomSnackBarDuration.SHORT).duration)
        // Hiding comes before onFinish, so the exit animation has already started when the caller
        // is told. If the caller then sets its flag to false, the new keyed state is also false,
        // and the bar stays hidden without a jump.
        visible.value = false
        onFinish()
    }

    // A null type draws nothing, but while showSnackBar is true the timer above still runs and
    // onFinish still fires.
    if (type != null) {
        // The messages are resolved to strings on every recomposition because asComposableString
        // is composable. A null list stays null, so the animated box has no content.
        CustomTopSnackBar(modifier, type, visible.value, msgToShow?.map { it.asComposableString() })
    }
}

@Composable
private fun CustomTopSnackBar(
        modifier: Modifier = Modifier,
        type: CustomSnackBarType,
        showSnackBar: Boolean,
        msgToShow: List<String>?,
) {

    // Entry and exit both take 800 ms. The slide offset of minus the full height starts the bar
    // just above its own top edge and ends it there on exit, while the fade runs alongside. The
    // content stays composed until the exit animation ends.
    AnimatedVisibility(
            visible = showSnackBar,
            enter =
                    slideInVertically(animationSpec = tween(durationMillis = 800)) { fullHeight ->
                        -fullHeight
                    } + fadeIn(animationSpec = tween(durationMillis = 800)),
            exit =
                    slideOutVertically(animationSpec = tween(durationMillis = 800)) { fullHeight ->
                        -fullHeight
                    } + fadeOut(animationSpec = tween(durationMillis = 800))
    ) {
        // Only the discount type keeps the messages as a list. The other types join them with a
        // single space, so ["Gate changed", "Board now"] becomes "Gate changed Board now". An
        // empty list gives an empty string, and the bar shows only its icon.
        when (type) {
            CustomSnackBarType.TOP_SPECIAL_DISCOUNT -> {
                msgToShow?.let { TopSpecialDiscountMsg(modifier, it) }
            }
            CustomSnackBarType.INFORMATION -> {
                msgToShow?.let { TopInformationMsg(modifier, it.joinToString(" ")) }
            }
            CustomSnackBarType.SUCCESS_INFORMATION -> {
                msgToShow?.let { TopSuccessInformationMsg(modifier, it.joinToString(" ")) }
            }
            CustomSnackBarType.ERROR_INFORMATION -> {
                msgToShow?.let { TopErrorInformationMsg(modifier, it.joinToString(" ")) }
            }
        }
    }
}

/**
 * The caller's modifier is applied before the width, background and padding, so any size or offset
 * it sets wraps the whole grey bar.
 */
@Composable
internal fun TopSpecialDiscountMsg(modifier: Modifier = Modifier, discountsToShow: List<String>) {
    Box(
            modifier =
                    modifier
                            .fillMaxWidth()
                            .background(ibColorGrey800)
                            .padding(all = spacingRegular),
            contentAlignment = Alignment.TopStart
    ) {
        Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {
            Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(ibColorWhite)
            )

            Column(
                    modifier = Modifier.padding(start = spacingRegular),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // The heading comes from a string resource and is always shown, even when the list
                // is empty.
                Text(
                        text = stringResource(id = R.string.label_discounts_on_results),
                        modifier = Modifier.fillMaxWidth().padding(bottom = spacingTiny),
                        style = titleSmallBold.copy(color = ibColorWhite, fontWeight = FontWeight.Medium)
                )
                // Each entry gets its own line with a dash prefix, so ["Discount 1", "Discount 2"]
                // renders as "- Discount 1" and "- Discount 2" under the heading.
                discountsToShow.forEach {
                    Text(
                            text = "- $it",
                            modifier = Modifier.fillMaxWidth(),
                            style =
                                    titleMedium.copy(
                                            color = ibColorWhite,
                                            fontWeight = FontWeight.Normal
                                    )
                    )
                }
            }
        }
    }
}

/**
 * Draws a single-line information bar with the info icon, and the text wraps when it is long. The
 * icon has no content description, so accessibility services read only the text.
 */
@Composable
private fun TopInformationMsg(modifier: Modifier = Modifier, s: String) {
    Box(
            modifier =
                    modifier
                            .fillMaxWidth()
                            .background(ibColorGrey800)
                            .padding(all = spacingRegular),
            contentAlignment = Alignment.TopStart
    ) {
        Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {
            Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(ibColorWhite)
            )

            // A weight of 1 gives the text the row width left after the icon, so long text wraps
            // inside the bar instead of pushing past the edge.
            Text(
                    text = s,
                    modifier =
                            Modifier.weight(1f)
                                    .padding(start = spacingRegular, bottom = spacingTiny),
                    style = labelSmallBoldMid.copy(color = ibColorWhite)
            )
        }
    }
}

/**
 * Draws the same layout as the information bar but with the tick drawable. The background colour
 * stays grey here too, so only the icon tells this bar apart from the others.
 */
@Composable
internal fun TopSuccessInformationMsg(modifier: Modifier = Modifier, s: String) {
    Box(
            modifier =
                    modifier
                            .fillMaxWidth()
                            .background(ibColorGrey800)
                            .padding(all = spacingRegular),
            contentAlignment = Alignment.TopStart
    ) {
        Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {
            Image(
                    painter = painterResource(id = R.drawable.ic_tick),
                    contentDescription = null,
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(ibColorWhite)
            )

            Text(
                    text = s,
                    modifier =
                            Modifier.weight(1f)
                                    .padding(start = spacingRegular, bottom = spacingTiny),
                    style = labelSmallBoldMid.copy(color = ibColorWhite)
            )
        }
    }
}

/**
 * Draws the same layout again with the ic_delete_text drawable for errors. The background, text
 * style and padding are the same as in the other single-line variants.
 */
@Composable
internal fun TopErrorInformationMsg(modifier: Modifier = Modifier, s: String) {
    Box(
            modifier =
                    modifier
                            .fillMaxWidth()
                            .background(ibColorGrey800)
                            .padding(all = spacingRegular),
            contentAlignment = Alignment.TopStart
    ) {
        Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {
            Image(
                    painter = painterResource(id = R.drawable.ic_delete_text),
                    contentDescription = null,
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(ibColorWhite)
            )

            Text(
                    text = s,
                    modifier =
                            Modifier.weight(1f)
                                    .padding(start = spacingRegular, bottom = spacingTiny),
                    style = labelSmallBoldMid.copy(color = ibColorWhite)
            )
        }
    }
}

/**
 * Calls the four renderers directly and stacks them in one column. This preview shows no animation
 * and no timer, and it never goes through CustomSnackBar or its type switch.
 */
@Composable
@FontScalePreviews
fun CustomTopSnackBarPrev() {
    IberiaTheme {
        Column(modifier = Modifier.fillMaxWidth().background(ibColorGrey800)) {
            TopSpecialDiscountMsg(Modifier, listOf("Discount 1", "Discount 2"))
            TopInformationMsg(Modifier, """Important information""")
            TopSuccessInformationMsg(Modifier, """hello""")
            TopErrorInformationMsg(Modifier, """error message""")
        }
    }
}
