/*
 * Shows one ancillary section row by hosting a Compose AncillaryItem inside a view-binding layout,
 * for lists built on SimpleItemView. Each bind rebuilds the composition from the model. Clicks are
 * forwarded to a callback set through setOnAncillaryClickListener or through the public property.
 */
package com.quanorex.common.ancillaries.ancillaryList.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewAncillarySectionComposableBinding
import com.quanorex.android.presentation.components.ancillaries.AncillaryItem
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.AncillarySelectionSectionViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class AncillarySectionItemViewComposable(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : SimpleItemView<AncillarySelectionSectionViewModel, ItemViewAncillarySectionComposableBinding>(
    context,
    attrs,
    defStyleAttr
) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Public and lateinit, so it must be assigned before a click, because the onClick lambda reads
     * it at click time and throws if it is unset.
     */
    lateinit var onAncillaryClicked: (String) -> Unit

    override fun inflateAndBindView(): ItemViewAncillarySectionComposableBinding {
        return ItemViewAncillarySectionComposableBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun bind(model: AncillarySelectionSectionViewModel) {
        (binding as ItemViewAncillarySectionComposableBinding).run {
            // Calling setContent on each bind replaces the previous composition. A null action is
            // passed as an empty string, and the hint and banner fields are not passed.
            mainView.setContent {
                AncillaryItem(
                    model.iconResourceId,
                    model.ancillaryType,
                    model.action ?: "",
                    model.ancillaryDescription,
                    model.id,
                    model.showTick,
                    onClick = {
                        onAncillaryClicked(it)
                    }
                )
            }
        }
    }

    fun setOnAncillaryClickListener(listener: (selectedAncillariesType: String) -> Unit) {
        onAncillaryClicked = listener
    }
}
