/*
 * Shows a full-screen loading overlay on top of rootView, and the overlay is attached or moved
 * there on each show. showLoadingTransition fades in a city image, then fades in a blurred,
 * darkened copy over it, then fades in three text views one after another, and finally passes one
 * bottom-text update to activity.runAfter. showTextAnimation skips both images and runs only the
 * text sequence. hideLoadingTransition strips listeners, cancels running animations, detaches the
 * overlay and resets image and alpha state so the same overlay can be shown again. Separate
 * helpers fade a container and hide or show the non-image views under rootView.
 */
package com.quanorex.booking.search.ui.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.ImageView

import com.quanorex.android.R
import com.quanorex.android.databinding.ViewTransitionBinding
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.utils.AndroidUtils

import java.util.Locale

import jp.wasabeef.blurry.Blurry

/**
 * The binding is inflated once and reused across shows, so its root is detached and re-added
 * rather than recreated.
 */
class TransitionImageHelper(private val activity: BaseActivity, private val rootView: ViewGroup) {
    private val binding = ViewTransitionBinding.inflate(activity.layoutInflater)
    /**
     * Cycles 0→1→2→0 over successive showNextText calls and is never reset by hiding, so a later
     * show continues the cycle.
     */
    private var dotIndex = 0
    /**
     * When true, showNextText puts the discounts label before the availability label.
     */
    private var discounts = false
    /**
     * Kept so hideLoadingTransition can remove its listeners and cancel a running text sequence.
     */
    private var textAnimator: AnimatorSet? = null

    /**
     * Takes effect only when showNextText next builds the bottom text.
     */
    fun setDiscounts(discounts: Boolean) {
        this.discounts = discounts
    }

