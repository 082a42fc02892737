/*
 * Serves as the base for views that inflate a view binding into a LinearLayoutCompat and share
 * common helpers. Subclasses supply inflateAndBindView and may override init to read XML
 * attributes. The binding is created during construction, before init runs. The helpers walk child
 * views, slide the view in or out across the screen, build full-size layout params and raise the
 * soft keyboard.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.quanorex.core.utils.AndroidUtils
import rx.functions.Action1

abstract class CustomViewGroup<Binding : ViewBinding> : LinearLayoutCompat {

    companion object {
        protected const val TAG = "IberiaApp"
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Property initializers run after the super constructor and before each constructor body, so
     * binding exists when init(attrs) is called. inflateAndBindView runs before subclass fields
     * are initialized, so an override must not depend on them.
     */
    val binding: Binding = inflateAndBindView()

    protected open fun init(attrs: AttributeSet?) {}

    abstract fun inflateAndBindView(): Binding

    fun forEachChildView(func: Action1<View>) {
        // Visits direct children only; nested descendants need forEachNestedChildView.
        for (index in 0 until childCount) {
            func.call(getChildAt(index))
        }
    }

    fun forEachNestedChildView(func: Action1<View>?) {
        // Throws when func is null.
        AndroidUtils.forEachNestedView(func!!, this)
    }

    fun getString(stringId: Int): String {
        return context.getString(stringId)
    }

    fun showFromBottom() {
        val height = resources.displayMetrics.heightPixels.toFloat()

        // The view starts one screen height below its place and slides up to 0. For example, on a
        // display 1920 pixels tall it starts 1920 px down.
        val layoutChangeAnimation = TranslateAnimation(0f, 0f, height, 0f)
        layoutChangeAnimation.interpolator = AccelerateDecelerateInterpolator()
        layoutChangeAnimation.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        // fillAfter keeps the view at its end position. VISIBLE is set first so the slide is
        // drawn.
        layoutChangeAnimation.fillAfter = true
        visibility = View.VISIBLE
        startAnimation(layoutChangeAnimation)
    }

    fun hideToBottom() {
        val height = resources.displayMetrics.heightPixels.toFloat()
        val layoutChangeAnimation = TranslateAnimation(0f, 0f, 0f, height)
        layoutChangeAnimation.interpolator = AccelerateDecelerateInterpolator()
        layoutChangeAnimation.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        // GONE is set only when the animation ends, so the view stays visible while it slides out.
        layoutChangeAnimation.setAnimationListener(AndroidUtils.OnAnimationEndListener { visibility = View.GONE })
        startAnimation(layoutChangeAnimation)
    }

    fun showFromRight() {
        val width = resources.displayMetrics.widthPixels.toFloat()

        // Works like showFromBottom but horizontally: the view starts one screen width to the
        // right.
        val layoutChangeAnimation = TranslateAnimation(width, 0f, 0f, 0f)
        layoutChangeAnimation.interpolator = AccelerateDecelerateInterpolator()
        layoutChangeAnimation.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        layoutChangeAnimation.fillAfter = true
        visibility = View.VISIBLE
        startAnimation(layoutChangeAnimation)
    }

    fun hideToRight() {
        val width = resources.displayMetrics.widthPixels.toFloat()
        val layoutChangeAnimation = TranslateAnimation(0f, width, 0f, 0f)
        layoutChangeAnimation.interpolator = AccelerateDecelerateInterpolator()
        layoutChangeAnimation.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        layoutChangeAnimation.setAnimationListener(AndroidUtils.OnAnimationEndListener { visibility = View.GONE })
        startAnimation(layoutChangeAnimation)
    }

    protected fun mathParent(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun showKeyboard() {
        // open keyboard
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Targets the focused view in this window, and falls back to this view when nothing has
        // focus.
        imm.showSoftInput(rootView.findFocus() ?: this, InputMethodManager.SHOW_FORCED)
    }

}
