/*
 * Shows one insurance offer as a row with a name, a price, a selection checkbox and a list of
 * condition texts that can be hidden, and reports taps as the offer's id. bind copies an
 * InsuranceItemViewModel into the inflated binding and stores it in model. The click handlers
 * registered later read model, so bind must run before any of them fires.
 */
package com.quanorex.common.ancillaries.insurance.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewInsuranceBinding
import com.quanorex.checkin.ui.itemViews.OfferConditionItemView
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceItemViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.ui.views.collection.SimpleItemView

class InsuranceItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
	SimpleItemView<InsuranceItemViewModel, ItemViewInsuranceBinding>(context, attrs, defStyleAttr) {

	constructor(context: Context) : this(context, null, 0)
	constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

	private var isExpanded = false
	/**
	 * Set only by bind. If a click handler reads it before the first bind, it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var model: InsuranceItemViewModel

	override fun inflateAndBindView(): ItemViewInsuranceBinding {
		return ItemViewInsuranceBinding.inflate(LayoutInflater.from(context), this, true)
	}

	override fun bind(model: InsuranceItemViewModel) = with(binding) {
		this@InsuranceItemView.model = model
		with(model) {
			insuranceItemName.update(name)
			insuranceItemPrice.update(price)
			insuranceItemSelected.isChecked = selected

			// This cast is unchecked for the type arguments. If the layout's conditions view is
			// not a SimpleCollectionView at all, it throws ClassCastException during bind.
			with(insuranceItemConditions as SimpleCollectionView<OfferConditionItemView, String>) {
				// The no-insurance choice is detected by comparing the display name with the
				// localized label. It therefore matches only when name equals that label's text in
				// the current locale.
				if (name == this@InsuranceItemView.context.getString(R.string.label_journey_without_insurance)) {
					ivInsuranceDetailsLogo.visibility = View.GONE
					tvInsuranceDetails.setAllCaps(false)
					tvInsuranceDetails.setText(R.string.label_not_want_insurance)
					insuranceItemExpandArrow.visibility = View.GONE
				} else {
					setList(conditions) { ->
						OfferConditionItemView(this@InsuranceItemView.context)
					}
				}
			}

			// The arrow and the conditions visibility come from model.conditionsExpanded. When
			// true, the arrow points up and the conditions are visible. When false, the arrow
			// points down and the conditions are gone.
			conditionsExpanded.let { conditionsExpanded ->
				if (conditionsExpanded) {
					insuranceItemExpandArrow.setImageResource(R.drawable.ic_arrow_up)
					binding.insuranceItemConditions.visibility = View.VISIBLE
				} else {
					insuranceItemExpandArrow.setImageResource(R.drawable.ic_arrow_down)
					binding.insuranceItemConditions.visibility = View.GONE
				}
			}
		}
	}

	@JvmName("onSelectOfferClick")
	fun onSelectOfferClick(onClickListener: ((String) -> Unit)) = with(binding) {
		insuranceItemSelected.setOnClickListener { onClickListener(model.offerId) }
	}

	@JvmName("onSelectOfferConditionsClick")
	fun onSelectOfferConditionsClick(onClickListener: ((String) -> Unit)) = with(binding) {
		tvInsuranceDetails.setOnClickListener {
			isExpanded = !isExpanded
			// Rebinding re-applies every field from model. After that, the listener receives the
			// offer id.
			bind(model)
			onClickListener(model.offerId)
		}
		insuranceItemExpandArrow.setOnClickListener {
			isExpanded = !isExpanded
			bind(model)
			onClickListener(model.offerId)
		}
	}

	@JvmName("setSelection")
	fun setSelection(selected: Boolean) = with(binding) {
		insuranceItemSelected.isChecked = selected
	}
}
