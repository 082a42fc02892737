/*
 * Renders one row of the dictionary airport picker, which holds either an airport entry or a
 * location entry. Airport rows show an optional header, the label passed through
 * FontUtils.getBoldText with searchQuery, and model.id as the code. Location rows only hide the
 * airport container. All constructors reach the three-argument one, which sets full-width,
 * wrapped-height, centered layout params.
 */
package com.quanorex.common.picker.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.quanorex.android.databinding.ItemViewPickerForDictionaryAirportBinding
import com.quanorex.core.androidUtils.FontUtils
import com.quanorex.core.models.PickerForDictionaryAirportLocationSelectable
import com.quanorex.core.models.PickerForDictionaryAirportSelectable
import com.quanorex.core.models.PickerForDictionaryAirportSelectableBase
import com.quanorex.core.ui.base.ImpItemView

class SelectablePickerForDictionaryAirportItemView : ImpItemView<PickerForDictionaryAirportSelectableBase, ItemViewPickerForDictionaryAirportBinding> {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
    }

    /**
     * Read by bind for the label text, so set it before binding; null is passed through to
     * FontUtils.getBoldText.
     */
    var searchQuery: String? = null

    override fun inflateAndBindView(): ItemViewPickerForDictionaryAirportBinding {
        return ItemViewPickerForDictionaryAirportBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: PickerForDictionaryAirportSelectableBase) {
        if (model is PickerForDictionaryAirportSelectable) {
            binding.airport.visibility = View.VISIBLE
            (model as? PickerForDictionaryAirportSelectable)?.let {
                // A null headerLabel hides the header with GONE; a non-null one sets the text and
                // shows it.
                it.headerLabel?.let { label ->
                    binding.itemViewPickerForAirportLabel.text = label
                    binding.itemViewPickerForAirportLabel.visibility = View.VISIBLE
                } ?: kotlin.run { binding.itemViewPickerForAirportLabel.visibility = View.GONE }
            }

            binding.textView.text = FontUtils.getBoldText(model.label, searchQuery)
            binding.itemViewPickerForAirportCode.text = model.id
        } else {
            // Only the airport container's visibility is set in this branch; other views keep
            // whatever state the layout or an earlier bind left.
            binding.airport.visibility = View.GONE
            val locationModel = model as PickerForDictionaryAirportLocationSelectable
        }
    }
}
