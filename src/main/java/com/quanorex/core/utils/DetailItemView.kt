/*
 * Shows a single string in the element view of the inflated detail layout. The view can be built
 * empty through the standard view constructors, or with a model that is bound right away. Turning
 * dividers off gives the element a solid background color.
 */
package com.quanorex.core.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewDetailBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class DetailItemView : SimpleItemView<String, ItemViewDetailBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, model: String) : super(context) {
        bind(model)
    }

    override fun inflateAndBindView(): ItemViewDetailBinding {
        // Passing this with attachToRoot set to true adds the inflated layout as a child of this
        // view.
        return ItemViewDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: String) {
        binding.element.text = model
    }

    override fun setShowDividers(showDividers: Int) {
        super.setShowDividers(showDividers)
        // With no dividers, the element gets an opaque background from a color resource.
        if (showDividers == LinearLayout.SHOW_DIVIDER_NONE) {
            binding.element.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_white))
        }
    }
}