    fun showLoadingTransition(arrivalCity: City, userName: String) {
        val binding = binding
        addTransitionView()
        binding.destinationNameView.text = arrivalCity.description
        // Reset first so that an earlier user name never lingers when userName is empty;
        // topTextView keeps its previous text in that case.
        binding.welcomeUserTextView.visibility = View.GONE
        binding.welcomeUserTextView.text = ""
        if (userName.isNotEmpty()) {
            binding.welcomeUserTextView.visibility = View.VISIBLE
            binding.welcomeUserTextView.text = userName
            binding.topTextView.text =
                "${activity.getText(R.string.label_loading_availability_top).toString().lowercase(
                    Locale.ROOT)}:"
        }
        val imageRes = TransitionImageFactory.getImageFor(arrivalCity.code)
        // Decodes at half width and height, so a 1000x800 image becomes 500x400; the blurred copy
        // is decoded at 1/8 scale instead.
        val sampleSize = 2
        val bitmap = loadBitmapImage(activity, imageRes, sampleSize)
        binding.ivTransition.setImageBitmap(bitmap)
        // The end listener chains to the blur step, and the blur step then chains to the text
        // sequence.
        binding.ivTransition.animate()
            .alpha(1f)
            .setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    onTransitionImageShown(imageRes)
                }

            })
            .start()
    }

    fun hideTextAnimation() {
        hideLoadingTransition()
    }

    fun hideLoadingTransition() {
        val binding = binding
        // Listeners are cleared before cancel because a cancelled animation still reports its end,
        // which would otherwise start the blur or text step after hiding.
        binding.ivTransition.animate().setListener(null).cancel()
        binding.blurredTransitionImageView.animate().setListener(null).cancel()
        textAnimator?.removeAllListeners()
        textAnimator?.cancel()
        textAnimator = null
        // The parent check makes a hide before any show, or a second hide in a row, a no-op for
        // detaching.
        if (binding.root.parent != null) {
            val parent = binding.root.parent
            (parent as ViewManager).removeView(binding.root)
        }
        // Both images go back to transparent and empty, so the next show fades them in from alpha
        // 0.
        binding.blurredTransitionImageView.setImageDrawable(null)
        binding.ivTransition.setImageDrawable(null)
        binding.blurredTransitionImageView.alpha = 0f
        binding.ivTransition.alpha = 0f
        hideTextContainer()
    }

    /**
     * Hiding waits until the fade has finished, then sets INVISIBLE, which keeps layout space, on
     * each non-ImageView that forEachView visits under rootView, skipping the overlay root.
     */
    fun hideAllViewsAnimatingContainer(containerView: View) {
        containerView.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animator: Animator) {
                AndroidUtils.forEachView(
                    { v ->
                        if (v !is ImageView && v != binding.root && v != null) {
                            v.visibility = View.INVISIBLE
                        }
                    },
                    rootView
                )
            }

        }
        )
            .start()
    }

    /**
     * Works in the reverse order of hideAllViewsAnimatingContainer: views become visible first,
     * then the container fades in. Clearing the listener stops a pending hide callback from hiding
     * them again, and the overlay root is not skipped here.
     */
    fun showAllViewsAnimatingContainer(containerView: View) {
        AndroidUtils.forEachView(
            { v ->
                if (v !is ImageView && v != null) {
                    v.visibility = View.VISIBLE
                }
            },
            rootView
        )
        containerView.animate().alpha(1F).setListener(null).start()
    }

    /**
     * Text-only variant: no image and no blur are shown, and the text sequence starts at once.
     */
    fun showTextAnimation(city: City, userName: String) {
        val binding = binding
        addTransitionView()
        binding.welcomeUserTextView.visibility = View.GONE
        binding.welcomeUserTextView.text = ""
        if (userName.isNotEmpty()) {
            binding.welcomeUserTextView.visibility = View.VISIBLE
            binding.welcomeUserTextView.text = userName
            binding.topTextView.text =
                "${activity.getText(R.string.label_loading_availability_top).toString().lowercase(
                    Locale.ROOT)}:"
        }
        binding.destinationNameView.text = city.description
        binding.textContainer.visibility = View.VISIBLE
        startTextAnimation()
    }

    /**
     * Text alphas return to 0 so the next sequence fades each view in from transparent.
     */
    private fun hideTextContainer() {
        val binding = binding
        binding.textContainer.visibility = View.GONE
        binding.destinationNameView.alpha = 0F
        binding.bottomTextView.alpha = 0F
        binding.topTextView.alpha = 0F
    }

    private fun loadBitmapImage(context: Context, imageRes: Int, sampleSize: Int): Bitmap {
        var bitmap: Bitmap
        val bitmapOptions = BitmapFactory.Options()
        // The decoder rounds inSampleSize down to a power of two, and both values used here (2 and
        // 8) already are powers of two.
        bitmapOptions.inSampleSize = sampleSize
        bitmap = BitmapFactory.decodeResource(context.resources, imageRes, bitmapOptions)
        return bitmap
    }

    /**
     * Fades topTextView, then destinationNameView, then bottomTextView, at 300 ms each and 900 ms
     * in total, and calls onTransitionTextShown when all three are done.
     */
    private fun startTextAnimation() {
        val binding = binding
        binding.textContainer.visibility = View.VISIBLE
        textAnimator = AnimatorSet().apply {
            playSequentially(
                ObjectAnimator.ofFloat(binding.topTextView, View.ALPHA, 1F).setDuration(300),
                ObjectAnimator.ofFloat(binding.destinationNameView, View.ALPHA, 1F)
                    .setDuration(300),
                ObjectAnimator.ofFloat(binding.bottomTextView, View.ALPHA, 1F).setDuration(300)
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onTransitionTextShown()
                }
            })
        }
        textAnimator?.start()
    }

    /**
     * Each call writes the bottom text for the current index and advances it. Index 0 gives one
     * leading space and one dot, index 1 gives two leading spaces and two dots, and index 2 gives
     * no padding and no dots. With discounts on, trimIndent reduces the raw string to the
     * discounts label plus a line break, so that label sits on its own line above the availability
     * text.
     */
    private fun showNextText() {
        val binding = binding
        if (dotIndex == 0) {
            binding.bottomTextView.text = String.format(
                " %s%s.",
                if (discounts)
                    """
         ${activity.getString(R.string.label_loading_discounts)}
         
         """.trimIndent()
                else "",
                activity.getString(R.string.label_loading_availability_bottom)
            )
            dotIndex++
        } else if (dotIndex == 1) {
            binding.bottomTextView.text = String.format(
                "  %s%s..",
                if (discounts)
                    """
         ${activity.getString(R.string.label_loading_discounts)}
         
         """.trimIndent()
                else "",
                activity.getString(R.string.label_loading_availability_bottom)
            )
            dotIndex++
        } else {
            binding.bottomTextView.text = String.format(
                "%s%s",
                if (discounts)
                    """
         ${activity.getString(R.string.label_loading_discounts)}
         
         """.trimIndent()
                else "",
                activity.getString(R.string.label_loading_availability_bottom)
            )
            dotIndex = 0
        }
    }

    /**
     * A view that already has a parent would make addView throw, so it is detached first. It is
     * then added last, which draws it above rootView's other children.
     */
    private fun addTransitionView() {
        if (binding.root.parent != null) {
            val parent = binding.root.parent
            (parent as ViewGroup).removeView(binding.root)
        }
        rootView.addView(binding.root)
    }

    private fun onTransitionImageShown(resId: Int) {
        val binding = binding
        // Blurs a separate 1/8-scale decode with radius 25 and a black tint of alpha 99 out of
        // 255, which darkens the image behind the text.
        Blurry.with(activity)
            .radius(25)
            .color(Color.argb(99, 0, 0, 0))
            .from(loadBitmapImage(activity, resId, 8))
            .into(binding.blurredTransitionImageView)
        // Fades the blurred copy in over 800 ms, and its end starts the text sequence.
        binding.blurredTransitionImageView
            .animate()
            .alpha(1f)
            .setDuration(800L)
            .setListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    onTransitionImageBlurred()
                }

            })
            .start()
    }

    private fun onTransitionImageBlurred() {
        startTextAnimation()
    }

    private fun onTransitionTextShown() {
        // Only one bottom-text update is scheduled per text sequence, so dotIndex advances once
        // per show.
        activity.runAfter({ showNextText() }, 400)
    }

    companion object {
        /**
         * Returns a detached, full-size, center-cropped, opaque ImageView with FrameLayout params;
         * the caller must add it to a parent.
         */
        fun getImageView(context: Context?): ImageView {
            val imageView = ImageView(context)
            imageView.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.alpha = 1f
            return imageView
        }

        /**
         * Uses the same radius and tint as the transition blur but decodes at 1/4 scale, and draws
         * the result into the given imageView.
         */
        fun blurImage(imageView: ImageView?, imageFor: Int, context: Context) {
            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inSampleSize = 4
            val bitmap = BitmapFactory.decodeResource(context.resources, imageFor, bitmapOptions)
            Blurry.with(context)
                .radius(25)
                .color(Color.argb(99, 0, 0, 0))
                .from(bitmap)
                .into(imageView)
        }
    }
}
