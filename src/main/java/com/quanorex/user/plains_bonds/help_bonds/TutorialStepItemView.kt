/*
 * Displays one tutorial step: the layout is inflated into this view through its data binding, and
 * bind copies the model's title, text and drawable into the header, content and image views.
 */
package com.quanorex.user.plains_bonds.help_bonds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewTutorialStepBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class TutorialStepItemView(context: Context,
                           attrs: AttributeSet?,
                           defStyleAttr: Int)
    : SimpleItemView<TutorialStepViewModel, ViewTutorialStepBinding>(context, attrs, defStyleAttr) {

    /**
     * Views created in code delegate with no attributes and style 0.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    override fun inflateAndBindView(): ViewTutorialStepBinding {
        // Passing this with attach set to true makes the inflated layout a child of this view.
        return ViewTutorialStepBinding.inflate(
                LayoutInflater.from(context),
                this,
                true)
    }

    override fun bind(model: TutorialStepViewModel) {

        binding.stepContentText.text = model.helpText
        binding.stepHeaderText.text = model.helpTitle
        binding.stepImage.setImageResource(model.image)
    }
}
