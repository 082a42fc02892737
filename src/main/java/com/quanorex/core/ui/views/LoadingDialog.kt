/*
 * A loading dialog sized to the visible display frame on a transparent background. When shown, it
 * animates its image, using the drawable's own animation if the drawable is `Animatable` and
 * otherwise an endless fading pulse. It also reveals an info panel when it was built with
 * non-empty text.
 */
package com.quanorex.core.ui.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.quanorex.android.databinding.ViewLoadingPlaneBinding

class LoadingDialog @JvmOverloads constructor(context: Context,
                                              private var text: String = ""): Dialog(context) {
    val binding = ViewLoadingPlaneBinding.inflate(LayoutInflater.from(getContext()))

    init {
        setContentView(binding.root)

        val rect = Rect()
        if(window != null) {
            // The visible display frame is the area of the window left visible. The dialog is
            // sized to that area, and the `* 1f` factor leaves the size unchanged.
            window!!.decorView.getWindowVisibleDisplayFrame(rect)

            // A transparent window background means only the inflated layout is drawn.
            window!!.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(
                    (rect.width() * 1f).toInt(),
                    (rect.height() * 1f).toInt()
            )
        }
    }

    override fun show() = with(binding){
        // The dialog is shown first, so the image is attached when its animation starts.
        super.show()
        val drawable: Drawable = segmentTypeImage.drawable
        if (drawable is Animatable) {
            (drawable as Animatable).start()
        } else {
            // Fades alpha from 1 to 0 over 2000 ms, then REVERSE fades it back. That gives a
            // 4-second out-and-in cycle that repeats until the animation is cleared.
            val anim: Animation = AlphaAnimation(1.0f, 0.0f)
            anim.duration = 2000
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.repeatCount = Animation.INFINITE
            anim.repeatMode = Animation.REVERSE
            segmentTypeImage.startAnimation(anim)
        }
        // With the default empty text, the panel keeps the visibility set in its layout.
        if(text.isNotEmpty()) {
            showAviosPayment.visibility = View.VISIBLE
            loadingTextInfo.setText(text)
        }
    }
}
