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

internal class LoadingDialog(context: Context) : Dialog(context) {

	private var text: String = ""
	var segmentTypeImage: AppCompatImageView
	var showAviosPayment: LinearLayout
	var loadingTextInfo: AppCompatTextView

	/**
	 * init runs before this assignment, so text is still empty there and is read only in show().
	 */
	constructor(context: Context, extraText: String) : this(context) {
		text = extraText
	}

	init {
		setContentView(this.layoutInflater.inflate(R.layout.view_loading, null).rootView)

		segmentTypeImage = findViewById(R.id.segmentTypeImage)
		showAviosPayment = findViewById(R.id.showAviosPayment)
		loadingTextInfo = findViewById(R.id.loadingTextInfo)

		val windowSize = Rect()
		val rootWindow = window

		rootWindow?.let {
			it.decorView.getWindowVisibleDisplayFrame(windowSize)
			it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

			// Fills the visible display frame: a 1080x2200 frame gives a 1080x2200 window.
			val width = (1.0f * windowSize.width()).toInt()
			val height = (1.0f * windowSize.height()).toInt()

			it.setLayout(width, height)
		}

		// Back presses and outside taps cannot dismiss it; the owner must call dismiss().
		setCancelable(false)
	}

	override fun show() {
		super.show()

		val imageTypeDrawable: Drawable = segmentTypeImage.drawable
		if (imageTypeDrawable is Animatable) {
			imageTypeDrawable.start()
		} else {
			// Fallback pulse for non-animatable drawables: fades out over 2000 ms, back in over
			// 2000 ms, repeating forever.
			val anim = AlphaAnimation(1.0f, 0.0f)
			anim.duration = 2000
			anim.interpolator = AccelerateDecelerateInterpolator()
			anim.repeatCount = Animation.INFINITE
			anim.repeatMode = Animation.REVERSE
			segmentTypeImage.startAnimation(anim)
		}

		// Empty text leaves the panel as the layout sets it.
		if (text.isNotEmpty()) {
			showAviosPayment.visibility = View.VISIBLE
			loadingTextInfo.text = text
		}
	}
}
