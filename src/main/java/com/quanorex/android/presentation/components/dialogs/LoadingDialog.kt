/*
 * Shows a full-screen loading dialog with a transparent window background, built from the
 * `view_loading` layout. Both constructors inflate the layout, look up its three views and size
 * the window to the visible display frame; the two-argument one also stores extra text. Each call
 * to `show()` displays the dialog and then starts the image animation. If the drawable is
 * `Animatable` it runs its own animation; otherwise the image pulses in opacity. When stored text
 * is non-empty, `show()` also makes `showAviosPayment` visible and puts the text into
 * `loadingTextInfo`.
 */
package com.quanorex.android.presentation.components.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.quanorex.android.presentation.R
import android.widget.LinearLayout

internal class LoadingDialog : Dialog {
    var segmentTypeImage: AppCompatImageView
    var loadingTextInfo: AppCompatTextView
    var showAviosPayment: LinearLayout
    /**
     * Stays empty unless the two-argument constructor sets it, and `show()` reads empty as "no
     * text to show".
     */
    private var text: String = ""

    constructor(context: Context) : super(context) {
        val loadingDialogView = layoutInflater.inflate(R.layout.view_loading, null).rootView
        setContentView(loadingDialogView)
        segmentTypeImage = findViewById(R.id.segmentTypeImage)
        showAviosPayment = findViewById(R.id.showAviosPayment)
        loadingTextInfo = findViewById(R.id.loadingTextInfo)
        // Make the dialog cover the whole visible display with a transparent background
        val displayRect = Rect()
        window?.let { dialogWindow ->
            dialogWindow.decorView.getWindowVisibleDisplayFrame(displayRect)
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Multiplying by 1.0f leaves the size unchanged, so a 1080×2200 visible frame gives a
            // 1080×2200 window.
            dialogWindow.setLayout((displayRect.width() * 1.0f).toInt(), (displayRect.height() * 1.0f).toInt())
        }
    }

    /**
     * Same setup as the one-argument constructor, and it also stores `extraText` for `show()`.
     */
    constructor(context: Context, extraText: String) : super(context) {
        val loadingDialogView = layoutInflater.inflate(R.layout.view_loading, null).rootView
        setContentView(loadingDialogView)
        segmentTypeImage = findViewById(R.id.segmentTypeImage)
        showAviosPayment = findViewById(R.id.showAviosPayment)
        loadingTextInfo = findViewById(R.id.loadingTextInfo)
        // Make the dialog cover the whole visible display with a transparent background
        val displayRect = Rect()
        window?.let { dialogWindow ->
            dialogWindow.decorView.getWindowVisibleDisplayFrame(displayRect)
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.setLayout((displayRect.width() * 1.0f).toInt(), (displayRect.height() * 1.0f).toInt())
        }
        text = extraText
    }

    override fun show() {
        // The animation starts only after the dialog is displayed, and again on every later
        // `show()` call.
        super.show()
        val drawable = segmentTypeImage.drawable
        if (drawable is Animatable) {
            drawable.start()
        } else {
            // Fades from fully opaque to invisible over 2000 ms. REVERSE then fades it back in, so
            // one full pulse takes 4000 ms and repeats forever.
            val anim = AlphaAnimation(1.0f, 0.0f)
            anim.duration = 2000
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.repeatCount = Animation.INFINITE
            anim.repeatMode = Animation.REVERSE
            segmentTypeImage.startAnimation(anim)
        }
        // With empty text, the visibility of `showAviosPayment` stays as the layout defines it.
        if (text.isNotEmpty()) {
            showAviosPayment.visibility = View.VISIBLE
            loadingTextInfo.text = text
        }
    }
}
