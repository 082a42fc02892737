/*
 * Renders one flexibility offer row from a FlexibilityOfferViewModel and forwards taps on it as
 * the offer's type string. SimpleItemView calls inflateAndBindView to build the binding, and bind
 * fills the price, name, selection and expanded state, then hands the condition strings to a
 * nested collection view. The three listener setters read the stored model only when a tap
 * happens. Because of this, bind must run at least once before any tap, or reading the model
 * fails.
 */
package com.quanorex.common.ancillaries.flexibility.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.quanorex.android.databinding.ItemViewFlexibilityOfferBinding
import com.quanorex.checkin.ui.itemViews.OfferConditionItemView
import com.quanorex.common.ancillaries.flexibility.logic.FlexibilityOfferViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.ui.views.collection.SimpleItemView

class FlexibilityOfferItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
	SimpleItemView<FlexibilityOfferViewModel, ItemViewFlexibilityOfferBinding>(context, attrs, defStyleAttr) {
	/**
	 * Set on every bind and read inside the click lambdas at tap time, so taps always report the
	 * type of the most recently bound offer.
	 */
	lateinit var model: FlexibilityOfferViewModel

	override fun inflateAndBindView(): ItemViewFlexibilityOfferBinding {
		// The layout is attached to this view (attachToParent is true), so the returned binding's
		// root is already a child of the item.
		return ItemViewFlexibilityOfferBinding.inflate(LayoutInflater.from(context), this, true)
	}

	override fun bind(model: FlexibilityOfferViewModel) {
		val binding = binding
		this.model = model

		binding.offerPriceView.text = model.price
		binding.flexibilityOfferName.text = model.name
		binding.conditionsHeadText.text = model.conditionsHeader

		binding.run {
			offerPriceRadioButton.isChecked = model.selected

			// Expanding shows the conditions, the know-more link and the extra info (only when it
			// is non-empty), and turns the arrow half a turn so it points the other way.
			if (model.expanded) {
				flexibilityItemConditions.isVisible = true
				knowMore.isVisible = true

				if (model.extraInfo.isNotEmpty()) {
					extraInfo.isVisible = true
					extraInfo.text = model.extraInfo
				} else {
					extraInfo.isVisible = false
				}
				showConditionsArrow.rotation = 180f
			} else {
				flexibilityItemConditions.isVisible = false
				knowMore.isVisible = false
				extraInfo.isVisible = false
				showConditionsArrow.rotation = 0f
			}

			// This check runs after the expanded branch, so it overrides it: expanded=true with
			// showMore=false leaves the conditions visible but the know-more link hidden.
			if (!model.showMore) {
				knowMore.isVisible = false
			}

			(flexibilityItemConditions as SimpleCollectionView<OfferConditionItemView, String>)
				.setList(model.conditions) { -> OfferConditionItemView(context) }
		}
	}

	/**
	 * The radio button and the whole container report the same type, so a tap on either one is
	 * handled as one selection.
	 */
	fun setOnOfferClickListener(listener: (String) -> Unit) {
		binding.run {
			offerPriceRadioButton.setOnClickListener { listener(model.type) }
			offerContainer.setOnClickListener { listener(model.type) }
		}
	}

	fun setOnOfferConditionsClickListener(listener: (String) -> Unit) {
		binding.showConditionsArrow.setOnClickListener { listener(model.type) }
	}

	fun setOnKnowMoreClickListener(listener: (String) -> Unit) {
		binding.knowMore.setOnClickListener { listener(model.type) }
	}
}
