/*
 * A block of information text with an optional "know more" button. The text can come from the
 * `android:text` XML attribute at construction, from a model through `bind(model)`, or from a
 * plain string. The button forwards its clicks to a listener set with `setListener`.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quanorex.android.databinding.ViewInformationBlockBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class InformationBlockView : SimpleItemView<InformationBlockViewModel, ViewInformationBlockBinding> {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Each styled-attributes array holds a single attribute, so index 0 is that attribute.
        val textAttributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        val backgroundAttributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.background))
        binding.informationBlockText.setText(textAttributes.getString(0))
        // The arrays are recycled once they have been read and must not be used afterwards.
        textAttributes.recycle()
        backgroundAttributes.recycle()
    }

    override fun inflateAndBindView(): ViewInformationBlockBinding {
        return ViewInformationBlockBinding.inflate(LayoutInflater.from(context), this as ViewGroup, true)
    }

    override fun bind(model: InformationBlockViewModel) = with(binding) {
        informationBlockText.text = model.text
        // GONE, so a hidden button takes no layout space.
        knowMore.visibility = if (model.showKnowMore) View.VISIBLE else View.GONE
    }

    fun bind(text: String) {
        // Goes through the text view's own `update` instead of assigning `text` as `bind(model)`
        // does.
        binding.informationBlockText.update(text)
    }

    fun setListener(listener: () -> Unit) {
        // Setting a listener replaces any earlier one, since a view keeps only one click listener.
        binding.knowMore.setOnClickListener { listener() }
    }
}
