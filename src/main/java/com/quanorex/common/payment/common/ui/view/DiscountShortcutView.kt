/*
 * Shows a discount shortcut that has two states: a single prompt label, or the applied discount
 * with its amount, name, optional remaining balance and delete view. bind either hides the whole
 * view or picks one of the two state methods. Each state method sets the visibility and the
 * styling of every child it touches, so repeated binds can switch between the states without
 * leftovers. The removeState flag is written only by those state methods and read by the wrapped
 * click listener, so taps reach the caller only while the normal state is shown.
 */
package com.quanorex.common.payment.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.quanorex.android.R
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewDiscountShortcutBinding
import com.quanorex.common.payment.common.logic.viewmodel.DiscountShortcutViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.views.CustomTextView

import java.util.Locale

class DiscountShortcutView: ImpCustomViewGroup<DiscountShortcutViewModel, ViewDiscountShortcutBinding> {

    /**
     * Changed only by the state methods. A bind that hides the view keeps the previous value, so
     * click filtering stays as it was before.
     */
    private var removeState : Boolean = false

    constructor(context: Context): super(context)
    constructor(context: Context,  attrs: AttributeSet) : super(context,attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr : Int) : super(context,attrs,defStyleAttr)

    override fun inflateAndBind(): ViewDiscountShortcutBinding {
        return ViewDiscountShortcutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: DiscountShortcutViewModel) {
        // Hiding leaves the child views and removeState untouched. A later visible bind restores
        // them through one of the state methods.
        if (!model.isVisible)
            visibility = View.GONE
        else {
            if(model.shouldShowRemoveState){
                showRemoveState(model)
            } else {
                showNormalState()
            }
        }

    }

    private fun showNormalState() {
        visibility = View.VISIBLE
        removeState = false

        // Hides every detail view, including remainingBalance, so values from an earlier remove
        // state don't stay on screen.
        findViewById<CustomTextView>(R.id.deleteDiscountView).visibility=View.GONE
        findViewById<CustomTextView>(R.id.discountAmountView).visibility=View.GONE
        findViewById<CustomTextView>(R.id.discountNameView).visibility=View.GONE
        findViewById<CustomTextView>(R.id.remainingBalance).visibility=View.GONE

        // The tag view is restyled in full here because showRemoveState changes its text, colour,
        // size and font.
        findViewById<CustomTextView>(R.id.discountTagView).text = resources.getString(R.string.label_have_discount)
        findViewById<CustomTextView>(R.id.discountTagView).setTextColor(ContextCompat.getColor(getContext(),R.color.iberia_black))
        findViewById<CustomTextView>(R.id.discountTagView).setTextSize(18f)
        findViewById<CustomTextView>(R.id.discountTagView).setFontWithName(resources.getString(R.string.IberiaHeadlineFont))
    }

    private fun showRemoveState(model: DiscountShortcutViewModel) {
        visibility = View.VISIBLE
        removeState = true

        findViewById<CustomTextView>(R.id.deleteDiscountView).visibility=View.VISIBLE
        findViewById<CustomTextView>(R.id.discountAmountView).visibility=View.VISIBLE
        findViewById<CustomTextView>(R.id.discountNameView).visibility=View.VISIBLE

        findViewById<CustomTextView>(R.id.discountAmountView).text = model.discountAmount
        // remainingBalance is optional. Null hides its view, so a balance from an earlier bind is
        // not left visible.
        if (model.remainingBalance!=null) {
            findViewById<CustomTextView>(R.id.remainingBalance).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.remainingBalance).text = model.remainingBalance
        } else {
            findViewById<CustomTextView>(R.id.remainingBalance).visibility = View.GONE
        }
        findViewById<CustomTextView>(R.id.discountAmountView).text = model.discountAmount
        findViewById<CustomTextView>(R.id.discountNameView).text = model.label

        // Uppercased with the device's default locale, so casing follows the user's language
        // rules.
        findViewById<CustomTextView>(R.id.discountTagView).text = resources.getString(R.string.label_discount_code).uppercase(Locale.getDefault())
        findViewById<CustomTextView>(R.id.discountTagView).setTextColor(ContextCompat.getColor(getContext(),R.color.iberia_medium_gray))
        findViewById<CustomTextView>(R.id.discountTagView).setTextSize(14f)
        // Passes null instead of the headline font that the normal state sets.
        findViewById<CustomTextView>(R.id.discountTagView).setFontWithName(null)
    }

    // Clicks are ignored while a discount is applied
    override fun setOnClickListener(l: View.OnClickListener?) {
        // Wraps the caller's listener instead of storing it. The flag is read at click time, so
        // later binds change the behaviour without the listener being set again. A null l still
        // installs a wrapper that does nothing.
        super.setOnClickListener { view ->
            if(!removeState)
                l?.onClick(view)
        }
    }

}
