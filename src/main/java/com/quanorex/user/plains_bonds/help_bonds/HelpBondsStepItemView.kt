/*
 * Shows one tutorial page. It copies a step's title and text into two labels and its image
 * resource id into the image view, and the layout is inflated into this view itself.
 */
package com.quanorex.user.plains_bonds.help_bonds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewBondsStepBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class HelpBondsStepItemView : SimpleItemView<HelpBondsStepViewModel, ViewBondsStepBinding> {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context,attrs: AttributeSet?,defStyle: Int) : super(context, attrs, defStyle)

    override fun bind(model: HelpBondsStepViewModel) {
        with(binding) {
            stepContentText.text = model.helpText
            stepHeaderText.text = model.helpTitle
            // image is used as a drawable resource id, which the presenter fills from its
            // getDrawableByName lookup.
            stepImage.setImageResource(model.image)
        }
    }

    override fun inflateAndBindView(): ViewBondsStepBinding = ViewBondsStepBinding.inflate(LayoutInflater.from(context), this, true)



}
