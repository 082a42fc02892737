/*
 * Renders one ancillary section row from an AncillarySelectionSectionViewModel using view binding.
 * The SimpleItemView base builds the layout with inflateAndBindView and fills it with bind for
 * each model. A tap on the row container reports the model's id through a callback that the owner
 * stores with setOnAncillaryClickListener, which must happen before any tap.
 */
package com.quanorex.common.ancillaries.ancillaryList.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewAncillarySectionBinding
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.AncillarySelectionSectionViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class AncillarySectionItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : SimpleItemView<AncillarySelectionSectionViewModel, ItemViewAncillarySectionBinding>(
    context,
    attrs,
    defStyleAttr
) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Read only when the row is tapped; as a lateinit property it throws if the row is tapped
     * before setOnAncillaryClickListener has stored a listener.
     */
    private lateinit var onAncillaryClicked: (String) -> Unit

    override fun inflateAndBindView(): ItemViewAncillarySectionBinding {
        // Passing true attaches the inflated layout directly under this view, so no separate
        // addView is needed.
        return ItemViewAncillarySectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: AncillarySelectionSectionViewModel) {

        binding.run {

            // Set icon image
            ancillaryIconImageView.setImageResource(model.iconResourceId)

            // Set the section title
            ancillaryType.update(model.ancillaryType)

            // Set description
            ancillaryDescription.update(model.ancillaryDescription)

            // Highlights this option is selected
            ancillaryListItemCheck.visibility = if (model.showTick) VISIBLE else GONE

            // Hides the hint when there is none
            when (model.hint) {
                // Only a null hint hides the view; a non-null hint, even an empty one, is shown.
                null -> ancillaryHint.visibility = GONE
                else -> {
                    ancillaryHint.visibility = VISIBLE
                    ancillaryHint.text = model.hint
                }
            }

            // Show the banner if exists
            if (model.bannerText.isNotEmpty()) {
                // Visibility depends only on bannerText, and the head text is shown with it
                // whenever bannerText is non-empty.
                ancillaryBanner.visibility = VISIBLE
                bannerHeadText.text = model.bannerHeadText
                bannerInfoText.text = model.bannerText
            } else {
                ancillaryBanner.visibility = GONE
            }

            // Set the action
            ancillaryAction.update(model.action)

            // The listener is replaced on every bind, so a recycled row reports the id of the
            // model it now shows, not an earlier one.
            ancillaryItemContainer.setOnClickListener {
                // Notifies the selected ancillary
                onAncillaryClicked(model.id)
            }
        }
    }

    fun setOnAncillaryClickListener(listener: (selectedAncillariesType: String) -> Unit) {
        onAncillaryClicked = listener
    }
}
