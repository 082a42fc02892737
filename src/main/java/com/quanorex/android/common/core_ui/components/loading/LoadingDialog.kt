/*
 * Provides two full-screen loading overlays that the user cannot dismiss. The first is a
 * View-based Dialog that inflates a layout, stretches its window over the visible display frame
 * and animates an image once shown. The second is a Compose dialog that dims the screen and plays
 * an animated vector above a loading message and optional extra text. The deprecated composable
 * brings the View dialog into composition: it shows the dialog inside an effect and dismisses it
 * when the effect is disposed.
 */
package com.quanorex.android.common.core_ui.components.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.quanorex.android.common.core_ui.R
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
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog as ComposeDialog
import androidx.compose.ui.window.DialogProperties
import com.quanorex.android.common.common.R as CommonR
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
 * Extra text is stored at construction but applied only in show(), so whatever text holds when
 * show() runs is what appears.
 */
internal class LoadingDialog(context: Context) : Dialog(context) {

	/**
	 * An empty value means show() leaves the info row alone.
	 */
	private var text: String = ""
	var segmentTypeImage: AppCompatImageView
	var showAviosPayment: LinearLayout
	var loadingTextInfo: AppCompatTextView

	/**
	 * The primary constructor's init runs first, so the views already exist when text is assigned.
	 */
	constructor(context: Context, extraText: String) : this(context) {
		text = extraText
	}

	init {
		// The content view must be set before the requireViewById calls below. Each of those calls
		// throws if its id is absent from the inflated layout.
		setContentView(this.layoutInflater.inflate(R.layout.view_loading, null).rootView)

		segmentTypeImage = requireViewById<AppCompatImageView>(R.id.segmentTypeImage)
		showAviosPayment = requireViewById<LinearLayout>(R.id.showAviosPayment)
		loadingTextInfo = requireViewById<AppCompatTextView>(R.id.loadingTextInfo)

		val windowSize = Rect()
		val rootWindow = window

		rootWindow?.let {
			// The window is sized to the decor view's visible display frame. The 1.0f factor keeps
			// the full size, so a 1080×2200 frame gives a 1080×2200 window.
			it.decorView.getWindowVisibleDisplayFrame(windowSize)
			// A transparent window background replaces the default dialog background, so only the
			// inflated layout is drawn.
			it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

			val width = (1.0f * windowSize.width()).toInt()
			val height = (1.0f * windowSize.height()).toInt()

			it.setLayout(width, height)
		}

		// Back presses and outside touches cannot close it. It goes away only through dismiss(),
		// which the composable below calls on disposal.
		setCancelable(false)
	}

	override fun show() {
		super.show()

		// This runs after super.show() so the image is attached when its animation starts.
		// Drawables that implement Animatable run their own animation; any other drawable gets an
		// alpha pulse instead.
		val imageTypeDrawable: Drawable = segmentTypeImage.drawable
		if (imageTypeDrawable is Animatable) {
			imageTypeDrawable.start()
		} else {
			// Fades from opaque to transparent over 2000 ms, then back because of REVERSE,
			// repeating forever. One full pulse therefore takes 4000 ms.
			val anim = AlphaAnimation(1.0f, 0.0f)
			anim.duration = 2000
			anim.interpolator = AccelerateDecelerateInterpolator()
			anim.repeatCount = Animation.INFINITE
			anim.repeatMode = Animation.REVERSE
			segmentTypeImage.startAnimation(anim)
		}

		// The info row is revealed only for non-empty text; otherwise it keeps the visibility the
		// layout gives it.
		if (text.isNotEmpty()) {
			showAviosPayment.visibility = View.VISIBLE
			loadingTextInfo.text = text
		}
	}
}

@Deprecated(
    message = "Usar LoadingDialogScreen -> fuera del scaffold para que se vea pantalla completa incluyendo los systems bars",
    replaceWith = ReplaceWith("LoadingDialogScreen()")
)
@Composable
fun LoadingDialog() {
    val context = LocalContext.current
    // The effect is keyed on this instance. If a different instance reaches the effect, the old
    // effect is disposed first, dismissing its dialog, and then the new dialog is shown.
    val dialog = LoadingDialog(context)
    DisposableEffect(dialog) {
        dialog.show()

        onDispose { dialog.dismiss() }
    }
}

@Composable
fun LoadingDialogScreen(text: UiText? = null) {
    // The empty onDismissRequest and the disabled back and outside dismissal keep the overlay up
    // until the caller removes LoadingDialogScreen from composition. With usePlatformDefaultWidth
    // off, the Box can fill the whole dialog window.
    ComposeDialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
    ) {
        // A 60% black scrim covers the screen behind the centred column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = ComposeColor.Black.copy(alpha = 0.6F)
                ),
            contentAlignment = Alignment.Center,
        ) {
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
                    AnimatedImageVector.animatedVectorResource(id = CommonR.drawable.ic_plane_loader_animated)
                // The flag starts false, so the painter first draws the vector's start state.
                // Flipping it to true makes the painter animate toward the end state.
                val atEnd = remember {
                    mutableStateOf(false)
                }
                Icon(
                    rememberAnimatedVectorPainter(image, atEnd.value),
                    contentDescription = null,
                    modifier = Modifier.size(loadingIconSize),
                    tint = ComposeColor.White
                )
                Text(
                    text = stringResource(id = CommonR.string.alert_message_loading),
                    modifier = Modifier.fillMaxWidth(),
                    style = bodyExtraLarge.copy(color = ibColorWhite),
                    textAlign = TextAlign.Center,
                )
                // A null text leaves out both the separator and the second line.
                if (text != null) {
                    LineSeparator()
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
        LoadingDialogScreen()
    }
}
