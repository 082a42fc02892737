/*
 * Shows a single header string, taken from android:text when built from XML and replaced by bind()
 * with a model string.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.quanorex.android.databinding.ViewCustomFormHeaderBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class CustomFormHeaderView : SimpleItemView<String, ViewCustomFormHeaderBinding> {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Reads only android:text, index 0 in the requested array, and recycles the typed array after
     * use.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val styledAttrs = context.obtainStyledAttributes(
            attrs, intArrayOf(  // Android attrs we want
                android.R.attr.text
            )
        )

        binding.customFormHeader.text = styledAttrs.getString(0)

        styledAttrs.recycle()
    }

    override fun bind(model: String) {
        binding.customFormHeader.text = model
    }

    /**
     * Inflates the header layout attached to this view and returns its binding.
     */
    override fun inflateAndBindView(): ViewCustomFormHeaderBinding {
        return ViewCustomFormHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

}
