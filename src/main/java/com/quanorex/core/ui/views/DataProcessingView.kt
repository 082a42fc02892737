/*
 * Binds an HTML string into a GdprTermsView. It rotates the header arrow from -90 to 0 degrees
 * through AndroidUtils.rotate and strips underlines from the content's links.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import com.quanorex.core.utils.AndroidUtils

class DataProcessingView : GdprTermsView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bind(model: String) {
        // The arrow is reset to -90 first so that every bind starts the rotation from the same
        // angle.
        binding.gdprTermsHeaderArrow.rotation = -90f
        AndroidUtils.rotate(binding.gdprTermsHeaderArrow, 0f)

        binding.gdprTermsContent.text = Html.fromHtml(model)
        AndroidUtils.stripUnderlines(binding.gdprTermsContent)
    }
}
