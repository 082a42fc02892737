/*
 * Renders one tutorial step by inflating its layout into itself and copying a step model's title,
 * text and image into that layout.
 */
package com.quanorex.common.biometric.walkthrough

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewTutorialStepBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class TutorialStepItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int =0):
    SimpleItemView<TutorialStepViewModel, ViewTutorialStepBinding>(context, attrs, defStyle) {
    override fun inflateAndBindView(): ViewTutorialStepBinding {
        // Inflating with attach set to true makes this view the layout's parent, so the item view
        // itself is the page.
        val binding = ViewTutorialStepBinding.inflate(LayoutInflater.from(context), this, true)
        return binding
    }

    override fun bind(model: TutorialStepViewModel) {
        with(binding) {
            this.stepContentText.text = model.helpText
            this.stepHeaderText.text = model.helpTitle
            // image is a drawable resource id, which the presenter resolves by name.
            this.stepImage.setImageResource(model.image)
        }
    }
}
