/*
 * An expandable panel of HTML terms text whose links open in an in-app web screen. Tapping the
 * container animates the content open or closed and turns the header arrow to match. The content's
 * visibility is the only open-or-closed state: GONE means closed, and every tap reads it to choose
 * the branch. `bind` puts the panel back to closed before setting new text, so each new model
 * starts collapsed.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.quanorex.android.databinding.ViewGdprTermsBinding
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.BetterLinkMovementMethod

open class GdprTermsView(context: Context,
                         attrs: AttributeSet?,
                         defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: ViewGdprTermsBinding

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    init {
        binding = ViewGdprTermsBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // Returning true marks the link click as handled, so only the web starter reacts to it.
        BetterLinkMovementMethod.linkifyHtml(binding.gdprTermsContent).setOnLinkClickListener { textView, url ->
            IberiaWebActivityStarter.start(context, url)
            true
        }
        binding.gdprTermsContainer.setOnClickListener {
            val shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
            // Measured on every tap before branching, so `expand` gets the content's full height
            // for the current text.
            val h = AndroidUtils.measureHeight(binding.gdprTermsContent)
            if (binding.gdprTermsContent.visibility == View.GONE) {
                // The arrow is snapped to a fixed angle before animating, so the turn starts from
                // a known position whatever angle an earlier animation left.
                binding.gdprTermsHeaderArrow.rotation = -90f
                AndroidUtils.rotate(binding.gdprTermsHeaderArrow, 180f)
                AndroidUtils.expand(binding.gdprTermsContent, shortAnimationDuration, h, null)
            } else {
                binding.gdprTermsHeaderArrow.rotation = 90f
                AndroidUtils.rotate(binding.gdprTermsHeaderArrow, -180f)
                AndroidUtils.collapse(binding.gdprTermsContent, shortAnimationDuration, 0)
            }
        }
    }

    open fun bind(model: String) {
        // Resets to the closed state that the click handler expects: content GONE and the arrow at
        // the closed angle.
        binding.gdprTermsContent.visibility = View.GONE
        binding.gdprTermsHeaderArrow.rotation = -90f
        AndroidUtils.rotate(binding.gdprTermsHeaderArrow, 0f)
        binding.gdprTermsContent.text = Html.fromHtml(model)
        AndroidUtils.stripUnderlines(binding.gdprTermsContent)
    }

    fun setBottomDividerVisible(visible: Boolean){
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        binding.gdprTermsBottomDivider.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
