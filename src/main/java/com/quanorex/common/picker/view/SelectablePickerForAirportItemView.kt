/*
 * Renders one row of an airport picker, which holds either an airport entry or a row for the
 * current-location lookup. bind picks the case by the model's type. Airport rows fill title, code,
 * country and an optional header. Location rows switch between a locate prompt and a loading
 * indicator. Each branch sets the visibility of every container it governs, so a view bound again
 * with the other kind of model shows no leftover parts.
 */
package com.quanorex.common.picker.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.quanorex.android.databinding.ItemViewPickerForAirportBinding
import com.quanorex.core.androidUtils.FontUtils
import com.quanorex.core.models.PickerForAirportLocationSelectable
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.models.PickerForAirportSelectableBase
import com.quanorex.core.ui.base.ImpItemView

class SelectablePickerForAirportItemView : ImpItemView<PickerForAirportSelectableBase, ItemViewPickerForAirportBinding> {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
    }

    /**
     * Passed with label and country to FontUtils.getBoldText when bind runs; set it before
     * binding, and null is passed through.
     */
    var searchQuery: String? = null

    override fun inflateAndBindView(): ItemViewPickerForAirportBinding {
        return ItemViewPickerForAirportBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: PickerForAirportSelectableBase) {
        if (model is PickerForAirportSelectable) {
            binding.pickerForAirportContainerGeolocationLocate.visibility = View.GONE
            binding.pickerForAirportContainerGeolocationLoading.visibility = View.GONE
            binding.airport.visibility = View.VISIBLE

            // The header shows only when headerLabel is non-null; otherwise it is hidden with GONE
            // so it takes no space.
            model.headerLabel?.let {
                binding.itemViewPickerForAirportLabel.text = it
                binding.itemViewPickerForAirportLabel.visibility = View.VISIBLE
            } ?: kotlin.run { binding.itemViewPickerForAirportLabel.visibility = View.GONE }

            binding.tvTitle.text = FontUtils.getBoldText(model.label, searchQuery)
            binding.itemViewPickerForAirportCode.text = model.airportCode
            binding.tvSubtitle.text = FontUtils.getBoldText(model.country, searchQuery)
        } else {
            binding.airport.visibility = View.GONE
            // Any model that is not a PickerForAirportSelectable must be a
            // PickerForAirportLocationSelectable, or this cast throws ClassCastException. located
            // is checked before locating, so a model with both flags true hides both geolocation
            // containers.
            if ((model as PickerForAirportLocationSelectable).located) {
                binding.pickerForAirportContainerGeolocationLocate.visibility = View.GONE
                binding.pickerForAirportContainerGeolocationLoading.visibility = View.GONE
            } else if (model.locating) {
                binding.pickerForAirportContainerGeolocationLocate.visibility = View.GONE
                binding.pickerForAirportContainerGeolocationLoading.visibility = View.VISIBLE
            } else {
                binding.pickerForAirportContainerGeolocationLocate.visibility = View.VISIBLE
                binding.pickerForAirportContainerGeolocationLoading.visibility = View.GONE
            }
        }
    }
}
