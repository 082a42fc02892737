/*
 * One row of the migration-forms list. It shows a single string as HTML with tappable links when
 * the string contains an anchor tag, and as plain text otherwise. A tapped link's URL is passed to
 * the lambda given to setOnLinkClickedListener. That lambda is held in a lateinit field, so it
 * must be set before a link is tapped.
 */
package com.quanorex.checkin.migrationForms

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.MigrationFormItemViewBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.BetterLinkMovementMethod

class MigrationFormItemView : SimpleItemView<String, MigrationFormItemViewBinding> {

    private lateinit var onLinkClickedListener: (String) -> Unit

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : 
        super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): MigrationFormItemViewBinding {
        return MigrationFormItemViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun bind(model: String) {
        binding.apply {
            // Only strings containing "<a" are parsed as HTML, so other markup in a string without
            // a link is shown literally.
            if (model.contains("<a")) {
                textInfo.text = Html.fromHtml(model, Html.FROM_HTML_MODE_LEGACY)
                BetterLinkMovementMethod.linkifyHtml(textInfo).setOnLinkClickListener { _, url ->
                    onLinkClickedListener(url!!)
                    true
                }
                // Runs after linkifying, so it acts on text that already holds the link spans.
                AndroidUtils.stripUnderlines(textInfo)
            } else {
                textInfo.text = model
            }
        }
    }

    fun setOnLinkClickedListener(listener: (String) -> Unit) {
        onLinkClickedListener = listener
    }
}
