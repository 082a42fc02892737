/*
 * A custom view group that inflates its layout binding into itself and, on show, animates the
 * segment type image. If the image's drawable is animatable, show starts the drawable's own
 * animation, otherwise it runs an endless fade on the view.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import com.quanorex.android.databinding.ViewLoadingPlaneBinding

class LoadingPlaneView : CustomViewGroup<ViewLoadingPlaneBinding> {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun inflateAndBindView(): ViewLoadingPlaneBinding {
    return ViewLoadingPlaneBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun show() {
    val segmentImageView = binding.segmentTypeImage
    if (segmentImageView.drawable is Animatable) (segmentImageView.drawable as Animatable).start()
    else {
      // Fades from opaque to transparent over 2000 ms, then REVERSE fades back over another 2000
      // ms, repeating without end.
      with(AlphaAnimation(1f, 0f)) {
        duration = 2000
        interpolator = AccelerateDecelerateInterpolator()
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
        segmentImageView.startAnimation(this)
      }
    }
  }
}
