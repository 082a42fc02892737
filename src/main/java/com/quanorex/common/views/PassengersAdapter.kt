/*
 * Shows passenger entries in a RecyclerView and reports taps by passenger id. onCreateViewHolder
 * inflates one row binding per holder, onBindViewHolder fills it from the list entry and wires the
 * click, and the holder's bind maps each model field onto visibility, text and icons. Because
 * holders are reused, bind writes visibility for both the set and unset case of most fields.
 */
package com.quanorex.common.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.databinding.ItemViewPassengerPagerBinding
import com.quanorex.core.utils.DimensionUtils

/**
 * list is a var read on every count and bind, so replacing it shows only after the adapter is
 * notified of the change.
 */
class PassengersAdapter(
    var list: List<PassengerItemViewModel> = ArrayList(),
    val context: Context,
    private val listener: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return PassengerItemViewHolder(ItemViewPassengerPagerBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PassengerItemViewHolder).bind(list[position])

        // The tap reports the id of the entry at the position given at bind time, read from list
        // when the tap happens.
        holder.itemView.setOnClickListener {
            listener(list[position].id)
        }
    }

    inner class PassengerItemViewHolder(private val binding: ItemViewPassengerPagerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: PassengerItemViewModel) {
            binding.apply {
                passengerIcon.setImageResource(model.passengerIcon)
                passengerName.text = model.name
                // With no surname the name may wrap to two lines and the surname view takes no
                // space. Otherwise name and surname get one line each.
                if (model.surname.isEmpty()) {
                    passengerName.maxLines = 2
                    passengerSurname.visibility = View.GONE
                } else {
                    passengerName.maxLines = 1
                    passengerSurname.maxLines = 1
                    passengerSurname.text = model.surname
                    passengerSurname.visibility = View.VISIBLE
                }

                model.firstIcon?.let {
                    firstIcon.visibility = View.VISIBLE
                    firstIcon.setImageResource(it)

                    if (model.roundTrip) {
                        divider.visibility = View.VISIBLE
                    }
                } ?: kotlin.run {
                    divider.visibility = View.GONE
                    firstIcon.visibility = View.GONE
                }
                // Null hides the first value entirely, while an empty string still shows it with a
                // dashed placeholder.
                if (model.firstElementValue == null) {
                    firstElementValue.visibility = View.GONE
                } else {
                    if (model.firstElementValue.isNotEmpty()) {
                        firstElementValue.text = model.firstElementValue
                        firstElementValue.visibility = View.VISIBLE
                    } else {
                        firstElementValue.text = "- - -"
                        firstElementValue.visibility = View.VISIBLE
                    }
                }

                model.secondIcon?.let {
                    secondIcon.visibility = View.VISIBLE
                    secondIcon.setImageResource(it)

                } ?: kotlin.run {
                    divider.visibility = View.GONE
                    secondIcon.visibility = View.GONE
                }

                // Every branch of this block sets the divider, so it decides the divider's final
                // visibility. For example, an empty secondElementValue with firstIcon set and
                // roundTrip true gives dashes and a visible divider; with roundTrip false the text
                // is cleared and the divider hidden.
                if (model.secondElementValue.isNotEmpty()) {
                    secondElementValue.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                    secondElementValue.text = model.secondElementValue
                } else {
                    if (model.firstIcon != null && model.roundTrip) {
                        secondElementValue.text = "- - -"
                        divider.visibility = View.VISIBLE
                    } else {
                        secondElementValue.text = ""
                        divider.visibility = View.GONE
                    }
                }

                // Selected rows sit flat with the line indicator and active icon shown. Unselected
                // rows get a 2dp elevation converted to pixels, and the indicator goes INVISIBLE
                // so it keeps its space, while the active icon is GONE.
                if (model.selected) {
                    selectedPassengerInfoContainer.elevation = 0f
                    selectedLineIndicator.visibility = View.VISIBLE
                    activePassengerIcon.visibility = View.VISIBLE
                } else {
                    selectedPassengerInfoContainer.elevation = DimensionUtils(context).dpToPx(2f)
                    selectedLineIndicator.visibility = View.INVISIBLE
                    activePassengerIcon.visibility = View.GONE
                }
            }
        }
    }
}
