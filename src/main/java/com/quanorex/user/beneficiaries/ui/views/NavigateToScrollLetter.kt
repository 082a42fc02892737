/*
 * Shows one letter as a list item and styles it as either highlighted or plain. bind sets the text
 * and always resets the letter to the plain style, so a caller wanting the highlight must call
 * resaltar(true) after bind.
 */
package com.quanorex.user.beneficiaries.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewScrollToLetterBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class NavigateToScrollLetter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SimpleItemView<String, ViewScrollToLetterBinding>(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this view, so the binding root becomes its
     * child.
     */
    override fun inflateAndBindView(): ViewScrollToLetterBinding =
        ViewScrollToLetterBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(letra: String) {
        binding.letter.text = letra
        resaltar(false)
    }

    /**
     * Both branches set the colour and the typeface, so neither state's style carries over into
     * the other.
     */
    fun resaltar(resaltar: Boolean) {
        with(binding) {
            if (resaltar) {
                letter.setTextColor(context.resources.getColor(R.color.IberiaBackground))
                letter.setTypeface(null, Typeface.BOLD)
            } else {
                letter.setTextColor(context.resources.getColor(R.color.IberiaBackground2))
                letter.setTypeface(null, Typeface.NORMAL)
            }
        }
    }
}
