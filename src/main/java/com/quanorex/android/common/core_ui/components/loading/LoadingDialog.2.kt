/*
 * Shows a full-screen loading overlay that the user cannot dismiss, in two ways. The deprecated
 * composable builds a context-based dialog object, shows it when it enters composition and
 * dismisses it when it leaves. LoadingDialogScreen draws a Compose Dialog holding a dimmed
 * backdrop, an animated plane icon, a standard loading message and, if given, a separator and
 * extra text. The icon animation starts when an effect flips the remembered atEnd state after the
 * first composition.
 */
package com.quanorex.android.common.core_ui.components.loading

import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.bodyExtraLarge
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.loadingIconSize
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.subtitleMediumBold
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

/**
 * The message sends callers to LoadingDialogScreen, placed outside the scaffold so the overlay
 * also covers the system bars.
 */
@Deprecated(
    message = "Usar LoadingDialogScreen -> fuera del scaffold para que se vea pantalla completa incluyendo los systems bars",
    replaceWith = ReplaceWith("LoadingDialogScreen()")
)
@Composable
fun LoadingDialog() {
    val context = LocalContext.current
    val dialog = LoadingDialog(context)
    // The effect is keyed on the dialog instance, so when the key changes onDispose dismisses the
    // previous instance before the new one is shown, and leaving composition dismisses the current
    // one.
    DisposableEffect(dialog) {
        dialog.show()

        onDispose { dialog.dismiss() }
    }
}

@Composable
fun LoadingDialogScreen(text: UiText? = null) {
    // onDismissRequest does nothing and back press and outside taps are off, so the overlay only
    // goes away when the caller stops composing it. Turning off usePlatformDefaultWidth lets the
    // content fill the whole window instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
    ) {
        // The 60% black scrim dims the screen behind the overlay, and contentAlignment centres the
        // column in it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color.Black.copy(alpha = 0.6F)
                ),
            contentAlignment = Alignment.Center,
        ) {
            // spacedBy puts spacingSemiLarge between each child: icon, message, separator and
            // optional text.
            Column(
                modifier = Modifier
                    .padding(spacingRegular)
                    .zIndex(20f),
                verticalArrangement = Arrangement.spacedBy(
                    space = spacingSemiLarge,
                    alignment = Alignment.CenterVertically,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val image =
                    AnimatedImageVector.animatedVectorResource(id = R.drawable.ic_plane_loader_animated)
                // remember keeps atEnd across recompositions, so the flip below happens once and
                // the painter keeps animating towards the end state instead of restarting.
                val atEnd = remember {
                    mutableStateOf(false)
                }
                Icon(
                    rememberAnimatedVectorPainter(image, atEnd.value),
                    contentDescription = null,
                    modifier = Modifier.size(loadingIconSize),
                    tint = Color.White
                )
                Text(
                    text = stringResource(id = R.string.alert_message_loading),
                    modifier = Modifier.fillMaxWidth(),
                    style = bodyExtraLarge.copy(color = ibColorWhite),
                    textAlign = TextAlign.Center,
                )
                // With null text only the icon and standard message appear, with no separator.
                if (text != null) {
                    LineSeparator()
                    // The subtitle style is reused, but its bold weight is replaced with Normal.
                    Text(
                        text = text.asAnnotatedString(),
                        modifier = Modifier.fillMaxWidth(),
                        style = subtitleMediumBold.copy(fontWeight = FontWeight.Normal),
                        textAlign = TextAlign.Center,
                    )
                }
                // Flips the state once on entry so the animated vector starts playing
                DisposableEffect(Unit) {
                    atEnd.value = !atEnd.value

                    onDispose {  }
                }
            }
        }
    }
}

@FontScalePreviews
@Composable
fun LoadingDialogPreview() {
    IberiaTheme {
        // No text is passed, so the preview shows neither the separator nor the extra text.
        LoadingDialogScreen()
    }
}
