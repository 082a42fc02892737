/*
 * Base LinearLayout for custom views that build their content through a ViewBinding and fill it
 * from a model of type T. Subclasses supply inflateAndBind and bind. The binding is created on
 * first access, and every constructor records the attribute set and then runs afterInit. The class
 * also offers collapse and expand through AndroidUtils, plus slide-in and slide-out animations
 * that travel a full screen height or width.
 */
package com.quanorex.core.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.CustomFieldUtils
import rx.functions.Action2

abstract class ImpCustomViewGroup<in T, out Binding: ViewBinding> : LinearLayout {

    abstract fun inflateAndBind(): Binding

    /**
     * Created on first read and then reused, so inflateAndBind runs at most once per view.
     */
    val binding: Binding by lazy {
        inflateAndBind()
    }

    abstract fun bind(model : T)

    /**
     * Null when the view is built from code with only a context; otherwise it holds the set passed
     * to the constructor, kept for subclasses.
     */
    protected val attrs: AttributeSet?

    constructor(context: Context) : super(context) {
        this.attrs = null
        // afterInit runs while this base constructor executes, before subclass property
        // initializers and constructor bodies, so an override must not rely on subclass fields.
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.attrs = attrs
        onInit()
    }

    /**
     * Empty hook for subclasses; it runs from every constructor.
     */
    protected open fun afterInit() {}

    fun collapse() {
        val animationTime = resources.getInteger(android.R.integer.config_shortAnimTime)
        // Passes the short system animation duration and a target of 0 to AndroidUtils.collapse.
        AndroidUtils.collapse(this, animationTime, 0)
    }

    fun expand() {
        val animationTime = resources.getInteger(android.R.integer.config_shortAnimTime)
        // The needed height is measured before expanding, and the block given to
        // AndroidUtils.expand makes the view visible.
        val childHeightMeasureSpec = AndroidUtils.measureHeight(this)
        AndroidUtils.expand(this, animationTime, childHeightMeasureSpec) {
            visibility = View.VISIBLE
        }
    }

    open fun onFieldChanged(onFieldChanged: Action2<String, Any>) {
        // Hands change listening for this view to CustomFieldUtils; the method is open so
        // subclasses can replace it.
        CustomFieldUtils.listenToFieldUpdates(this, onFieldChanged)
    }

    private fun onInit() {
        afterInit()
    }

    open fun setWidth(width: Int) {
        // Changes only the width of the existing layout params and reassigns them so the change
        // takes effect. The view must already have layout params.
        layoutParams.apply{
            this.width = width
        }.also {
            layoutParams = it
        }
    }

    fun setSize(width: Int, height: Int) {
        // Replaces any existing layout params with new LinearLayout params, so margins or weight
        // set earlier are dropped.
        layoutParams = LinearLayout.LayoutParams(width, height)
    }

    fun showFromBottom() {
        // Starts a full screen height below its place and slides up into it. fillAfter keeps the
        // final position, and the view is made visible before the animation starts.
        val moveAnimation =  TranslateAnimation(
            0f,
            0f,
            resources.displayMetrics.heightPixels.toFloat(),
            0f
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            fillAfter = true
        }

        visibility = View.VISIBLE
        startAnimation(moveAnimation)
    }

    fun hideToBottom() {
        // Slides down by a full screen height, and the end listener then sets GONE so the view
        // stops taking space; fillAfter is not set here.
        val moveAnimation =  TranslateAnimation(
            0f,
            0f,
            0f,
            resources.displayMetrics.heightPixels.toFloat()
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            setAnimationListener(AndroidUtils.OnAnimationEndListener{
                visibility = View.GONE
            })
        }

        startAnimation(moveAnimation)
    }

    fun showFromRight() {
        // Same as showFromBottom but along the x axis, starting a full screen width to the right.
        val moveAnimation =  TranslateAnimation(
            resources.displayMetrics.widthPixels.toFloat(),
            0f,
            0f,
            0f
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            fillAfter = true
        }

        visibility = View.VISIBLE
        startAnimation(moveAnimation)
    }

    fun hideToRight() {
        // Same as hideToBottom but along the x axis, ending a full screen width to the right
        // before the view becomes GONE.
        val moveAnimation =  TranslateAnimation(
            0f,
            resources.displayMetrics.widthPixels.toFloat(),
            0f,
            0f
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            setAnimationListener(AndroidUtils.OnAnimationEndListener{
                visibility = View.GONE
            })
        }

        startAnimation(moveAnimation)
    }
}
