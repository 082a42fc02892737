/*
 * Base for list item views that are vertical LinearLayoutCompat rows by default. Each constructor
 * runs the property initializer first, so the subclass's inflateAndBindView creates binding before
 * onInit sets orientation, size and margins and then calls the afterInit hook. Subclasses fill
 * content through bind. They can show or hide the whole item, or one child view, from a
 * FieldViewModel's visible flag.
 */
package com.quanorex.core.ui.views.collection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.quanorex.core.ui.viewModels.FieldViewModel

/**
 * @param T model.
 * @param Binding view binding created by inflateAndBindView.
 *
 */
abstract class SimpleItemView<in T, Binding : ViewBinding> : LinearLayoutCompat {

    constructor(context: Context) : super(context) {
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        onInit()
    }

    /**
     * This is initialized during construction, before any constructor body runs, so
     * inflateAndBindView is called while the subclass's own fields are still uninitialized, and
     * overrides must not read them.
     */
    val binding: Binding = inflateAndBindView()
    @JvmField var index: Int = 0

    fun setIndex(index: Int) { this.index = index }

    /**
     * Sets inflated [binding] from extending classes.
     */
    abstract fun inflateAndBindView(): Binding

    /**
     * This relies on layoutParams being non-null, which setSize ensures during construction. The
     * params object is assigned back so that the view requests a new layout.
     */
    fun setHeight(newHeight: Int) {
        val params: ViewGroup.LayoutParams = this.layoutParams
        params.height = newHeight
        this.layoutParams = params
    }

    protected open fun onInit() {
        orientation = orientation()
        setSize()
        afterInit()
    }

    abstract fun bind(model: T)

    protected fun updateView(view: View, fieldViewModel: FieldViewModel<*>) {
        view.visibility = if (fieldViewModel.visible) View.VISIBLE else View.GONE
    }

    protected fun setVisibility(model: FieldViewModel<*>) {
        visibility = if (model.visible) View.VISIBLE else View.GONE
    }

    open fun scale(scaleFactor: Float) {
        // Override this.
    }


    /**
     * This replaces the margin params set by setSize, so a right margin is lost and the height
     * resets to WRAP_CONTENT.
     */
    open fun setWidth(width: Int) {
        layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT)
    }

    /**
     * By default the width is MATCH_PARENT, the height is WRAP_CONTENT and every margin is 0. Only
     * width, height and rightMargin can be overridden, so the left, top and bottom margins stay 0.
     */
    protected fun setSize() {
        val params = MarginLayoutParams(width(), height())
        params.setMargins(leftMargin(), topMargin(), rightMargin(), bottomMargin())
        this.layoutParams = params
    }

    protected open fun afterInit() {
        // Override this.
    }

    protected open fun width(): Int {
        return matchParent()
    }

    protected open fun height(): Int {
        return wrapContent()
    }

    private fun leftMargin(): Int {
        return 0
    }

    private fun topMargin(): Int {
        return 0
    }

    protected open fun rightMargin(): Int {
        return 0
    }

    private fun bottomMargin(): Int {
        return 0
    }

    protected open fun orientation(): Int {
        return LinearLayoutCompat.VERTICAL
    }

    private fun matchParent(): Int {
        return LinearLayoutCompat.LayoutParams.MATCH_PARENT
    }

    private fun wrapContent(): Int {
        return LinearLayoutCompat.LayoutParams.WRAP_CONTENT
    }
}
