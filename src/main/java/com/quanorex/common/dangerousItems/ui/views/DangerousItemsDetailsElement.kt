/*
 * Builds a labelled detail row with an icon, a title and an optional description from XML
 * attributes. The layout is inflated in init, and the attributes are read once and applied there.
 */
package com.quanorex.common.dangerousItems.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanorex.android.R
import com.quanorex.android.databinding.ElementDangerousItemsDetailsBinding
import com.quanorex.core.ui.views.CustomTextView

class DangerousItemsDetailsElement @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle : Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    init {
        val binding = ElementDangerousItemsDetailsBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs only when attributes are supplied, so a row created in code keeps whatever the
        // inflated layout shows by default.
        attributeSet?.run {
            val arr = context.obtainStyledAttributes(attributeSet, R.styleable.DangerousItemsDetailsElement, 0, 0)
            // Indices within the DangerousItemsDetailsElement styleable
            val title = arr.getText(3)
            val allCapitalized = arr.getBoolean(0, false)
            val desc = arr.getText(1)
            val drawable = arr.getDrawable(2)
            // Recycled after all four reads, because reading the TypedArray after recycle is not
            // allowed.
            arr.recycle()
            // The title is always capitalized: the flag chooses ALL, and otherwise only the first
            // character.
            if(allCapitalized){
                binding.dangerousItemsDetailsElementTitle.setCapitalized(CustomTextView.CapitalizeType.ALL)
            }else{
                binding.dangerousItemsDetailsElementTitle.setCapitalized(CustomTextView.CapitalizeType.FIRST_CHARACTER)
            }
            binding.dangerousItemsDetailsElementIcon.setImageDrawable(drawable)
            // A missing title becomes an empty string.
            binding.dangerousItemsDetailsElementTitle.setText(title?:"")
            // A null or empty description hides its view with GONE, so the row collapses to the
            // icon and title.
            if(desc?.isNotEmpty() == true){
                binding.dangerousItemsDetailsElementDesc.setText(desc)
                binding.dangerousItemsDetailsElementDesc.visibility = View.VISIBLE
            }else{
                binding.dangerousItemsDetailsElementDesc.visibility = View.GONE
            }
        }
    }

}
