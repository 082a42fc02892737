/*
 * Shows the locator tutorial as a modal overlay. TutorialLocatorDialog opens a full-screen Dialog
 * with a dimmed backdrop and centres a card that holds TutorialLocator. TutorialLocator lays out a
 * fixed, scrollable sequence of string resources, separators and two images, alternating heading
 * and body styles with equal spacing between items. The dialog keeps no state of its own, so it
 * closes only when the caller reacts to onDismiss, for example by removing it from composition.
 */
package com.quanorex.android.presentation.components.locator

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular

/**
 * Displays a dialog containing the tutorial for the locator.
 *
 * @param onDismiss The action that is called to dismiss this dialog.
 */
@Composable
fun TutorialLocatorDialog(
    onDismiss: () -> Unit,
) {
    // usePlatformDefaultWidth = false lets the dialog window span the whole screen width so the
    // dim backdrop below covers everything; the back button is routed to onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        ),
    ) {
        // The Box paints a 60% black scrim over the full window and centres both of its children
        // on top of each other.
        Box(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.6f))
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // This Spacer is the first child, so it lies underneath the card; taps on the backdrop
            // around the card land here and call onDismiss.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onDismiss() }
            )
            // The Box is 85% of the window height, which caps how tall the card can grow; for an
            // 800dp-tall window, the card is at most 680dp tall and longer content scrolls inside
            // it.
            Box(
                modifier = Modifier.fillMaxHeight(0.85f),
                contentAlignment = Alignment.Center,
            ) {
                // The Card takes 80% of the width the Box allows, so on a 400dp-wide screen it is
                // 320dp wide.
                Card(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    shape = RoundedCornerShape(dimenRegular),
                ) {
                    TutorialLocator()
                }
            }
        }
    }
}

/**
 * Builds the tutorial body alone, with no dialog or card, so it can be placed in the dialog above
 * or shown directly as in the preview.
 */
@Composable
fun TutorialLocator() {
    // Padding comes before verticalScroll, so the padding stays fixed around the viewport while
    // the text scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacingRegular)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(id = R.string.locator_tutorial1),
            style = headlineBigBold
        )
        Spacer(modifier = Modifier.height(spacingMedium))
        LineSeparator()

        Spacer(modifier = Modifier.height(spacingMedium))
        Text(
            text = stringResource(id = R.string.locator_tutorial2),
            style = bodySmall
        )

        Spacer(modifier = Modifier.height(spacingMedium))
        Text(
            text = stringResource(id = R.string.locator_tutorial3),
            style = headlineBigBold
        )

        Spacer(modifier = Modifier.height(spacingMedium))
        Text(
            text = stringResource(id = R.string.locator_tutorial4),
            style = bodySmall
        )

        Spacer(modifier = Modifier.height(spacingMedium))
        Text(
            text = stringResource(id = R.string.locator_tutorial5),
            style = headlineBigBold
        )

        Spacer(modifier = Modifier.height(spacingMedium))
        // A null contentDescription marks the image as decorative, so screen readers skip it.
        Image(
            painter = painterResource(id = R.drawable.img_tutorial_locator),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(spacingMedium))
        Text(
            text = stringResource(id = R.string.locator_tutorial6),
            style = headlineBigBold
        )

        Spacer(modifier = Modifier.height(spacingMedium))
        LineSeparator()
        Spacer(modifier = Modifier.height(spacingMedium))
        Text(
            text = stringResource(id = R.string.locator_tutorial7),
            style = bodySmall
        )

        Spacer(modifier = Modifier.height(spacingMedium))
        // The locator_tutorial3 heading appears again here, so editing that string changes both
        // sections.
        Text(
            text = stringResource(id = R.string.locator_tutorial3),
            style = headlineBigBold
        )

        Spacer(modifier = Modifier.height(spacingMedium))
        Text(
            text = stringResource(id = R.string.locator_tutorial8),
            style = bodySmall
        )

        Spacer(modifier = Modifier.height(spacingMedium))
        // The locator_tutorial5 heading is reused as well, placed before the second image as it is
        // before the first.
        Text(
            text = stringResource(id = R.string.locator_tutorial5),
            style = headlineBigBold
        )

        Spacer(modifier = Modifier.height(spacingMedium))
        Image(
            painter = painterResource(id = R.drawable.img_tutorial_ticket),
            contentDescription = null,
        )
    }
}

/**
 * The preview renders only the content inside the app theme; the backdrop, card sizing and dismiss
 * behaviour are not shown.
 */
@Preview
@Composable
fun TutorialLocatorPreview() {
    IberiaTheme {
        TutorialLocator()
    }
}
