/*
 * Shows one fare offer row with name, price, remaining seats, a collapsible list of fare
 * conditions and a radio button. The fare whose Spanish commercial name is "confort" starts bold
 * and expanded, and other fares start collapsed. The arrow toggles the condition list, and tapping
 * the radio button marks the model selected and passes its id to the listener from
 * setSelectionListener.
 */
package com.quanorex.booking.upselling.ui.views

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewUpsellingOfferBinding
import com.quanorex.booking.upselling.logic.viewModels.FareConditionItemView
import com.quanorex.booking.upselling.logic.viewModels.FareConditionViewModel
import com.quanorex.booking.upselling.logic.viewModels.UpsellingOfferViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.ui.views.collection.SimpleItemView

class UpsellingOfferItemView(context: Context): SimpleItemView<UpsellingOfferViewModel, ItemViewUpsellingOfferBinding>(context) {
	/**
	 * Lateinit, so a radio click before setSelectionListener has been called throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var onRadioButtonClickListener: (Int) -> Unit
	lateinit var model: UpsellingOfferViewModel

	override fun inflateAndBindView() = ItemViewUpsellingOfferBinding.inflate(LayoutInflater.from(context), this, true)

	override fun bind(model: UpsellingOfferViewModel) {
		// Captures the row so that the radio click lambda calls this row's listener property at
		// click time.
		val view = this
		this.model = model
		binding.fareNameView.text = model.fareName
		binding.farePriceView.text = model.farePrice

		// Lowercasing first means "Confort" and "CONFORT" also match. That fare starts expanded
		// with the arrow at 0 degrees and a red top border, while every other fare starts with its
		// separator and conditions hidden.
		if (model.fareFamily.commercialNameES.lowercase() == "confort") {
			binding.fareNameView.setTypeface(binding.fareNameView.typeface, Typeface.BOLD)
			binding.farePriceView.setTypeface(binding.farePriceView.typeface, Typeface.BOLD)
			binding.fareConditionsView.visibility = View.VISIBLE
			binding.itemsSeparator.background = ContextCompat.getDrawable(context, R.drawable.background_white_bordered_top_red)
			binding.showConditionsArrow.rotation = 0f
		} else {
			binding.itemsSeparator.background = ContextCompat.getDrawable(context, R.drawable.background_white_bordered_top_white_three)
			binding.itemsSeparator.visibility = View.GONE
			binding.fareConditionsView.visibility = View.GONE
		}

		if (model.seatsLeft.isNotEmpty()) {
			// Fills the {{remaining}} placeholder with seatsLeft, so "5" gives the label with 5 in
			// its place.
			binding.seatsLeft.text = (resources.getString(R.string.label_remaining_seats).replace("{{remaining}}", model.seatsLeft))
			binding.seatsLeft.visibility = View.VISIBLE
		} else {
			// With no seats label under it, the fare name is centred vertically instead.
			binding.fareNameView.gravity = Gravity.CENTER_VERTICAL
			binding.seatsLeft.visibility = View.GONE
		}

		binding.showConditionsArrow.setOnClickListener {
			// Rotation accumulates: 0, then 180, then 360, so each tap flips the arrow.
			binding.showConditionsArrow.rotation = binding.showConditionsArrow.rotation + 180f
			// The separator and the condition list are always shown or hidden together.
			if (binding.fareConditionsView.visibility == View.VISIBLE) {
				binding.itemsSeparator.visibility = View.GONE
				binding.fareConditionsView.visibility = View.GONE
			} else {
				binding.itemsSeparator.visibility = View.VISIBLE
				binding.fareConditionsView.visibility = View.VISIBLE
			}
		}

		(binding.fareConditionsView as SimpleCollectionView<FareConditionItemView, FareConditionViewModel>)
			.setList(model.fareConditions) { -> FareConditionItemView(context) }
		// The radio button mirrors model.selected. Its click only sets this model's flag to true
		// and does not clear the flag on any other offer.
		binding.farePriceRadioButton.isChecked = model.selected
		binding.farePriceRadioButton.setOnClickListener {
			model.selected = true
			view.onRadioButtonClickListener(model.id)
		}
	}

	fun setSelectionListener(onRadioButtonClickListener: (Int) -> Unit) {
		this.onRadioButtonClickListener = onRadioButtonClickListener
	}
}
